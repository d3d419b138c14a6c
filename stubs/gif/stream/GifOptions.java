/* Stand-in for a bundled Glide GIF internal (the GIF decoding options, named so in the tree): whether GIF decoding is
   turned off (default no); called members only. */
package gif.stream;

import app.imageload.Option;

public final class GifOptions {
    public static final Option DISABLE_GIF_DECODING = Option.of(Boolean.FALSE, "gif.stream.GifOptions.DisableGifDecoding");

    private GifOptions() {
    }
}
