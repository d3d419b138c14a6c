package app.imageload;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

/** Case indexes of the WebP image types, looked up by {@link ImageType} ordinal. */
public abstract class ImageTypeSwitchMap {
    /**
     * Sized from the runtime enum, so every ordinal stays in range. Types that are not mapped keep
     * the value 0.
     */
    public static final int[] WEBP_CASES = new int[ImageType.values().length];

    static {
        // Each lookup is guarded, so a constant missing at runtime leaves its slot at 0 instead of
        // failing class initialisation.
        try {
            WEBP_CASES[ImageType.WEBP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            WEBP_CASES[ImageType.WEBP_A.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            WEBP_CASES[ImageType.ANIMATED_WEBP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
