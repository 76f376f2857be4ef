/*
 * Configures and starts a BaseAnimator on a view through a builder. with() picks the animation
 * type and creates its animator, setDuration changes the one option the builder exposes, and
 * playOn copies the builder's values into a runner. The runner then builds the child animators,
 * sets the pivot, passes timing, repeat and interpolator settings on, attaches listeners and
 * starts the animation. The started animator comes back wrapped with its view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class AnimationRunner {
    private BaseAnimator animator;
    private long duration;
    private long delay;

    private boolean repeat;
    private int repeatCount;

    private int repeatMode;

    private float pivotX;
    private float pivotY;

    private Interpolator interpolator;
    private List<Animator.AnimatorListener> listeners;
    private View target;

    /**
     * The listener list is assigned, not copied, so the runner and builder hold the same list.
     */
    private AnimationRunner(AnimationBuilder animationBuilder) {
        animator = animationBuilder.animator;
        duration = animationBuilder.duration;
        delay = animationBuilder.delay;
        repeat = animationBuilder.repeat;
        repeatCount = animationBuilder.repeatCount;
        repeatMode = animationBuilder.repeatMode;
        interpolator = animationBuilder.interpolator;
        pivotX = animationBuilder.pivotX;
        pivotY = animationBuilder.pivotY;
        listeners = animationBuilder.listeners;
        target = animationBuilder.target;
    }

    public static AnimationBuilder with(AnimationType animationType) {
        return new AnimationBuilder(animationType);
    }



    /**
     * playOn runs first because it builds the child animators; the settings that follow reach them
     * afterwards, and start() applies repeat count and mode to the children that exist by then.
     */
    private BaseAnimator animate() {
        animator.playOn(target);
        // Float.MAX_VALUE marks a pivot that was never set, and the view's centre is used instead.
        // For example, a measured width of 200 gives a pivot X of 100.
        if (pivotX == Float.MAX_VALUE) {
            ViewCompat.setPivotX(target, target.getMeasuredWidth() / 2.0f);
        } else {
            target.setPivotX(pivotX);
        }
        if (pivotY == Float.MAX_VALUE) {
            ViewCompat.setPivotY(target, target.getMeasuredHeight() / 2.0f);
        } else {
            target.setPivotY(pivotY);
        }
        animator.setDuration(duration)
                .setRepeatCount(repeatCount)
                .setRepeatMode(repeatMode)
                .setInterpolator(interpolator)
                .setStartDelay(delay);

        // Each listener is added to the animator's AnimatorSet, so it hears the set's start and
        // end, not those of each child.
        if (listeners.size() > 0) {
            for (Animator.AnimatorListener listener : listeners) {
                animator.addListener(listener);
            }
        }

        animator.start();
        return animator;
    }

    public static final class AnimationBuilder {

        private BaseAnimator animator;
        private View target;
        private long duration = 1000;
        private long delay = 0;
        private boolean repeat = false;
        private int repeatCount = 0;

        /**
         * These defaults are one second, no delay, no repeat, and restart mode. The pivots start
         * at the sentinel, which centres them.
         */
        private int repeatMode = ValueAnimator.RESTART;
        private float pivotX = Float.MAX_VALUE;
        private float pivotY = Float.MAX_VALUE;
        private Interpolator interpolator;
        private List<Animator.AnimatorListener> listeners = new ArrayList<>();

        private AnimationBuilder(
                AnimationType type) {
            animator = type.createAnimator();
        }

        public AnimationBuilder setDuration(
                long duration) {
            this.duration = duration;
            return this;
        }


        /**
         * The animation is already running when this returns; the returned starter only carries
         * the animator and its view.
         */
        public AnimationStarter playOn(View view) {
            this.target = view;
            return new AnimationStarter(new AnimationRunner(this).animate(), target);
        }

    }
    public static final class AnimationStarter {
        private BaseAnimator animator;
        private View target;

        private AnimationStarter(BaseAnimator animator, View target) {
            this.target = target;
            this.animator = animator;
        }
    }
}
