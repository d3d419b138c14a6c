/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package ts;

/** Gives the tracks of a transport stream their ids, one new id each call of newId. */
public final class TrackIdGen {
    private final int first;
    private final int step;
    private int next;
    public int trackId = Integer.MIN_VALUE;

    public TrackIdGen(int first, int step) {
        this.first = first;
        this.step = step;
        this.next = first;
    }

    public void newId() {
        trackId = next;
        next += step;
    }

    public void checkReady() {
        if (trackId == Integer.MIN_VALUE) {
            throw new IllegalStateException("newId() must be called before the track id is read");
        }
    }
}
