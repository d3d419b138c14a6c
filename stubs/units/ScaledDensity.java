/* Stand-in for a bundled Compose UI unit internal (machine-made name); called members only. */
package units;

/** A screen density with a font scale and its converter. */
public final class ScaledDensity implements Density {
    private final float density;
    private final float fontScale;
    private final FontScaleConverter converter;

    public ScaledDensity(float density, float fontScale, FontScaleConverter converter) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = converter;
    }

    @Override
    public float fontScale() {
        return fontScale;
    }

    @Override
    public float toPx(long size) {
        return converter.toDp(TextUnits.value(size)) * density;
    }

    @Override
    public long toSp(float px) {
        return TextUnits.sp(converter.toSp(px / density));
    }
}
