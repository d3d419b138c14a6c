/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package extract;

/** One track's output of an extractor. */
public interface TrackSink {
}
