/* Stand-in for a bundled Compose UI unit internal (machine-made name); called members only. */
package units;

/** Scales font sizes: sp to dp and back. */
public interface FontScaleConverter {
    float toDp(float sp);

    float toSp(float dp);
}
