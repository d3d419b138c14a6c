/* Stand-in for a bundled Compose UI internal (machine-made name); called members only. */
package androidx.compose.ui;

/** An alignment: where across (-1 start, 1 end) and down (-1 top, 1 bottom). */
public final class com9_2 {
    public final float horizontal;
    public final float vertical;

    public com9_2(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
