/* Stand-in for a bundled Media3 internal (a parsed WebVTT cue, named so in the tree); called members only. */
package vtt;

public final class CueInfo {
    public final String id;
    public final long startTimeUs;
    public final long endTimeUs;
    public final String text;

    public CueInfo(String id, long startTimeUs, long endTimeUs, String text) {
        this.id = id;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.text = text;
    }
}
