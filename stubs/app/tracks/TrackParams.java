/* Stand-in for the ad SDK's copy of Media3's track selection parameters (TrackSelectionParameters), renamed in the tree; called members only. */
package app.tracks;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

/** Which tracks the player may pick: track types with overrides and disabled types, and the text preferences. */
public final class TrackParams {
    public final Set<Integer> overriddenTypes;
    public final Set<Integer> disabledTrackTypes;
    public final int ignoredTextSelectionFlags;
    public final String[] preferredTextLanguages;
    public final boolean selectUndeterminedTextLanguage;

    public TrackParams(TrackParamsBuilder builder) {
        this.overriddenTypes = new TreeSet<>(builder.overriddenTypes);
        this.disabledTrackTypes = new TreeSet<>(builder.disabledTrackTypes);
        this.ignoredTextSelectionFlags = builder.ignoredTextSelectionFlags;
        this.preferredTextLanguages = builder.preferredTextLanguages.clone();
        this.selectUndeterminedTextLanguage = builder.selectUndeterminedTextLanguage;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TrackParams)) {
            return false;
        }
        TrackParams other = (TrackParams) obj;
        return overriddenTypes.equals(other.overriddenTypes) && disabledTrackTypes.equals(other.disabledTrackTypes)
                && ignoredTextSelectionFlags == other.ignoredTextSelectionFlags
                && Arrays.equals(preferredTextLanguages, other.preferredTextLanguages)
                && selectUndeterminedTextLanguage == other.selectUndeterminedTextLanguage;
    }

    @Override
    public int hashCode() {
        return overriddenTypes.hashCode() * 31 + disabledTrackTypes.hashCode();
    }
}
