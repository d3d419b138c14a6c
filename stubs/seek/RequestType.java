/* Stand-in for Media3's discarding track output (DummyTrackOutput): takes sample data and times and keeps none. */
package seek;

import app.media.seek.TrackOutput;

public final class RequestType implements TrackOutput {
    @Override
    public void sampleData(byte[] data, int offset, int length) {
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size) {
    }
}
