/*
 * Fills the slot for UI with 1 and the slot for ASYNC with 2; other modes stay 0, and each catch
 * skips a constant that is missing at run time.
 */
package app.ads2;

public abstract class PrefetchTypeMap {
    // Maps DispatchMode ordinals to switch case indices
    public static final int[] $SwitchMap$app$ads2$DispatchMode = new int[DispatchMode.values().length];

    static {
        try {
            $SwitchMap$app$ads2$DispatchMode[DispatchMode.UI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$ads2$DispatchMode[DispatchMode.ASYNC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
