/*
 * Combines several child loaders into one, each paired with its own list of track types, and
 * answers each position query with the minimum over the children that have not ended. A child
 * reporting Long.MIN_VALUE has nothing left and is skipped; when every child reports it, the
 * composite reports it too. getBufferedPositionUs prefers children carrying track type 1, 2 or 4
 * and remembers their last minimum in pendingResetPositionUs. continueLoading keeps driving the
 * children that lag furthest behind until a whole pass makes no progress.
 */
package app.media;

import com.google.common.collect.ImmutableList;

import mediautil.Util2;

import java.util.List;

public final class CompositeLoader implements SequenceLoader {
    /**
     * Each element is an AdResponse2 holding one child loader and its track types, in the same
     * index order as the constructor lists.
     */
    public final ImmutableList loaders;
    public long pendingResetPositionUs;

    /**
     * Both lists must be the same length and are paired by index; checkArgument rejects a mismatch
     * before any pair is built.
     */
    public CompositeLoader(List list, List list2) {
        ImmutableList.Builder builder = ImmutableList.builder();
        int size = list.size();
        int size2 = list2.size();
        Util2.checkArgument(size == size2);
        for (int i = 0; i < list.size(); i++) {
            builder.add(new AdResponse2((SequenceLoader) list.get(i), (List) list2.get(i)));
        }
        this.loaders = builder.build();
        // Long.MIN_VALUE + 1 marks that no tracked buffered position has been recorded yet.
        this.pendingResetPositionUs = -9223372036854775807L;
    }

    @Override
    public final long getBufferedPositionUs() {
        long minTrackedPosition = Long.MAX_VALUE;
        long minPosition = Long.MAX_VALUE;
        for (int i = 0; i < this.loaders.size(); i++) {
            AdResponse2 response = (AdResponse2) this.loaders.get(i);
            long bufferedPositionUs = response.loader.getBufferedPositionUs();
            ImmutableList immutableList = response.trackTypes;
            // Only children whose track types include 1, 2 or 4 count toward the tracked minimum;
            // all children that have not ended count toward the plain minimum.
            boolean tracked = immutableList.contains(1) || immutableList.contains(2) || immutableList.contains(4);
            if (bufferedPositionUs != Long.MIN_VALUE) {
                minPosition = Math.min(minPosition, bufferedPositionUs);
                if (tracked) {
                    minTrackedPosition = Math.min(minTrackedPosition, bufferedPositionUs);
                }
            }
        }
        // Example: a tracked child at 5000 and an untracked child at 3000 give 5000, which is also
        // stored. If later only the untracked child still reports, the stored 5000 is returned
        // instead of 3000. With no stored value, 3000 is returned.
        if (minTrackedPosition != Long.MAX_VALUE) {
            this.pendingResetPositionUs = minTrackedPosition;
            return minTrackedPosition;
        } else if (minPosition != Long.MAX_VALUE) {
            long lastPosition = this.pendingResetPositionUs;
            if (lastPosition != -9223372036854775807L) {
                return lastPosition;
            }
            return minPosition;
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final long getNextLoadPositionUs() {
        long minPosition = Long.MAX_VALUE;
        for (int i = 0; i < this.loaders.size(); i++) {
            long nextLoadPositionUs = ((AdResponse2) this.loaders.get(i)).loader.getNextLoadPositionUs();
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                minPosition = Math.min(minPosition, nextLoadPositionUs);
            }
        }
        // No child has a next load position, so the end marker is passed up instead of
        // Long.MAX_VALUE.
        if (minPosition == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return minPosition;
    }

    @Override
    public final boolean continueLoading(androidx.media3.exoplayer.p_2 loadingInfo) {
        boolean anyProgress = false;
        boolean madeProgress;
        // The minimum is recomputed on each pass because loading moves children forward. The loop
        // ends when a full pass makes no progress, or at once when every child has ended.
        do {
            long nextLoadPositionUs = getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return anyProgress;
            }
            madeProgress = false;
            for (int i = 0; i < this.loaders.size(); i++) {
                long childPositionUs = ((AdResponse2) this.loaders.get(i)).loader.getNextLoadPositionUs();
                // A child is also driven when its next load position is at or before
                // loadingInfo.throws_, even if it is not the minimum. Example: with children at
                // 1000 and 2000 and throws_ 1500, only the first loads; with throws_ 2500, both
                // do.
                boolean behindPlayback = childPositionUs != Long.MIN_VALUE && childPositionUs <= loadingInfo.throws_;
                if (childPositionUs == nextLoadPositionUs || behindPlayback) {
                    madeProgress |= ((AdResponse2) this.loaders.get(i)).loader.continueLoading(loadingInfo);
                }
            }
            anyProgress |= madeProgress;
        } while (madeProgress);
        return anyProgress;
    }

    @Override
    public final boolean isLoading() {
        for (int i = 0; i < this.loaders.size(); i++) {
            if (((AdResponse2) this.loaders.get(i)).loader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        for (int i = 0; i < this.loaders.size(); i++) {
            ((AdResponse2) this.loaders.get(i)).reevaluateBuffer(positionUs);
        }
    }
}
