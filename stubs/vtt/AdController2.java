/* Stand-in for a bundled Media3 internal (a parsed WebVTT subtitle, named so in the tree); called members only. */
package vtt;

import java.util.List;

/** The cues of one document (kind 0). */
public final class AdController2 {
    public final List cues;
    public final int kind;

    public AdController2(List cues, int kind) {
        this.cues = cues;
        this.kind = kind;
    }
}
