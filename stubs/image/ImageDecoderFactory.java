/* Stand-in for a bundled Media3 internal (the image decoder factory, named so in the tree); called members only. */
package image;

public interface ImageDecoderFactory {
    ImageDecoderFactory DEFAULT = new ImageDecoderFactory() {
    };
}
