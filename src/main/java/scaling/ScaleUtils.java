package scaling;

import app.image.cache.Scale;

/**
 * Sizing of decoded images.
 */
public final class ScaleUtils {
    private ScaleUtils() {
    }

    /**
     * The factor that fits (FIT: the smaller ratio) or fills (FILL: the larger ratio) a source of
     * srcWidth x srcHeight into dstWidth x dstHeight.
     */
    public static double computeSizeMultiplier(int srcWidth, int srcHeight, int dstWidth, int dstHeight, Scale scale) {
        double widthPercent = (double) dstWidth / srcWidth;
        double heightPercent = (double) dstHeight / srcHeight;
        return scale == Scale.FILL ? Math.max(widthPercent, heightPercent) : Math.min(widthPercent, heightPercent);
    }
}
