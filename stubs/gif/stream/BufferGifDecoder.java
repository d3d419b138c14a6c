/* Stand-in for a bundled Glide GIF internal (the GIF decoder over a byte buffer, named so in the tree): no GIF engine
   is in the app, so it decodes nothing (null: the next decoder is tried); called members only. */
package gif.stream;

import java.nio.ByteBuffer;

import app.engine.Resource;
import app.imageload.Options;

public final class BufferGifDecoder {
    public Resource decode(ByteBuffer source, int width, int height, Options options) {
        return null;
    }
}
