/* Stand-in for a bundled Compose foundation internal (machine-made name); called members only. */
package androidx.compose.foundation.layout;

/** Padding on the four sides, in dp. */
public final class o_2 {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public o_2(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
