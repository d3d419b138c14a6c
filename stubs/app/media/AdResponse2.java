/* Stand-in for a bundled Media3 internal (a loader paired with its track types, named so in the tree); called members only. */
package app.media;

import com.google.common.collect.ImmutableList;

import java.util.List;

/** One child of a composite loader: the loader and the track types it loads. */
public final class AdResponse2 {
    public final SequenceLoader loader;
    public final ImmutableList trackTypes;

    public AdResponse2(SequenceLoader loader, List trackTypes) {
        this.loader = loader;
        this.trackTypes = ImmutableList.copyOf(trackTypes);
    }

    public void reevaluateBuffer(long positionUs) {
        loader.reevaluateBuffer(positionUs);
    }
}
