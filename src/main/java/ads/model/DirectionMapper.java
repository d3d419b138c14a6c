/*
 * Maps each Direction ordinal to 1 through 4 in declaration order, so a switch can branch on fixed
 * numbers; unset slots stay 0.
 */
package ads.model;

// Ordinal lookup table for switches over Direction
public abstract class DirectionMapper
{
    public static final int[] $EnumSwitchMapping$0;

    static {
        final int[] mapping = new int[Direction.values().length];
        // Each slot has its own try, so a NoSuchFieldError for one constant leaves just that slot
        // at 0.
        try {
            mapping[Direction.LeftRight.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Direction.TopBottom.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Direction.RightLeft.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Direction.BottomTop.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
