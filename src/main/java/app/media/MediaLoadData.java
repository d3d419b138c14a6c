/*
 * Immutable record of one load: track id, type, flags, two opaque objects, and a start time and
 * duration in microseconds. TaggedListener reads only trackId from it when it records an I/O error
 * type.
 */
package app.media;

public final class MediaLoadData {
    public final long durationUs;
    public final Object extra;
    public final int flags;
    public final long startTimeUs;
    public final int trackId;
    public final int type;
    public final Object data;

    public MediaLoadData(int trackId, int type, Object data, int flags, Object extra, long startTimeUs, long durationUs) {
        this.trackId = trackId;
        this.type = type;
        this.data = data;
        this.flags = flags;
        this.extra = extra;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
