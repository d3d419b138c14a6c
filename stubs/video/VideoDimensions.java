/* Stand-in for a bundled Media3 value type (renamed package); called members only. */
package video;

/** The size of the video output in pixels, with its pixel aspect ratio. */
public final class VideoDimensions {
    public final int width;
    public final int height;
    public final float pixelWidthHeightRatio;

    public VideoDimensions(int width, int height, float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }
}
