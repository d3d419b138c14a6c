package stream;

import metadata.Chunk;
import metadata.NotificationCallback;

/**
 * ICY stream metadata: the raw bytes with the stream title and URL found in them (either may be
 * null).
 */
public final class IcyFrame implements Chunk {
    public final byte[] rawMetadata;
    public final String title;
    public final String url;

    public IcyFrame(byte[] rawMetadata, String title, String url) {
        this.rawMetadata = rawMetadata;
        this.title = title;
        this.url = url;
    }

    @Override
    public void setOutputListener(NotificationCallback callback) {
    }

    @Override
    public byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public io.bidmachine.media3.common.com2_2 getWrappedMetadataFormat() {
        return null;
    }
}
