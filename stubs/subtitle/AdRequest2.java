/* Stand-in for a bundled Media3 internal (the subtitle parser, named so in the tree); called members only. */
package subtitle;

import json.writer.Sink;
import text.CueGroup;

public interface AdRequest2 {
    /** Parses data[offset, offset + length) and hands the cues to output. */
    void parse(byte[] data, int offset, int length, ActivityDao options, Sink output);

    CueGroup parseCues(int offset, int length, byte[] data);

    void reset();
}
