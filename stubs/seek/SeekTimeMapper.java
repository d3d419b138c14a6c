/* Stand-in for Media3's extractor output (ExtractorOutput): hands out a track per id, hears that all tracks are known and takes the seek map. */
package seek;

import app.media.seek.SeekMap;
import app.media.seek.TrackOutput;

public interface SeekTimeMapper {
    TrackOutput track(int id, int type);

    void endTracks();

    void prepareSource(SeekMap seekMap);
}
