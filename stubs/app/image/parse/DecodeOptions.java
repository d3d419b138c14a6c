/* Stand-in for Glide's decoding options (the Downsampler's options, named so in the tree): the preferred bitmap format
   (default ARGB_8888), whether hardware bitmaps are allowed (default no) and the target colour space (default none);
   called members only. */
package app.image.parse;

import app.imageload.DecodeFormat;
import app.imageload.Option;

public final class DecodeOptions {
    public static final Option DECODE_FORMAT = Option.of(DecodeFormat.DEFAULT, "app.image.parse.DecodeOptions.DecodeFormat");
    public static final Option ALLOW_HARDWARE = Option.of(Boolean.FALSE, "app.image.parse.DecodeOptions.AllowHardwareDecode");
    public static final Option COLOR_SPACE = Option.of(null, "app.image.parse.DecodeOptions.PreferredColorSpace");

    private DecodeOptions() {
    }
}
