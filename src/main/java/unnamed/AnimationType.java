/*
 * Maps each animation kind to an animator class and builds a fresh instance through its
 * no-argument constructor; any failure is rethrown as an Error.
 */
package unnamed;

public enum  AnimationType{
        BounceInDown(BounceInDownAnimator.class),
        BounceInUp(BounceInUpAnimator.class);

        private Class animatorClass;

        AnimationType(Class animatorClazz) {
            this.animatorClass = animatorClazz;
        }

        public BaseAnimator createAnimator() {
            try {
                return (BaseAnimator) animatorClass.newInstance();
            } catch (Exception e) {
                throw new Error("Can not init animatorClazz instance");
            }
        }
    }
