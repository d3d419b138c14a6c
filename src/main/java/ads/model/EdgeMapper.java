/*
 * Lookup from Edge ordinal to 1 through 4 in declaration order for switch statements; any constant
 * left unset reads 0.
 */
package ads.model;

// Ordinal lookup table for switches over Edge
public abstract class EdgeMapper
{
    public static final int[] $EnumSwitchMapping$0;

    static {
        final int[] mapping = new int[Edge.values().length];
        // Each assignment has its own try, so a NoSuchFieldError for one constant leaves the
        // others set.
        try {
            mapping[Edge.Left.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Edge.Top.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Edge.Right.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Edge.Bottom.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
