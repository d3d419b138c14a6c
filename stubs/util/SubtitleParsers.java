/* Stand-in for a bundled Media3 internal (named so in the tree); called members only. */
package util;

import json.writer.Sink;
import subtitle.ActivityDao;
import subtitle.AdRequest2;
import text.CueGroup;
import vtt.CueInfo;

public final class SubtitleParsers {
    private SubtitleParsers() {
    }

    /** Runs the parser over the first length bytes and gathers the text of every cue it gives. */
    public static CueGroup collectCues(AdRequest2 parser, byte[] data, int length) {
        final CueGroup group = new CueGroup();
        parser.parse(data, 0, length, new ActivityDao(), new Sink() {
            @Override
            public void accept(Object item) {
                group.cues.add(item instanceof CueInfo ? ((CueInfo) item).text : String.valueOf(item));
            }
        });
        return group;
    }
}
