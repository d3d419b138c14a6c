/*
 * An immutable pair of a time in microseconds and a byte position, with value-based equality.
 * START is the pair (0, 0).
 */
package app.media.seek;

public final class SeekPoint {
    public static final SeekPoint START = new SeekPoint(0, 0);
    public final long timeUs;
    public final long position;

    public SeekPoint(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SeekPoint.class != obj.getClass()) {
            return false;
        }
        SeekPoint seekPoint = (SeekPoint) obj;
        return this.timeUs == seekPoint.timeUs && this.position == seekPoint.position;
    }

    @Override
    public int hashCode() {
        // Both longs are cut to int before combining. For example, timeUs 1 and position 2 hash to
        // 1*31+2 = 33.
        int result = (int) this.timeUs;
        return (int) this.position + (result * 31);
    }

    @Override
    public String toString() {
        // For example, timeUs 1 and position 2 print as "[timeUs=1, position=2]".
        StringBuilder builder = new StringBuilder("[timeUs=");
        builder.append(this.timeUs);
        builder.append(", position=");
        return builder.append(this.position).append("]").toString();
    }
}
