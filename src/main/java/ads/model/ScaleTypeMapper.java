/*
 * Lookup from ScaleType ordinal to 1 through 4 in declaration order for switch statements; unset
 * entries read 0.
 */
package ads.model;

// Ordinal lookup table for switches over ScaleType
public abstract class ScaleTypeMapper
{
    public static final int[] $EnumSwitchMapping$0;

    static {
        final int[] mapping = new int[ScaleType.values().length];
        // Each entry sits in its own try, so a NoSuchFieldError for one constant leaves the rest
        // of the table filled.
        try {
            mapping[ScaleType.None.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ScaleType.ToFill.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ScaleType.AspectFill.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ScaleType.AspectFit.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
