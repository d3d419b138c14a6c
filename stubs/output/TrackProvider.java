/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package output;

/** Hands out the tracks of a stream by id and type. */
public interface TrackProvider {
    SampleTrack track(int id, int type);
}
