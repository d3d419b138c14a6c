/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package crypto;

import android.media.MediaCodec;

/** A sample's encryption data, in the framework's form. */
public final class CryptoData {
    public final MediaCodec.CryptoInfo frameworkInfo = new MediaCodec.CryptoInfo();
}
