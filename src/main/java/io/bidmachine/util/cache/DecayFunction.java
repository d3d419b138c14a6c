package io.bidmachine.util.cache;

import androidx.core.math.MathUtils;

/**
 * Linear decay curve. The factor starts at {@code initialValue} and falls linearly to {@code 0}
 * at {@link #halfLife}, staying at zero beyond it. {@link #halfLife}={@code 0} acts as a
 * "disabled" switch: the factor is always {@code 0}.
 */
public final class DecayFunction {

    // Point at which this decay reaches zero. 0 disables the decay.
    public final long halfLife;
    // Maximum value the decay factor takes (factor at 0).
    public final double initialValue;

    public DecayFunction(long halfLife, double initialValue) {
        this.halfLife = halfLife;
        this.initialValue = initialValue;
    }

    // Returns initialValue scaled by (1 - now / halfLife), with that scale clamped to [0, 1].
    public final double decay(double now) {
        // This guard must stay before the division. A zero halfLife would otherwise give Infinity,
        // or NaN when now is 0.
        if (halfLife == 0L) return 0.0;
        // Example: halfLife 100, initialValue 2.0, now 25 gives (1 - 0.25) * 2.0 = 1.5. Now 150
        // clamps to 0. A negative now clamps to 1, which gives 2.0.
        return MathUtils.clamp(1 - now / halfLife, 0.0, 1.0) * initialValue;
    }
}
