/*
 * Base for parsed splice commands used as metadata chunks: listener registration is ignored, no
 * wrapped bytes or format is offered, and toString names the concrete subclass.
 */
package scte35;

import metadata.Chunk;
import metadata.NotificationCallback;

public abstract class SpliceCommand implements Chunk {
    @Override
    public final void setOutputListener(NotificationCallback callback) {
    }

    @Override
    public final byte[] getWrappedMetadataBytes() {
        return null;
    }

    @Override
    public final io.bidmachine.media3.common.com2_2 getWrappedMetadataFormat() {
        return null;
    }

    @Override
    public String toString() {
        // A SpliceNullCommand prints as "SCTE-35 splice command: type=SpliceNullCommand".
        return "SCTE-35 splice command: type=".concat(getClass().getSimpleName());
    }
}
