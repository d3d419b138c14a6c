/*
 * Lookup from GradientType ordinal to 1, 2 and 3 in declaration order for switch statements; unset
 * entries read 0.
 */
package ads.model;

// Ordinal lookup table for switches over GradientType
public abstract class GradientMapper
{
    public static final int[] $EnumSwitchMapping$0;

    static {
        final int[] mapping = new int[GradientType.values().length];
        // Separate try blocks let one missing constant fail alone without aborting the table.
        try {
            mapping[GradientType.Linear.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[GradientType.Radial.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[GradientType.Bilinear.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
