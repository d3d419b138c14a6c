/*
 * Media source for one local item. prepareSource binds the renderer to the calling thread's Looper
 * and the player id, then publishes a timeline. createPeriod builds a PulseRecord period for each
 * request from a fresh data source and the extractors factory. releasePeriod and releaseSource
 * tear these down. updatePlaybackState stores the position, seekable flag and live flag, and
 * republishes the timeline only if something changed or the first update is still pending.
 * mediaItem is read and replaced under the object's lock.
 */
package app.media;

import android.os.Looper;

import analytics.PlayerId;

import datasource.DataSource;
import app.path.PathSourceProvider;

import extractor.ExtractorsFactory;

import media.player.MediaPlayerRenderer;

import json.writer.Assertions;
import json.writer.MediaUtil;

import playback.MediaPeriodId;
import playback.TransferListener;

public final class MediaSourceImpl extends BaseRenderer {
    public final PathSourceProvider dataSourceFactory;
    public final com.appodeal.ads.utils.reflection.Com1_2 drmSessionManager;
    public final TaggedListener eventDispatcher;
    public final MediaPlayerRenderer exoPlayer;
    public AudioPlayerHost.MediaItem mediaItem;
    public final int retryCount;
    /**
     * While this is true, updatePlaybackState never returns early and refreshSourceInfo wraps the
     * timeline in a PlaceholderTimeline; the first update that gets through clears it.
     */
    public boolean needsTimelineUpdate;
    public boolean live;
    public TransferListener transferListener;

    public long positionUs;
    public boolean playWhenReady;

    public MediaSourceImpl(
            AudioPlayerHost.MediaItem mediaItem,
            PathSourceProvider dataSourceFactory,
            TaggedListener eventDispatcher,
            MediaPlayerRenderer exoPlayer,
            com.appodeal.ads.utils.reflection.Com1_2 drmSessionManager,
            int retryCount) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.eventDispatcher = eventDispatcher;
        this.exoPlayer = exoPlayer;
        this.drmSessionManager = drmSessionManager;
        this.retryCount = retryCount;
        needsTimelineUpdate = true;
        // -9223372036854775807L marks an unset position, and updatePlaybackState swaps an incoming
        // value equal to it for the stored position.
        positionUs = -9223372036854775807L;
    }

    @Override
    public final synchronized AudioPlayerHost.MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    public final void prepareSource(TransferListener mediaTransferListener) {
        transferListener = mediaTransferListener;
        // On a thread without a Looper, myLooper returns null and the getClass call throws, so
        // prepareSource has to run on a Looper thread.
        Looper looper = Looper.myLooper();
        looper.getClass();
        PlayerId playerId = this.playerId;
        // The player id must be set on the base class before preparation, and createPeriod checks
        // it again.
        Assertions.checkStateNotNull(playerId);
        exoPlayer.setPlayer(looper, playerId);
        exoPlayer.prepare();
        refreshSourceInfo();
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
        // cannot throw
    }

    @Override
    public final MediaPeriod createPeriod(
            AllocatorHolder allocator, MediaPeriodId mediaPeriodId, long startPositionUs) {
        // Each period gets its own data source, and the transfer listener from prepareSource is
        // attached only if one was given.
        DataSource dataSource = dataSourceFactory.createDataSource();
        if (transferListener != null) {
            dataSource.addTransferListener(transferListener);
        }

        AudioPlayerHost.LocalConfiguration localConfiguration = getMediaItem().localConfiguration;
        localConfiguration.getClass();
        Object defaultState = PulseRecord.DEFAULT_STATE;
        Assertions.checkStateNotNull(playerId);
        // This cast works because ConsentUpdateFallbackListener wraps the ExtractorsFactory in
        // this TaggedListener; a wrapper built around another target type would throw
        // ClassCastException here.
        ExtractorsFactory mediaSource = (ExtractorsFactory) eventDispatcher.target;
        ActivitySummary activitySummary = new ActivitySummary(mediaSource);
        // Two dispatchers are built, one from the DRM listener list and one from the source
        // listener list, and the period gets both.
        CacheEntry drmEventDispatcher =
                new CacheEntry(drmEvents.listeners, 0, allocator);
        CacheEntry eventDispatcher2 =
                new CacheEntry(sourceEvents.listeners, 0, allocator);
        return new PulseRecord(
                localConfiguration.uri,
                dataSource,
                activitySummary,
                exoPlayer,
                drmEventDispatcher,
                drmSessionManager,
                eventDispatcher2,
                this,
                mediaPeriodId,
                localConfiguration.cacheKey,
                retryCount,
                MediaUtil.msToUs(localConfiguration.durationMs));
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        PulseRecord mp4MediaPeriod = (PulseRecord) mediaPeriod;
        // Sample queues are handled only for a prepared period. Each queue is discarded, and any
        // session it holds is released and cleared along with its format.
        if (mp4MediaPeriod.prepared) {
            for (MeasureFormatFactory sampleStream : mp4MediaPeriod.sampleQueues) {
                sampleStream.discard();
                com.appodeal.ads.adapters.iab.unified.com8_2 session = sampleStream.session;
                if (session != null) {
                    session.native__2(sampleStream.sessionDispatcher);
                    sampleStream.session = null;
                    sampleStream.sessionFormat = null;
                }
            }
        }
        // The order matters: the loader is released, queued handler messages are dropped and the
        // callback is nulled, so nothing posted earlier reaches the released period.
        mp4MediaPeriod.loader.release(mp4MediaPeriod);
        mp4MediaPeriod.handler.removeCallbacksAndMessages(null);
        mp4MediaPeriod.callback = null;
        mp4MediaPeriod.released = true;
    }

    @Override
    public final void releaseSource() {
        exoPlayer.release();
    }

    public final void updatePlaybackState(long positionUs, boolean playWhenReady, boolean live) {
        // Example: after one update with position 5000, calling again with the unset marker and
        // the same flags keeps 5000, so the early return applies and no timeline is published.
        if (positionUs == -9223372036854775807L) {
            positionUs = this.positionUs;
        }
        if (!needsTimelineUpdate
                && this.positionUs == positionUs
                && this.playWhenReady == playWhenReady
                && this.live == live) {
            return;
        }
        this.positionUs = positionUs;
        this.playWhenReady = playWhenReady;
        this.live = live;
        // The flag is cleared before refreshSourceInfo, so the timeline from this call is
        // published without the placeholder wrapper.
        needsTimelineUpdate = false;
        refreshSourceInfo();
    }

    public final void refreshSourceInfo() {
        Object tag = WatchFaceEditResourceFragment.PLACEHOLDER_TAG;
        // The stored position is passed in both duration slots and playWhenReady as the seekable
        // flag. Before the first update the position is still the unset marker.
        long durationUs =
                positionUs;
        boolean isSeekable = playWhenReady;
        boolean useLiveConfiguration = live;
        AudioPlayerHost.MediaItem mediaItem = getMediaItem();

        AudioPlayerHost.Timeline timeline =
                new WatchFaceEditResourceFragment(
                        -9223372036854775807L,
                        -9223372036854775807L,
                        durationUs,
                        durationUs,
                        0L,
                        0L,
                        isSeekable,
                        false,
                        false,
                        null,
                        mediaItem,
                        useLiveConfiguration ? mediaItem.liveConfiguration : null);
        publishTimeline(needsTimelineUpdate ? new PlaceholderTimeline(timeline) : timeline);
    }

    @Override
    public final synchronized void updateMediaItem(AudioPlayerHost.MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

}
