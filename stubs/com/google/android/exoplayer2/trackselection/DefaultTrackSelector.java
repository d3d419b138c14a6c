/* Stand-in for a class of ExoPlayer 2 as an ad SDK carries it (not in the app); called members only. */
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;

import java.util.ArrayList;
import java.util.List;

/** Picks the tracks to play: those whose format the renderer handles (support level 4). */
public class DefaultTrackSelector {
    /** What the selection prefers. */
    public static class Parameters {
        public String preferredTextLanguage;
    }

    /** Track infos of one group. */
    public static final class TrackInfo {
        public interface Factory {
            List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport);
        }
    }

    /** The video tracks of the group that can be played. */
    public static List default_(Parameters parameters, int[] mixedMimeTypeSupports, int rendererIndex,
            TrackGroup trackGroup, int[] formatSupport) {
        return handled(formatSupport);
    }

    /** The text tracks of the group that can be played. */
    public static List super_(Parameters parameters, String selectedAudioLanguage, int rendererIndex,
            TrackGroup trackGroup, int[] formatSupport) {
        return handled(formatSupport);
    }

    private static List<Integer> handled(int[] formatSupport) {
        List<Integer> tracks = new ArrayList<>();
        for (int i = 0; i < formatSupport.length; i++) {
            if ((formatSupport[i] & 7) == 4) {
                tracks.add(i);
            }
        }
        return tracks;
    }
}
