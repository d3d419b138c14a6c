package extraction;

/**
 * How a track's samples are encrypted: the mode, the key id, and the pattern of encrypted and
 * clear blocks (both 0 when every block is encrypted).
 */
public final class EncryptionData {
    public final int mode;
    public final byte[] keyId;
    public final int encryptedBlocks;
    public final int clearBlocks;

    public EncryptionData(int mode, byte[] keyId, int encryptedBlocks, int clearBlocks) {
        this.mode = mode;
        this.keyId = keyId;
        this.encryptedBlocks = encryptedBlocks;
        this.clearBlocks = clearBlocks;
    }
}
