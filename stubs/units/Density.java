/* Stand-in for a bundled Compose UI unit internal (machine-made name); called members only. */
package units;

/** Turns text sizes into pixels and back for a screen density and font scale. */
public interface Density {
    float fontScale();

    /** The pixels of a packed sp size. */
    float toPx(long size);

    /** The packed sp size of pixels. */
    long toSp(float px);
}
