/*
 * Builds a table indexed by SplitMode ordinal that maps STRICT, LOG and QUIET to 1, 2 and 3. A
 * constant missing at run time leaves its slot at 0.
 */
package rule;

public abstract class ModeSwitchMap {
    // Maps SplitMode ordinals to switch case indices.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SplitMode.values().length];
        try {
            mapping[SplitMode.STRICT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SplitMode.LOG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SplitMode.QUIET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
