/*
 * Moves the view down from its resting place by twice its measured height; a height of 80 slides
 * it from 0 to 160.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

public class BounceInDownAnimator extends BaseAnimator {

    @Override
    public void applyAnimation(View target) {
        int distance = target.getMeasuredHeight() * 2;
        ObjectAnimator animator = ObjectAnimator
                .ofFloat(target, "translationY", 0, distance);
        getAnimatorSet().playTogether(animator);
    }
}
