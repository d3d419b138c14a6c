/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package reader;

import output.TrackProvider;
import timing.ByteData;
import timing.TimeAdjuster;
import ts.TrackIdGen;

/** Reads one elementary stream's payloads into its track. */
public interface PayloadReader {
    void init(TimeAdjuster adjuster, TrackProvider output, TrackIdGen idGen);

    void consume(ByteData data);
}
