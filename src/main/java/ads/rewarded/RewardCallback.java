/*
 * Provides empty or pass-through implementations of the reward, seek-time and track interfaces. A
 * single shared instance is created lazily by ArchiveUtils.unzipFile. Rewards are ignored, times
 * map to themselves, and each track request returns a new RequestType.
 */
package ads.rewarded;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import seek.RequestType;
import app.media.seek.SeekMap;
import extractor.SeekTimestampConverter;
import seek.SeekTimeMapper;
import app.media.seek.TrackOutput;

public final class RewardCallback implements SeekTimestampConverter, SeekTimeMapper, OnUserEarnedRewardListener {
    /**
     * Shared instance, which ArchiveUtils.unzipFile creates with type 0 when it is null.
     */
    public static RewardCallback instance;
    public final int type;

    public RewardCallback(int type) {
        this.type = type;
    }

    private final void handleReward(RewardItem rewardItem) {
    }

    @Override
    public final void endTracks() {
    }

    @Override
    public final void prepareSource(SeekMap seekMap) {
    }

    @Override // OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        // Identity mapping, so 5000 microseconds maps to 5000.
        return timeUs;
    }

    @Override
    public final TrackOutput track(int id, int trackType) {
        // Returns a new object on every call, so two calls with the same id never return the same
        // output.
        return new RequestType();
    }

    private final void handleRewardError(RewardItem rewardItem) {
    }
}
