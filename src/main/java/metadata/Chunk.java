package metadata;

/**
 * One entry of parsed metadata.
 */
public interface Chunk {
    void setOutputListener(NotificationCallback callback);

    byte[] getWrappedMetadataBytes();

    io.bidmachine.media3.common.com2_2 getWrappedMetadataFormat();
}
