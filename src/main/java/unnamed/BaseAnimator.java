/*
 * Base for view animations held in one AnimatorSet. playOn resets the view's transform and alpha,
 * then lets the subclass add its child animators to the set. Duration and repeat settings are
 * stored until start, while delay, interpolator and listeners go straight to the set. start then
 * gives each ValueAnimator child the repeat count and mode, sets the duration on the whole set,
 * and starts it. Repeat settings reach only children already added, so playOn must come before
 * start.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class BaseAnimator {

    private long duration = 1000;
    private int repeatCount = 0;
    private int repeatMode = ValueAnimator.RESTART;

    private AnimatorSet animatorSet;

    public BaseAnimator() {
        this.animatorSet = new AnimatorSet();
    }

    public BaseAnimator playOn(View target) {
        // Starting from identity values means a view left mid-animation does not carry its old
        // offsets into the new one.
        resetViews(target);
        applyAnimation(target);
        return this;
    }

    public void start() {
        startAnimation();
    }

    public void resetViews(View view) {
        ViewCompat.setAlpha(view, 1);
        ViewCompat.setScaleX(view, 1);
        ViewCompat.setScaleY(view, 1);
        ViewCompat.setTranslationX(view, 0);
        ViewCompat.setTranslationY(view, 0);
        ViewCompat.setRotation(view, 0);
        ViewCompat.setRotationY(view, 0);
        ViewCompat.setRotationX(view, 0);

    }

    /**
     * Implementations must add their animators to getAnimatorSet(); anything not added there is
     * never started.
     */
    protected abstract void applyAnimation(View target);

    public void startAnimation() {
        List<Animator> animatorList = animatorSet.getChildAnimations();
        for (Animator animator : animatorList) {
            if (animator instanceof ValueAnimator) {
                ValueAnimator valueAnimator = (ValueAnimator) animator;
                valueAnimator.setRepeatCount(repeatCount);
                valueAnimator.setRepeatMode(repeatMode);
            }
        }
        // AnimatorSet.setDuration applies to every child, replacing any duration a subclass gave
        // its own animators.
        animatorSet.setDuration(duration);

        animatorSet.start();

    }


    public BaseAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public BaseAnimator setStartDelay(long delay) {
        getAnimatorSet().setStartDelay(delay);
        return this;
    }

    public BaseAnimator addListener(Animator.AnimatorListener listener) {
        animatorSet.addListener(listener);
        return this;
    }

    public BaseAnimator setInterpolator(Interpolator interpolator) {
        animatorSet.setInterpolator(interpolator);
        return this;
    }

    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    public BaseAnimator setRepeatCount(int repeat) {
        this.repeatCount = repeat;
        return this;
    }

    public BaseAnimator setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return this;
    }
}
