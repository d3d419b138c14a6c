/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package extract;

/** Where an extractor puts its tracks and seek index. */
public interface ExtractorSink {
    TrackSink track(int id, int type);

    void endTracks();

    void seekIndex(SeekIndex index);
}
