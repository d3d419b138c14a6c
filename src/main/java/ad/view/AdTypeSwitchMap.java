package ad.view;

/** Maps {@link AdType} constants to switch case numbers. */
public abstract class AdTypeSwitchMap {
    /**
     * Indexed by ordinal. A constant not set below keeps 0, which matches no case number 1-3.
     */
    public static final int[] $SwitchMap$view$AdType = new int[AdType.values().length];

    static {
        // A constant missing at runtime is skipped
        try {
            $SwitchMap$view$AdType[AdType.Static.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$view$AdType[AdType.Video.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$view$AdType[AdType.Rewarded.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
