/* Stand-in for a bundled Media3 internal (machine-made name); called members only. */
package text;

import extract.TrackSink;

/** A subtitle track: its samples go to the wrapped track, parsed by the factory's parsers. */
public final class TextTrack implements TrackSink {
    public final TrackSink delegate;
    public final TextParserFactory parserFactory;

    public TextTrack(TrackSink delegate, TextParserFactory parserFactory) {
        this.delegate = delegate;
        this.parserFactory = parserFactory;
    }
}
