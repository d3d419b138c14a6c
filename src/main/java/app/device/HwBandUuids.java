package app.device;

import java.nio.ByteBuffer;

/**
 * The protocol ids of the bands whose fetch data travels enciphered (HwFetchHelper). The key, like
 * the band's other protocol values, stands hidden, so no cipher is held here: the bytes pass as
 * they are, the way StringDecoder hands back what it is given.
 */
public class HwBandUuids extends BandUuids {

    /** The fetch reply's data, as received (not deciphered). */
    public byte[] decrypt(byte[] data) {
        return data;
    }

    /**
     * Writes the request back into out from its start, so out's position gives the written
     * length. The tag names the enciphered frame, which is not built without the key: the plain
     * request goes out as it is.
     */
    public void encrypt(ByteBuffer out, byte[] tag, byte[] plain) {
        out.clear();
        out.put(plain);
    }
}
