/* Stand-in for a bundled Media3 internal (a media codec adapter factory, named so in the tree); called members only. */
package codec;

import java.io.IOException;

import mediacodec.CodecHandle;

public interface CodecFactory {
    CodecHandle createAdapter(CodecConfig config) throws IOException;
}
