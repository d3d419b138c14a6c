/* Stand-in for the ad SDK's copy of Media3's cue group (CueGroup), renamed in the tree; called members only. */
package captions;

import com.google.common.collect.ImmutableList;

/** The subtitle cues shown at one time; EMPTY shows none. */
public final class ActivitySummary {
    public static final ActivitySummary EMPTY = new ActivitySummary(ImmutableList.of());

    public final ImmutableList cues;

    public ActivitySummary(ImmutableList cues) {
        this.cues = cues;
    }
}
