/* Stand-in for a bundled Compose animation internal (machine-made name); called members only. */
package androidx.compose.animation;

public final class lpt4 {
    private lpt4() {
    }

    /** Shows the content animated by the visibility state; nothing is drawn here. */
    public static void super_(Object visibleState, androidx.compose.ui.prn_2 modifier, Object enter, Object content, androidx.compose.runtime.lpt3 composer, int changed, int defaults) {
    }
}
