/* Stand-in for a bundled Compose animation internal (machine-made name); called members only. */
package floats;

/** Float helpers. */
public final class FloatMath {
    private FloatMath() {
    }

    /** The remainder of a / b, never negative for a positive b. */
    public static float positiveModulo(float a, float b) {
        return ((a % b) + b) % b;
    }
}
