/* Stand-in for a bundled Media3 internal (the image renderer, named so in the tree); called members only. */
package image;

import androidx.media3.exoplayer.com4_2;

public final class ImageTrackRenderer extends com4_2 {
    public final ImageDecoderFactory decoderFactory;

    public ImageTrackRenderer(ImageDecoderFactory decoderFactory) {
        this.decoderFactory = decoderFactory;
    }
}
