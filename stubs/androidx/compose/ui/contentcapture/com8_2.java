/* Stand-in for a bundled Compose UI internal (the content capture event type, machine-made name); called members only. */
package androidx.compose.ui.contentcapture;

public enum com8_2 {
    VIEW_APPEAR,
    VIEW_DISAPPEAR
}
