/*
 * Slides the view up from one measured height below, overshoots 30 px above, dips to 10 px below
 * and rests at 0 while fading in.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

public class BounceInUpAnimator extends BaseAnimator {

    @Override
    public void applyAnimation(View target) {
        int distance = target.getMeasuredHeight();

        ObjectAnimator animator = ObjectAnimator
                .ofFloat(target, "translationY", distance, -30, 10, 0);
        ObjectAnimator alpha = ObjectAnimator
                .ofFloat(target, "alpha", 0, 1, 1, 1);
        getAnimatorSet().playTogether(animator, alpha);
    }
}
