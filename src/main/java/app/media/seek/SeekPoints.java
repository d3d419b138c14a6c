/*
 * Holds the one or two seek points that bracket a time; first and second are the same point when
 * no second point is needed.
 */
package app.media.seek;

public final class SeekPoints {
    public final SeekPoint first;
    public final SeekPoint second;

    public SeekPoints(SeekPoint first, SeekPoint second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SeekPoints.class != obj.getClass()) {
            return false;
        }
        SeekPoints otherPoints = (SeekPoints) obj;
        // Both points are dereferenced, so a null first point throws here and in hashCode.
        return first.equals(otherPoints.first) && second.equals(otherPoints.second);
    }

    @Override
    public int hashCode() {
        return second.hashCode() + (first.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder("[").append(first);
        // The second point is printed only when it differs from the first, so a pair of START
        // points prints as "[[timeUs=0, position=0]]".
        return result.append(first.equals(second) ? "" : ", " + second).append("]").toString();
    }
}
