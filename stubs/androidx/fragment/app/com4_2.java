/* Stand-in for a bundled androidx.fragment internal (an animation's info, machine-made name); called members only. */
package androidx.fragment.app;

/** The animation a fragment operation runs (extends_: the operation, whose effects controller ends it). */
public final class com4_2 {
    public final Operation extends_;

    public com4_2(Operation operation) {
        this.extends_ = operation;
    }

    /** A fragment operation with the controller of its special effects (throws_). */
    public static final class Operation {
        public final EffectsController throws_;

        public Operation(EffectsController controller) {
            this.throws_ = controller;
        }
    }

    /** Hears that an animation of an operation has ended (extends_). */
    public interface EffectsController {
        void extends_(com4_2 animationInfo);
    }
}
