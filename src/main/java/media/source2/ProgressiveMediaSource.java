/*
 * Progressive media source that creates one AdHolder period per request, each over a fresh
 * DataSource, and publishes a single-window timeline built from positionUs, isSeekable and
 * isDynamic. useThrottling starts true, so the first timelines are wrapped in a NotificationDao
 * and the first updateState call always publishes. After that, updateState republishes only when
 * duration, seekability or the dynamic flag changes. playbackInfo is read and written under the
 * instance lock. prepareSource needs a Looper on the calling thread, and releasePeriod and
 * releaseSource tear down what createPeriod and prepareSource set up.
 */
package media.source2;

import android.net.Uri;
import android.os.Looper;

import io.sentry.b6;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ProgressiveMediaSource extends BaseMediaSource {

    public transfer.TransferListener transferListener;

    public final datasource.DataSourceFactory dataSourceFactory;

    public final b6 eventLogger;

    public final media.source.MediaSource2 loadControl;

    public final io.bidmachine.util.network.com2_2 allocator;

    public final int bufferSize;

    public final io.bidmachine.media3.common.com2_2 sourceMetadata;

    public boolean useThrottling;

    public boolean isSeekable;

    public boolean isDynamic;

    public long positionUs;

    public media.MediaItem playbackInfo;

    public ProgressiveMediaSource(media.MediaItem playbackInfo, datasource.DataSourceFactory dataSourceFactory, b6 eventLogger, media.source.MediaSource2 loadControl, io.bidmachine.util.network.com2_2 allocator, int bufferSize, io.bidmachine.media3.common.com2_2 sourceMetadata) {
        this.playbackInfo = playbackInfo;
        this.dataSourceFactory = dataSourceFactory;
        this.eventLogger = eventLogger;
        this.loadControl = loadControl;
        this.allocator = allocator;
        this.bufferSize = bufferSize;
        this.sourceMetadata = sourceMetadata;
        this.useThrottling = true;
        // positionUs starts at -9223372036854775807 (Long.MIN_VALUE + 1), the same value
        // updateState treats as no duration given.
        this.positionUs = -9223372036854775807L;
    }

    @Override
    public final media.MediaItem getPlaybackInfo() {
        media.MediaItem item;
        synchronized (this) {
            item = this.playbackInfo;
        }
        return item;
    }

    @Override
    public final void setPlaybackInfo(media.MediaItem value) {
        synchronized (this) {
            this.playbackInfo = value;
        }
    }

    public final void updateState(long durationUs, app.media.seek.SeekMap seekMap, boolean isDynamic) {
        // A duration equal to the sentinel keeps the previous positionUs, so an unknown duration
        // never overwrites a known one.
        if (durationUs == -9223372036854775807L) {
            durationUs = this.positionUs;
        }
        boolean seekable = seekMap.isSeekable();
        // Example: after a first update with duration 5000000, seekable and not dynamic, a repeat
        // with the same three values returns here and publishes nothing.
        if (!this.useThrottling && this.positionUs == durationUs && this.isSeekable == seekable && this.isDynamic == isDynamic) {
            return;
        }
        this.positionUs = durationUs;
        this.isSeekable = seekable;
        this.isDynamic = isDynamic;
        // Clearing useThrottling makes refreshSourceInfo publish the bare WindowTimeline from now
        // on.
        this.useThrottling = false;
        refreshSourceInfo();
    }

    @Override
    public final void prepareSource(transfer.TransferListener mediaTransferListener) {
        Looper looper;
        this.transferListener = mediaTransferListener;
        looper = Looper.myLooper();
        // A thread without a Looper makes myLooper() return null, and getClass() then fails with
        // NullPointerException before anything is prepared.
        looper.getClass();
        model.PlayerId playerId = this.playerId;
        mediautil.Util2.checkNotNull(playerId);
        media.source.MediaSource2 mediaSource = this.loadControl;
        // The shared MediaSource2 is given the looper and player id and then prepared before the
        // initial timeline is published.
        mediaSource.prepareSource(looper, playerId);
        mediaSource.prepare();
        refreshSourceInfo();
    }

    @Override
    public final void maybeThrowSourceInfoError() {
    }

    @Override
    public final MediaPeriod createPeriod(ParamsHolder mediaPeriodId, allocation.Allocator allocator, long startPositionUs) {
        datasource.DataSourceFactory dataSourceFactory2 = this.dataSourceFactory;
        // Each period gets its own DataSource. The listener is attached only when prepareSource
        // received a non-null one.
        datasource.DataSource mediaDataSource2 = dataSourceFactory2.createDataSource();
        transfer.TransferListener transferListener = this.transferListener;
        if (transferListener != null) {
            mediaDataSource2.addTransferListener(transferListener);
        }
        media.MediaItem mediaItem = getPlaybackInfo();
        // getClass() fails fast with NullPointerException when the current playback item has no
        // localConfiguration.
        mediaItem.localConfiguration.getClass();
        media.AppHolder localConfiguration = mediaItem.localConfiguration;
        Object object = AdHolder.MARKER;
        Uri uri = localConfiguration.uri;
        mediautil.Util2.checkNotNull(this.playerId);
        extraction.ExtractorsFactory b6VariablePair = (extraction.ExtractorsFactory) this.eventLogger.b;
        ExtractorAdapter trackOutputSource = new ExtractorAdapter(b6VariablePair);
        CopyOnWriteArrayList copyOnWriteArrayList = this.dispatcher.listeners;
        // Two dispatchers are built: one directly over the shared listener list with window index
        // 0 and this period id, and one through createEventDispatcher.
        media.source.EventDispatcher eventDispatcher = new media.source.EventDispatcher(copyOnWriteArrayList, 0, mediaPeriodId);
        media.source.EventDispatcher eventDispatcher2 = createEventDispatcher(mediaPeriodId);
        String intercept = localConfiguration.cacheKey;
        // The converted duration, the cache key, bufferSize, sourceMetadata and this source all
        // travel into the new AdHolder.
        long durationUs = mediautil.BinarySearch.toMicros(localConfiguration.durationMs);
        io.bidmachine.media3.common.com2_2 sourceMetadata = this.sourceMetadata;
        return new AdHolder(uri, mediaDataSource2, trackOutputSource, this.loadControl, eventDispatcher, this.allocator, eventDispatcher2, this, allocator, intercept, this.bufferSize, sourceMetadata, durationUs, null);
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        AdHolder adHolder = (AdHolder) mediaPeriod;
        // Sample queues are touched only for a prepared period. A queue still holding a
        // listenerAdapter gets onEmpty with its owner, then loses both adapter and current format.
        if (adHolder.prepared) {
            for (ConsentUpdateSuccessListener sampleQueue : adHolder.sampleQueues) {
                sampleQueue.reset();
                app.adapter2.ListenerAdapter loggingUrl2 = sampleQueue.listenerAdapter;
                if (loggingUrl2 != null) {
                    loggingUrl2.onEmpty(sampleQueue.owner);
                    sampleQueue.listenerAdapter = null;
                    sampleQueue.currentFormat = null;
                }
            }
        }
        // These steps run for every period, prepared or not. removeCallbacksAndMessages(null)
        // drops all pending messages and runnables on the handler before the callback is cleared.
        adHolder.loader.release(adHolder);
        adHolder.handler.removeCallbacksAndMessages(null);
        adHolder.callback = null;
        adHolder.released = true;
    }

    @Override
    public final void releaseSource() {
        this.loadControl.release();
    }

    public final void refreshSourceInfo() {
        Object marker = WindowTimeline.MARKER;
        long positionUs = this.positionUs;
        boolean isSeekable2 = this.isSeekable;
        boolean isDynamic2 = this.isDynamic;
        media.MediaItem playbackInfo2 = getPlaybackInfo();
        media.AdBindingHolder adBinding;
        // The ad binding is passed only for dynamic content; otherwise the window gets null.
        if (isDynamic2) {
            adBinding = playbackInfo2.adBindingHolder;
        } else {
            adBinding = null;
        }
        // positionUs fills both duration slots, the next two values are zero, and the first two
        // are the unset sentinel.
        media.Timeline timelineWindowDefinition = new WindowTimeline(-9223372036854775807L, -9223372036854775807L, positionUs, positionUs, 0L, 0L, isSeekable2, false, false, null, playbackInfo2, adBinding);
        // While useThrottling is still true, the same timeline is wrapped in a NotificationDao
        // before publishing.
        publishTimeline(this.useThrottling ? new NotificationDao(timelineWindowDefinition) : timelineWindowDefinition);
    }
}
