/* Stand-in for a bundled Compose material internal (machine-made name); called members only. */
package androidx.compose.material;

/** A colour scheme: whether it is light (finally_) and its content colour (default_). */
public final class com8_2 {
    private final boolean light;
    private final long contentColor;

    public com8_2(boolean light, long contentColor) {
        this.light = light;
        this.contentColor = contentColor;
    }

    public boolean finally_() {
        return light;
    }

    public long default_() {
        return contentColor;
    }
}
