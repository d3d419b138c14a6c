/* Stand-in for the ad SDK's copy of Media3's track selection parameters builder (TrackSelectionParameters.Builder), renamed in the tree; called members only. */
package app.tracks;

import java.util.Set;
import java.util.TreeSet;

/** Builds track selection parameters, starting from the defaults or from given ones. */
public final class TrackParamsBuilder {
    public final Set<Integer> overriddenTypes = new TreeSet<>();
    public final Set<Integer> disabledTrackTypes = new TreeSet<>();
    public int ignoredTextSelectionFlags;
    public String[] preferredTextLanguages = new String[0];
    public boolean selectUndeterminedTextLanguage;

    public TrackParamsBuilder() {
    }

    public TrackParamsBuilder(TrackParams params) {
        overriddenTypes.addAll(params.overriddenTypes);
        disabledTrackTypes.addAll(params.disabledTrackTypes);
        ignoredTextSelectionFlags = params.ignoredTextSelectionFlags;
        preferredTextLanguages = params.preferredTextLanguages.clone();
        selectUndeterminedTextLanguage = params.selectUndeterminedTextLanguage;
    }

    /** Drops the overrides of the tracks of trackType. */
    public TrackParamsBuilder clearOverridesOfType(int trackType) {
        overriddenTypes.remove(trackType);
        return this;
    }

    /** Lets the player pick tracks of trackType again. */
    public TrackParamsBuilder enableTrackType(int trackType) {
        disabledTrackTypes.remove(trackType);
        return this;
    }

    public TrackParamsBuilder setPreferredTextLanguages(String[] languages) {
        preferredTextLanguages = languages.clone();
        return this;
    }
}
