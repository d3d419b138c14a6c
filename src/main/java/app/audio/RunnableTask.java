/*
 * Runs one of many unrelated deferred actions, chosen by the kind number given at construction and
 * applied to a single target object. run sends kind 13 to deliverMessage and every other kind to
 * runInternal. runInternal's switch casts target to the type that kind expects, so a mismatched
 * pair fails with ClassCastException only when run. Kind 3 forwards to buildTypefaceAndMetadata,
 * and any kind without its own case falls to the EventDispatcher default. Neither field changes
 * after construction, so the same instance repeats the same action each time it runs.
 */
package app.audio;

import app.media.CommandType;

import app.device.FetchServiceHelperAbstract;
import app.device.DataFetcher;
import app.device.WatchModel;
import app.device.WatchServiceConnection;
import app.device.ConsentUpdateSuccessListener;
import app.device.AppContext;
import app.device.StringDecoder;

import app.ads2.ViewUtils2;

import app.pulse.DetailsAdapter;

import app.purchase.PurchaseResponseHandler;

import app.callbacks2.MultiHandler;

import chart.LabeledRangeData;
import chart.PulseChartData;

import app.emoji.FontMetadataLoader;

import androidx.emoji2.text.MetadataRepo;

import tasks.CodeTask;
import app.player.EventDispatcher;

import app.adapter.ReminderEditViewModel;

import app.trace.TraceReflection;

import app.typeface.TypefaceFactory;

import app.video.VideoSurfaceHolder;

import app.views.ViewWrapper;

import ble.data.TimestampedValue;

import com.ironsource.adapters.yandex.banner.YandexBannerAdapter;
import com.ironsource.adapters.yandex.interstitial.YandexInterstitialAdapter;
import com.ironsource.adapters.yandex.rewardedvideo.YandexRewardedVideoAdapter;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import disposables.Disposable2;

import json.writer.LogUtil;

import hu.selronia.tibowa.AndroidBroadcastReceiver;
import hu.selronia.tibowa.db.PulseEntity;
import hu.selronia.tibowa.db.ReminderEntity;
import hu.selronia.tibowa.db.WorkoutEntity;
import hu.selronia.tibowa.db.MeasurementType;
import hu.selronia.tibowa.db.WorkoutValueEntity;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.DatabaseAction;
import hu.selronia.tibowa.db.DaoDispatchFunctionB;
import hu.selronia.tibowa.ui.pulse.PulseDetailsFragment;
import hu.selronia.tibowa.ui.purchase.PurchaseFragment;

import java.lang.ref.Reference;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import kotlinx.coroutines.Job;

import app.files.Transport;

import app.fonts.Callback;

import app.util3.ExceptionThrower;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Trace;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.ui.platform.AndroidComposeView;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.e0_2;
import androidx.room.q0_2;
import androidx.room.u0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshReset;
import androidx.work.ListenableFutureKt;
import androidx.work.multiprocess.RemoteWorkManagerClient;

public final class RunnableTask implements Runnable {

    /**
     * Selects the action. Values with no case of their own, such as negatives, reach the default
     * branch of runInternal.
     */
    public final int kind;
    /**
     * Cast on each run to the type the kind requires; no type is checked at construction.
     */
    public final Object target;

    /**
     * The first argument is unused, and this form always builds a kind-13 message delivery.
     */
    public RunnableTask(androidx.media3.exoplayer.m_2 ignored, e0_2 target) {
        this.kind = 13;
        this.target = target;
    }

    public RunnableTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 13:
                deliverMessage();
                return;
            default:
                runInternal();
                return;
        }
    }

    private void deliverMessage() {
        e0_2 message = (e0_2) this.target;
        try {
            if (false) {
                throw (ExoPlaybackException) null;
            }
            synchronized (message) {}
            try {
                // The handler receives the message's finally_ and super_ fields. The finally block
                // means default_(true) runs on the message whether the handler returns or throws.
                message.throws_.handleMessage(message.finally_, message.super_);
            } finally {
                message.default_(true);
            }
        } catch (ExoPlaybackException e) {
            LogUtil.log("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
            ExceptionThrower.throwWrapped(e);
        }
    }

    /**
     * Does nothing if no callback is registered when it starts. Any non-zero fetch status fails,
     * including 2, as does a missing typeface or mapped file. Success passes the metadata to
     * callback.onLoaded and failure passes the error to callback.onFailed. Both read the callback
     * under loader.lock, and cleanUp runs on both paths.
     */
    private void buildTypefaceAndMetadata() {
        FontMetadataLoader loader = (FontMetadataLoader) this.target;
        // The early check holds the lock only briefly, so fetching and decoding below run without
        // it.
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        try {
            Callback fontInfo = loader.fetchFont();
            int status = fontInfo.status;
            if (status == 2) {
                synchronized (loader.lock) {}
            }
            // Status 0 is the only one that continues. For example, status 1 becomes the message
            // "fetchFonts result is not OK. (1)", which the outer catch hands to onFailed.
            if (status != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
            }
            MetadataRepo metadata;
            try {
                Method traceMethod = TraceReflection.traceMethod;
                // This section is ended after the repo is built on success, or by the catch
                // further down on failure, so begin and end calls stay paired on this thread.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                com.appodeal.ads.utils.reflection.Com1_2 fontProvider = loader.fontProvider;
                Context context = loader.context;
                fontProvider.getClass();
                Callback[] fonts = new Callback[]{fontInfo};
                TypefaceFactory.Impl typefaceImpl = TypefaceFactory.impl;
                Trace.beginSection("TypefaceCompat.createFromFontInfo");
                Typeface typeface;
                try {
                    typeface = TypefaceFactory.impl.r(context, fonts, 0);
                } finally {
                    Trace.endSection();
                }
                // The font file is mapped from the fetched font's uri after the typeface is built,
                // and a null from either step is treated as one failure.
                MappedByteBuffer buffer = Transport.mapFile(loader.context, fontInfo.uri);
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    metadata = MetadataRepo.create(typeface, buffer);
                } catch (Throwable e) {
                    Method sectionMethod = TraceReflection.traceMethod;
                    Trace.endSection();
                    throw e;
                }
                Trace.endSection();
            } catch (Throwable e) {
                Method sectionMethod = TraceReflection.traceMethod;
                Trace.endSection();
                throw e;
            }
            Trace.endSection();
            // The callback is read again under the lock because it may have been cleared after the
            // first check. If it is now null the result is dropped, but cleanUp still runs.
            synchronized (loader.lock) {
                androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback = loader.callback;
                if (callback != null) {
                    callback.onLoaded(metadata);
                }
            }
            loader.cleanUp();
        } catch (Throwable e) {
            synchronized (loader.lock) {
                androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback = loader.callback;
                if (callback != null) {
                    callback.onFailed(e);
                }
            }
            loader.cleanUp();
        }
    }

    @SuppressWarnings("unchecked")
    private void runInternal() {
        switch (this.kind) {
            case 0: {
                // An entry at or above 300000 ms (five minutes) marks the session reached through
                // owner as expired and restarts its count at 0. For example, 299999 leaves
                // everything unchanged, while 300000 expires the session.
                CacheEntry entry = (CacheEntry) this.target;
                long elapsed = entry.elapsedMillis;
                if (elapsed >= 300000L) {
                    PlaybackSession session = (PlaybackSession) entry.owner.b;
                    session.expired = true;
                    entry.elapsedMillis = 0L;
                    return;
                }
                return;
            }
            case 1: {
                CommandType command = (CommandType) this.target;
                // Each run consumes one pending unit under the lock unless the command is
                // cancelled. Starting at 1, the count reaches 0 and complete() runs. Starting at
                // 0, it becomes -1 and fail gets an IllegalStateException. Starting at 3, it only
                // drops to 2.
                synchronized (command.lock) {
                    if (!command.cancelled) {
                        long remaining = command.pendingCount - 1L;
                        command.pendingCount = remaining;
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                command.fail(new IllegalStateException());
                            } else {
                                command.complete();
                            }
                        }
                    }
                }
                return;
            }
            case 2: {
                VideoSurfaceHolder holder = (VideoSurfaceHolder) this.target;
                Surface surface = holder.surface;
                // Listeners are handed null through goto_ while the Surface is still unreleased.
                // The texture and then the surface are released afterwards.
                if (surface != null) {
                    for (androidx.media3.exoplayer.c_2 listener : (CopyOnWriteArrayList<androidx.media3.exoplayer.c_2>) holder.listeners) {
                        androidx.media3.exoplayer.f_2 final_ = listener.final_;
                        int ignored = androidx.media3.exoplayer.f_2.v;
                        final_.goto_(null);
                    }
                }
                SurfaceTexture surfaceTexture = holder.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Clearing both fields makes a repeat run do nothing, since both null checks then
                // fail.
                holder.surfaceTexture = null;
                holder.surface = null;
                return;
            }
            case 3: {
                buildTypefaceAndMetadata();
                return;
            }
            case 4: {
                View view = ((ViewWrapper) this.target).view;
                ViewParent parent = view.getParent();
                // A view with no parent gives null, which fails instanceof, so a detached view is
                // left alone.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                    return;
                }
                return;
            }
            case 5: {
                YandexBannerAdapter.throws_((YandexBannerAdapter) this.target);
                return;
            }
            case 6: {
                DetailsAdapter adapter = (DetailsAdapter) this.target;
                Reference reference = adapter.fragmentRef;
                // The referent is checked before building the chart and again before posting, as
                // it can be cleared in between. If it is gone at the second check, the built chart
                // is discarded.
                if (reference.get() == null) {
                    return;
                }
                ((PulseDetailsFragment) reference.get()).getContext();
                PulseChartData chartData = ViewUtils2.buildPulseChart(((PulseDetailsFragment) reference.get()).pulseData, (LabeledRangeData) adapter.settings);
                if (reference.get() != null) {
                    // updateAdapter is set before postValue, so the observer receives the chart
                    // with the flag already true.
                    chartData.updateAdapter = true;
                    ((PulseDetailsFragment) reference.get()).chartData.postValue(chartData);
                    return;
                }
                return;
            }
            case 7: {
                PulseEntity pulseEntity = (PulseEntity) this.target;
                DataDao dao = AppContext.instance.getDatabase().activityDao();
                ((Integer) androidx.room.util.DBUtil.performBlocking(dao.database, false, true,
                        new DaoDispatchFunctionB(dao, pulseEntity, 0))).getClass();
                return;
            }
            case 8: {
                androidx.compose.material.ripple.prn_2.throws_((androidx.compose.material.ripple.prn_2) this.target);
                return;
            }
            case 9: {
                androidx.compose.ui.contentcapture.com6_2 capture = (androidx.compose.ui.contentcapture.com6_2) this.target;
                // All the work below runs only when super_ reports true, and each trace section
                // ends in a finally even if a step throws.
                boolean enabled = capture.super_();
                AndroidComposeView androidComposeView = capture.final_;
                if (enabled) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        androidComposeView.transient_(true);
                        androidx.collection.lpt6 reportedIds = capture.l;
                        int[] elements = reportedIds.default_;
                        long[] slots = reportedIds.throws_;
                        int lastGroup = slots.length - 2;
                        // walk the occupied slots of the packed id set, eight per group
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long slotBits = slots[group];
                                if ((~slotBits << 7 & slotBits & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Every group before the last scans 8 slots, and the last
                                    // scans 7. For lastGroup 2, group 0 gives ~(-2)>>>31 = 0 and
                                    // so 8 slots, while group 2 gives ~0>>>31 = 1 and so 7 slots,
                                    // after which the loop stops.
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // The low byte of slotBits belongs to the current slot,
                                        // and a value below 128 marks it occupied. The shift at
                                        // the end of the loop body moves on to the next slot's
                                        // byte.
                                        if ((0xffL & slotBits) < 128L) {
                                            // Slots map to elements by group*8 + slot; for
                                            // example, group 2 slot 3 reads elements[19].
                                            int id = elements[(group << 3) + slot];
                                            // An id that fails the check on finally_() gets a
                                            // VIEW_DISAPPEAR event stamped with capture.k.
                                            if (!capture.finally_().throws_(id)) {
                                                ArrayList events = capture.d;
                                                long timestamp = capture.k;
                                                androidx.compose.ui.contentcapture.com8_2 eventType = androidx.compose.ui.contentcapture.com8_2.VIEW_DISAPPEAR;
                                                events.add(new androidx.compose.ui.contentcapture.com7(id, timestamp, eventType,
                                                        null));
                                                capture.h.default_(Unit.INSTANCE);
                                            }
                                        }
                                        slotBits >>= 8;
                                    }
                                    // A group that scanned fewer than 8 slots is the last one, so
                                    // the loop ends there.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            // Appear events are sent only after the disappear pass. n is cleared
                            // only once both passes and the two follow-up calls finish without
                            // throwing.
                            capture.while_(androidComposeView.getSemanticsOwner().throws_(), capture.m);
                        } finally {
                            Trace.endSection();
                        }
                        capture.default_(capture.finally_());
                        capture.abstract_();
                        capture.n = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                return;
            }
            case 10: {
                AndroidComposeView androidComposeView2 = (AndroidComposeView) this.target;
                androidComposeView2.z0 = false;
                MotionEvent motionEvent = androidComposeView2.r0;
                // getClass throws NullPointerException if no event is stored. Only an event whose
                // masked action is 10 (ACTION_HOVER_EXIT) is passed to return_; anything else goes
                // to MultiHandler.fail.
                motionEvent.getClass();
                if (motionEvent.getActionMasked() == 10) {
                    androidComposeView2.return_(motionEvent);
                    return;
                } else {
                    MultiHandler.fail("The ACTION_HOVER_EXIT event was not cleared.");
                    return;
                }
            }
            case 11: {
                androidx.compose.ui.platform.w semanticsHelper = (androidx.compose.ui.platform.w) this.target;
                Trace.beginSection("measureAndLayout");
                try {
                    // Each step has its own trace section closed in a finally. try_ is cleared
                    // only after both steps return normally, so an exception leaves it unchanged.
                    semanticsHelper.throws_.transient_(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    semanticsHelper.finally_();
                } finally {
                    Trace.endSection();
                }
                semanticsHelper.try_ = false;
                return;
            }
            case 12: {
                ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) this.target;
                // ON_PAUSE is sent when no activity is resumed, and marks the pause as sent. ON_STOP
                // needs that mark, so in one run it can only follow a pause, never come before one.
                lifecycleOwner.dispatchPauseIfNeeded$lifecycle_process_release();
                lifecycleOwner.dispatchStopIfNeeded$lifecycle_process_release();
                return;
            }
            case 14: {
                androidx.compose.ui.semantics.com7 semantics = (androidx.compose.ui.semantics.com7) this.target;
                semantics.break_();
                return;
            }
            case 15: {
                u0_2 tracker = (u0_2) this.target;
                boolean super_ = tracker.super_();
                // The flag is set only when super_ returned true, so a false result leaves it
                // clear and a later request can still launch the job.
                if (super_ && tracker.protected_.compareAndSet(false, true)) {
                    // Because compareAndSet succeeds for just one caller, concurrent runs that all
                    // see super_ true launch a single job. The launch uses tracker.instanceof_ as
                    // its context and default start.
                    kotlinx.coroutines.BuildersKt.launch(tracker.continue_.getCoroutineScope(), tracker.instanceof_, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new q0_2(tracker, null));
                    return;
                }
                return;
            }
            case 16: {
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.target;
                // The layout's posted reset after a nested scroll that pulled nothing (its own
                // package-private reset; the bundled copy's class-init read of its attrs is dropped).
                SwipeRefreshReset.reset(swipeRefreshLayout);
                return;
            }
            case 17: {
                Job job = (Job) this.target;
                // A null cause makes cancel use its default cancellation exception.
                job.cancel(null);
                return;
            }
            case 18: {
                RemoteWorkManagerClient remoteWorkManagerClient = (RemoteWorkManagerClient) this.target;
                RemoteWorkManagerClient.default_(remoteWorkManagerClient);
                return;
            }
            case 19: {
                Disposable2 disposable2 = (Disposable2) this.target;
                disposable2.dispose();
                return;
            }
            case 20: {
                YandexInterstitialAdapter.default_((YandexInterstitialAdapter) this.target);
                return;
            }
            case 21: {
                PurchaseResponseHandler handler = (PurchaseResponseHandler) this.target;
                Reference fragmentRef = handler.fragmentRef;
                // The fragment must still be referenced and report isViewActive. requireActivity
                // then supplies the host, which must be an IabActivityAbstract for the cast to
                // pass.
                if (fragmentRef != null && fragmentRef.get() != null && ((PurchaseFragment) handler.fragmentRef.get()).isViewActive()) {
                    ((PurchaseFragment) handler.fragmentRef.get()).queryPurchases((hu.selronia.tibowa.ui.IabActivityAbstract) ((PurchaseFragment) handler.fragmentRef.get()).requireActivity());
                    return;
                }
                return;
            }
            case 22: {
                YandexRewardedVideoAdapter.default_((YandexRewardedVideoAdapter) this.target);
                return;
            }
            case 23: {
                // The slider's saved position is restored by the served library's own inflate step
                // (the position stored under the preference name, else the rightmost one).
                BrightnessSlideBar brightnessSlideBar = (BrightnessSlideBar) this.target;
                brightnessSlideBar.onInflateFinished();
                return;
            }
            case 24: {
                Intent intent = (Intent) this.target;
                // Broadcasts through the application-wide context held in AppContext.instance.
                AppContext.instance.sendBroadcast(intent);
                return;
            }
            case 25: {
                FetchServiceHelperAbstract helper = (DataFetcher) this.target;
                // Nothing is written when codec is null. A failure while writing is logged with
                // fetchType and is not rethrown.
                if (helper.codec != null) {
                    try {
                        ((WatchModel) helper.device).connection().p0(helper.codec, null);
                        return;
                    } catch (Exception e) {
                        AppContext.instance.logError("FetchServiceHelper.writeResponseRT() " + helper.fetchType, e);
                        return;
                    }
                }
                return;
            }
            case 26: {
                ConsentUpdateSuccessListener listener = (ConsentUpdateSuccessListener) this.target;
                // Collects the workout ids seen in this run, starting empty each time.
                androidx.collection.k_2 workoutIds = new androidx.collection.k_2();
                for (int i = 0; i < listener.values.size(); i++) {
                    TimestampedValue sample = (TimestampedValue) listener.values.get(i);
                    long timestamp = sample.timestamp;
                    listener.calendar.setTimeInMillis(timestamp);
                    // Each sample's timestamp is looked up read-only, outside a transaction.
                    // Samples with no workout are skipped, though the previous sample's duration
                    // still uses their timestamp.
                    WorkoutEntity workout = (WorkoutEntity) androidx.room.util.DBUtil.performBlocking(AppContext.instance.getDatabase().activityDao().database, true,
                            false, new androidx.work.impl.model.com8_2(timestamp, 8));
                    if (workout != null) {
                        long workoutId = workout.id;
                        int sizeBefore = workoutIds.finally_;
                        // The code-10 write below runs only when storing the id changed
                        // workoutIds.finally_, compared with its value from just before the store.
                        int index = workoutIds.default_(workoutId);
                        workoutIds.default_[index] = workoutId;
                        if (workoutIds.finally_ != sizeBefore) {
                            DataDao dao = AppContext.instance.getDatabase().activityDao();
                            long id = workout.id;
                            androidx.room.util.DBUtil.performBlocking(dao.database, false, true,
                                    new androidx.work.impl.model.com8_2(id, 10));
                        }
                        long id2 = workout.id;
                        long timeInMillis = listener.calendar.getTimeInMillis();
                        // Calendar fields 1, 3, 2, 5, 11 and 12 are YEAR, WEEK_OF_YEAR, MONTH,
                        // DAY_OF_MONTH, HOUR_OF_DAY and MINUTE. MONTH is zero-based, so January is
                        // stored as 1.
                        int year = listener.calendar.get(1);
                        int week = listener.calendar.get(3);
                        int month = listener.calendar.get(2) + 1;
                        int day = listener.calendar.get(5);
                        int hour = listener.calendar.get(11);
                        int minute = listener.calendar.get(12);
                        MeasurementType measurementType = MeasurementType.HEART_RATE;
                        // The sample's type field is stored as the value, always under the
                        // HEART_RATE type name.
                        int value = sample.type;
                        WorkoutValueEntity entity = new WorkoutValueEntity();
                        entity.workoutId = id2;
                        entity.time = timeInMillis;
                        entity.year = year;
                        entity.week = week;
                        entity.month = month;
                        entity.day = day;
                        entity.hour = hour;
                        entity.minute = minute;
                        entity.type = measurementType.name();
                        entity.value = value;
                        entity.duration = 0L;
                        // Duration runs to the next sample, or for the last sample to the
                        // workout's timeEnd. For example, samples at 1000 and 61000 with timeEnd
                        // 90000 give 60000 and 29000, each cast to int.
                        if (i < listener.values.size() - 1) {
                            entity.duration = (int) (((TimestampedValue) listener.values.get(i + 1)).timestamp - timeInMillis);
                        } else {
                            entity.duration = (int) (workout.timeEnd - timeInMillis);
                        }
                        DataDao dao = AppContext.instance.getDatabase().activityDao();
                        ((Long) androidx.room.util.DBUtil.performBlocking(dao.database, false, true,
                                new DatabaseAction(5, dao, entity))).getClass();
                    }
                }
                return;
            }
            case 27: {
                WatchServiceConnection connection = (WatchServiceConnection) this.target;
                // Sends bonded false, blocks the running thread for 5 seconds, then sends true. If
                // the sleep is interrupted, the error is logged with the watch's name and the true
                // broadcast is skipped.
                AndroidBroadcastReceiver.sendSetBonded(AppContext.instance, false);
                try {
                    Thread.sleep(5000L);
                    AndroidBroadcastReceiver.sendSetBonded(AppContext.instance, true);
                    return;
                } catch (Exception e) {
                    Log.e("TiBoWa", connection.watch.throws_.name() + ".onServiceConnected()", e);
                    return;
                }
            }
            case 28: {
                ReminderEditViewModel viewModel = (ReminderEditViewModel) this.target;
                DataDao dao = AppContext.instance.getDatabase().activityDao();
                // reminderId must hold a value, since it is unboxed to long. The lookup runs
                // read-only outside a transaction and blocks this thread.
                long reminderId = (Long) viewModel.reminderId.getValue();
                ReminderEntity reminder = (ReminderEntity) androidx.room.util.DBUtil.performBlocking(dao.database, true, false,
                        new androidx.work.impl.model.com8_2(reminderId, 2));
                viewModel.reminderLiveData.postValue(reminder);
                // reminderTime receives the result of hasRepeatInterval, posted right after the
                // reminder itself.
                viewModel.reminderTime.postValue(reminder.hasRepeatInterval());
                return;
            }
            default: {
                EventDispatcher dispatcher = (EventDispatcher) this.target;
                // Reached by every kind not matched above, including negatives and values past 28.
                // The event is sent before throw_ runs on the listeners.
                dispatcher.sendEvent(dispatcher.currentEventTime(), 1028, new CodeTask(1));
                dispatcher.listeners.throw_();
                return;
            }
        }
    }
}
