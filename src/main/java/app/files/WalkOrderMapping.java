/*
 * Maps WalkDirection ordinals to switch labels, 1 for TOP_DOWN and 2 for BOTTOM_UP. Any missing
 * constant leaves its entry at 0.
 */
package app.files;

public abstract class WalkOrderMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] arr = new int[WalkDirection.values().length];
        try {
            arr[WalkDirection.TOP_DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            arr[WalkDirection.BOTTOM_UP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = arr;
    }
}
