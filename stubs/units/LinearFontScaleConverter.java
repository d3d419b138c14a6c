/* Stand-in for a bundled Compose UI unit internal (machine-made name); called members only. */
package units;

/** Scales font sizes by one factor. */
public final class LinearFontScaleConverter implements FontScaleConverter {
    private final float scale;

    public LinearFontScaleConverter(float scale) {
        this.scale = scale;
    }

    @Override
    public float toDp(float sp) {
        return sp * scale;
    }

    @Override
    public float toSp(float dp) {
        return dp / scale;
    }
}
