/*
 * Builds an array once, at class load, indexed by ViewState ordinal. It holds 1 for DISPLAYED, 2
 * for LOADED and 0 for any other constant.
 */
package app.ads2;

// Maps ViewState constants to switch case indices.
public abstract class ViewStateMapping {
public static final int[] $SwitchMap$app$ads2$ViewState;

static {
int[] ordinals = new int[ViewState.values().length];
// Each entry is guarded on its own, so a constant missing at run time leaves its slot at 0 without
// stopping the other entries.
try {
ordinals[ViewState.DISPLAYED.ordinal()] = 1;
} catch (NoSuchFieldError e) {}
try {
ordinals[ViewState.LOADED.ordinal()] = 2;
} catch (NoSuchFieldError e) {}
$SwitchMap$app$ads2$ViewState = ordinals;
}
}
