/*
 * One adapter class serves many unrelated callback interfaces over a stored target object and an
 * int tag. Each callback casts target to the type it expects, and some callbacks branch on tag. An
 * instance therefore works only through the callback that matches how it was built. Its uses
 * include building track infos from selection parameters, turning time into a sample index,
 * fanning out window insets, and delivering player and analytics events. It also handles
 * navigation, refresh, ad and remote-config callbacks.
 */
package app.media;

import codec.CodecSelector;
import codec.WatchFaceAdapter;
import codec.WatchFaceViewModel;

import android.content.Intent;
import android.os.RemoteException;
import android.view.MenuItem;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.aidl.FirmwareCallback;
import app.aidl.UiService;
import app.device.AppContext;
import app.device.MeasurementType;
import app.device.RemoteCall;
import app.device.StringDecoder;
import app.media.seek.CaptionUtil;
import app.media.seek.TimestampConverter;

import analytics.AnalyticsListener;
import analytics.PreferenceHelper;

import selection.SelectionParameters;
import app.media.TrackInfo;
import selection.TrackInfoFactory;

import AudioPlayerHost.MediaMetadata;
import AudioPlayerHost.PositionListener;
import AudioPlayerHost.TrackGroup;

import text.CueGroup;

import app.config.model.Message2;
import playbackstats.MetricsCollector;

import extractor.SeekTimestampConverter;
import extractor.StreamMetadata;

import androidx.navigation.NavController;
import navigationui.NavigationUtils;

import insets.InsetsDispatcher;
import insets.InsetsListener;
import androidx.core.graphics.Insets;

import mediautil.BinarySearch;
import mediautil.Callback;
import mediautil.FlagRecord;

import media.container.EventListener;

import app.dispatch2.LayoutInflaters;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.listeners.ApsInitializationListener;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.amazon.aps.shared.util.ApsResult;
import com.amazon.device.ads.AdRegistration;
import com.appodeal.ads.adapters.admob.rewarded_video.UnifiedAdmobRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationBarView;
import com.google.common.collect.ImmutableList;

import app.viewmodel.Task2;

import hu.selronia.tibowa.db.OutputHolder;
import hu.selronia.haylou.hello.ui.pulse.PulseMainFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public final class TaggedListener implements WatchFaceViewModel, SeekTimestampConverter, androidx.core.view.OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener, io.bidmachine.util.ValueCallback2, TimestampConverter, Task2, CallbackToFutureAdapter.Resolver, NavigationBarView.OnItemSelectedListener, SuccessContinuation, RemoteCall, TrackInfoFactory, Callback, EventListener, ApsAsyncUtil.ApsExecutionListener, com.applovin.impl.sdk.c_2.b_2, OnUserEarnedRewardListener {
    /**
     * Its type depends on the callback that will be invoked, and a mismatch throws
     * ClassCastException at the cast.
     */
    public final Object target;
    /**
     * call and invoke branch on this value; the two branches of timeUsToTargetTime compute the
     * same result.
     */
    public final int tag;

    /**
     * Adapts a coroutine Deferred: a completion handler passes the outcome to the completer, and
     * the returned string serves as the future's description.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        kotlinx.coroutines.Deferred deferred = (kotlinx.coroutines.Deferred) this.target;
        completer.getClass();
        deferred.invokeOnCompletion(new androidx.privacysandbox.ads.adservices.java.internal.Com1_2(completer, deferred));
        return "Deferred.asListenableFuture";
    }

    /**
     * Builds one TrackInfo per track index from 0 to length - 1, each with its own formatSupport
     * entry, so formatSupport needs at least trackGroup.length entries.
     */
    @Override
    public ImmutableList createTrackInfos(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        SelectionParameters parameters = (SelectionParameters) this.target;
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
            builder.add(new TrackInfo(rendererIndex, trackGroup, trackIndex, parameters, formatSupport[trackIndex]));
        }
        return builder.build();
    }

    public TaggedListener(Object owner, Object source, Object target, IOException error, boolean flag, int tag) {
        this.tag = tag;
        this.target = target;
    }

    public TaggedListener(int tag, Object owner, Object target) {
        this.tag = tag;
        this.target = target;
    }

    public TaggedListener(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public void a(com.applovin.impl.sdk.c_2.a_2 event) {
        com.applovin.impl.sdk.d_2.default_((com.applovin.impl.sdk.d_2) this.target, event);
    }

    /**
     * Tag 16 sends the target intent's extras as configuration; any other tag registers the
     * callback held in the target's c field.
     */
    @Override
    public void call(UiService remoteService) throws RemoteException {
        int i = this.tag;
        if (i == 16) {
            remoteService.setConfig(((Intent) this.target).getExtras());
        } else {
            remoteService.registerCallback((FirmwareCallback) ((androidx.paging.k_2) this.target).c);
        }
    }

    @Override
    public void execute(Object obj) {
        LayoutInflaters.execute(this, obj);
    }

    /**
     * Passes the result and the AdRegistration argument to Aps together with the initialization
     * listener held as target.
     */
    @Override
    public void onExecutionCompleted(ApsResult apsResult, Object obj) {
        Aps.throws_((ApsInitializationListener) this.target, apsResult, (AdRegistration) obj);
    }

    @Override
    public void onSuccess2(Object obj) {
        io.bidmachine.iab.vast.activity.lpt5 controller = (io.bidmachine.iab.vast.activity.lpt5) this.target;
        Boolean bool = (Boolean) obj;
        controller.throws_();
    }

    @Override
    public void onError(Throwable th) {
    }

    /**
     * The refresh indicator is hidden first. A fetch of pulse data starts only when
     * StringDecoder.isReady accepts the activity, and the fetch UI is started before it.
     */
    @Override
    public void onRefresh() {
        PulseMainFragment pulseMainFragment = (PulseMainFragment) this.target;
        pulseMainFragment.binding.swipeRefresh.setRefreshing(false);
        if (StringDecoder.isReady(pulseMainFragment.requireActivity(), null)) {
            pulseMainFragment.startFetchUi();
            unnamed.FetchHelper.startFetch(pulseMainFragment.getContext(), MeasurementType.PULSE);
        }
    }

    /**
     * Returns 1 only if the adapter's MIME type equals the format's MIME type or its alternative
     * and the adapter supports the format with the flag false; otherwise it returns 0.
     */
    @Override
    public int getScore(Object obj) {
        androidx.media3.common.com2_2 format = (androidx.media3.common.com2_2) this.target;
        WatchFaceAdapter adapter = (WatchFaceAdapter) obj;
        String mimeType = adapter.mimeType;
        if (!mimeType.equals(format.strictfp_) && !mimeType.equals(CodecSelector.getAlternativeMimeType(format))) {
            return 0;
        }
        if (adapter.isFormatSupported(format, false)) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        UnifiedAdmobRewarded.private__2((UnifiedRewardedCallback) this.target, rewardItem);
    }

    /**
     * Turns microseconds into a sample index, timeUs * sampleRate / 1000000, clamped to 0 through
     * totalSamples - 1. Example: 44100 Hz at 2,000,000 us gives 88200, or totalSamples - 1 if the
     * stream is shorter.
     */
    @Override
    public long timeUsToTargetTime(long timeUs) {
        switch (this.tag) {
            case 3: {
                StreamMetadata streamMetadata = (StreamMetadata) this.target;
                return BinarySearch.constrainValue(timeUs * streamMetadata.sampleRate / 1000000L, 0L, streamMetadata.totalSamples - 1L);
            }
            default: {
                StreamMetadata streamMetadata = (StreamMetadata) this.target;
                return BinarySearch.constrainValue(timeUs * streamMetadata.sampleRate / 1000000L, 0L, streamMetadata.totalSamples - 1L);
            }
        }
    }

    /**
     * The tag picks what is delivered. Tags 8 and 10 send media metadata and 9 sends cues. Tag 11
     * sends metadata. Tag 19 and the default store a pending playback error. Tags 20 and 24 add
     * frame counts, and 21 and 23 copy the load's trackId into ioErrorType. The listener must be
     * the type that branch casts to.
     */
    @Override
    public void invoke(Object listener) {
        int tag = this.tag;
        Object target = this.target;
        switch (tag) {
            case 8: {
                MediaMetadata mediaMetadata = (MediaMetadata) target;
                PositionListener positionListener = (PositionListener) listener;
                int v = androidx.media3.exoplayer.f_2.v;
                positionListener.onMediaMetadataChanged(mediaMetadata);
                return;
            }
            case 9:
                ((PositionListener) listener).onCues((CueGroup) target);
                return;
            case 10:
                ((PositionListener) listener).onMediaMetadataChanged(((androidx.media3.exoplayer.c_2) target).final_.this_);
                return;
            case 11:
                ((PositionListener) listener).onMetadata((Metadata) target);
                return;
            case 19:
                ((PreferenceHelper) (AnalyticsListener) listener).pendingPlayerError = (PlaybackException) target;
                return;
            case 20: {
                androidx.media3.exoplayer.com5_2 counters = (androidx.media3.exoplayer.com5_2) target;
                PreferenceHelper preferenceHelper = (PreferenceHelper) (AnalyticsListener) listener;
                // The counts are added, so totals build up across events instead of being
                // replaced.
                preferenceHelper.droppedFrames += counters.import_;
                preferenceHelper.playedFrames += counters.throw_;
                return;
            }
            case 21: {
                MediaLoadData loadData = (MediaLoadData) target;
                PreferenceHelper preferenceHelper2 = (PreferenceHelper) (AnalyticsListener) listener;
                preferenceHelper2.getClass();
                preferenceHelper2.ioErrorType = loadData.trackId;
                return;
            }
            case 23: {
                MediaLoadData loadData2 = (MediaLoadData) target;
                MetricsCollector collector = (MetricsCollector) (Message2) listener;
                collector.getClass();
                collector.ioErrorType = loadData2.trackId;
                return;
            }
            case 24: {
                androidx.media3.exoplayer.com5_2 counters2 = (androidx.media3.exoplayer.com5_2) target;
                MetricsCollector collector2 = (MetricsCollector) (Message2) listener;
                collector2.droppedFrames += counters2.import_;
                collector2.playedFrames += counters2.throw_;
                return;
            }
            default: {
                io.bidmachine.media3.common.PlaybackException error = (io.bidmachine.media3.common.PlaybackException) target;
                ((MetricsCollector) (Message2) listener).pendingPlayerError = error;
                return;
            }
        }
    }

    /**
     * The previous task's result is ignored; the continuation applies the target map as
     * remote-config defaults and returns that task.
     */
    @Override
    public Task then(Object obj) {
        HashMap hashMap = (HashMap) this.target;
        Void unused = (Void) obj;
        return AppContext.INSTANCE.getRemoteConfig().setDefaultsAsync(hashMap);
    }

    @Override
    public void onUpdate(long timeUs, FlagRecord flagRecord) {
        // Passes the time and flag record to CaptionUtil along with the outputs of the
        // OutputHolder held as target.
        CaptionUtil.consume(timeUs, flagRecord, ((OutputHolder) this.target).outputs);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        NavController navController = (NavController) this.target;
        menuItem.getClass();
        // Navigation is delegated to NavigationUtils, and its return value decides whether the
        // item is shown as selected.
        return NavigationUtils.onItemSelected(menuItem, navController);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Object obj = this.target;
        InsetsDispatcher holder = (InsetsDispatcher) obj;
        ArrayList arrayList = holder.listeners;
        WindowInsetsCompat impl = windowInsetsCompat;
        // Each inset is the per-side maximum of the two inset type masks. It is taken once as
        // currently visible and once ignoring visibility.
        Insets insets = Insets.max(impl.getInsets(519), impl.getInsets(64));
        Insets baseInsets = Insets.max(impl.getInsetsIgnoringVisibility(519), impl.getInsetsIgnoringVisibility(64));
        // Listeners are updated only when either inset differs from the cached value. Each
        // listener gets both values before applyInsets, and the list is walked from last to first.
        if (!insets.equals(holder.insets) || !baseInsets.equals(holder.baseInsets)) {
            holder.insets = insets;
            holder.baseInsets = baseInsets;
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                InsetsListener insetsListener = (InsetsListener) arrayList.get(size);
                insetsListener.insets = insets;
                insetsListener.baseInsets = baseInsets;
                insetsListener.applyInsets();
            }
        }
        // The incoming insets are returned unchanged, so they are not consumed here.
        return windowInsetsCompat;
    }
}
