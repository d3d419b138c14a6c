/*
 * Runs one deferred job chosen by an integer kind, using three untyped objects captured at
 * construction and cast to the types that kind expects. Jobs include media event dispatch, emoji
 * font loading, pulse data removal with undo, fragment animation and transition steps, playback
 * queue tracking, background work handling, device commands and history storage, reminders, and
 * calls into ad SDK classes. Case 2 chains to case 3 by posting a new TaskRunnable onto the
 * database holder's main-thread executor.
 */
package app.media;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.e1_2;
import androidx.fragment.app.l1_2;
import androidx.fragment.app.z0_2;
import androidx.work.WorkerParameters;
import androidx.work.impl.Processor;
import androidx.work.impl.ProcessorAccess;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkLauncherImpl;
import androidx.work.impl.WorkerWrapper;

import analytics.EventCollector;
import analytics.PeriodQueueTracker;

import app.adapter.SnackbarActionListener;
import app.device.BandUuids;
import app.device.CommandType;
import app.device.DeviceHelper;
import app.device.FeatureSupport;
import app.device.FetchServiceHelperAbstract;
import app.device.HwFetchHelper;
import app.device.PacketCodec;
import app.emoji.BrowserContext;
import app.emoji.FontMetadataLoader;
import app.font.FontProviderConfig;
import app.font.LoadCallback;
import app.measure.MeasurerRegistry;
import app.player.PlayerFacade;
import app.pulse.ActionClickListener;
import app.pulse.DailyPulseAdapter;
import app.pulse.PulseDailyFragment;
import com.google.android.material.snackbar.Snackbar;
import common.TaskExecutor;

import com.amazon.aps.ads.util.adview.ApsAdViewImpl;
import com.amazon.aps.shared.util.ApsAsyncUtil;
import com.amazon.aps.shared.util.ApsResult;
import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.impl.c3_2;
import com.applovin.impl.d2_2;
import com.applovin.impl.e2_2;
import com.applovin.impl.f4_2;
import com.applovin.impl.g1_2;
import com.applovin.impl.k7;
import com.applovin.impl.l8_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.o8_2;
import com.applovin.impl.s4;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.iab.omid.library.amazon.adsession.FriendlyObstructionPurpose;

import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.DaoAccessFunction;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.HealthDataQuery;
import hu.selronia.tibowa.db.ReminderEntity;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.tibowa.ui.reminder.ReminderFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ThreadPoolExecutor;

/** Runs one of several deferred tasks, selected by {@code kind}, on three captured arguments. */
public final class TaskRunnable implements Runnable {
    /**
     * The meaning and type of each slot depend on kind; a wrong type only fails with
     * ClassCastException when run executes.
     */
    public final Object first, second, third;
    public final int kind;

    /**
     * Always kind 16. The result goes into third and the extra object into second, which is the
     * order case 16 reads them back in.
     */
    public TaskRunnable(ApsAsyncUtil.ApsExecutionListener listener, ApsResult result, Object obj) {
        this.kind = 16;
        this.first = listener;
        this.third = result;
        this.second = obj;
    }

    /**
     * The kind selects the case in run; the three objects must match the casts that case performs.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        Processor processor;
        FetchServiceHelperAbstract fetchServiceHelperAbstract;
        switch (this.kind) {
            case 0:
                // Slot and request come from the entry at run time; the third object is the
                // changed track info.
                CacheEntry cacheEntry = (CacheEntry) this.first;
                ((DeleteFileTask) this.second).onDownstreamFormatChanged(cacheEntry.slot, cacheEntry.request, (TrackInfo) this.third);
                return;
            case 1:
                BrowserContext browserContext = (BrowserContext) this.first;
                androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback callback = (androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback) this.second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.third;
                try {
                    // A font provider config is looked up for the context. A null result falls
                    // through to the RuntimeException, which the catch below turns into a failure
                    // callback.
                    FontProviderConfig provider = com.bumptech.glide.com5_2.transient_(browserContext.context);
                    if (provider != null) {
                        FontMetadataLoader metadataLoader = provider.loader;
                        // The executor is handed to the loader under the loader's own lock before
                        // load starts.
                        synchronized (metadataLoader.lock) {
                            metadataLoader.executor = threadPoolExecutor;
                        }
                        provider.loader.load(new LoadCallback(callback, threadPoolExecutor));
                        return;
                    }
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th) {
                    callback.onFailed(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 2:
                DailyPulseAdapter dailyPulseAdapter = (DailyPulseAdapter) this.first;
                AppDatabase pulseDatabase = (AppDatabase) this.second;
                DailyPeriodModel dailyPeriodModel = (DailyPeriodModel) this.third;
                DataDao readDao = pulseDatabase.activityDao();
                int year = dailyPeriodModel.year;
                int month = dailyPeriodModel.month;
                int day = dailyPeriodModel.day;
                // Room's performBlocking runs the first query (selector 9) for the chosen day and
                // returns its rows. These are read before the second query runs, so the list can
                // be offered back through undo.
                List samples = (List) androidx.room.util.DBUtil.performBlocking(readDao.database, true, false, new HealthDataQuery(year, month, day, 9));
                DataDao deleteDao = pulseDatabase.activityDao();
                int year2 = dailyPeriodModel.year;
                int month2 = dailyPeriodModel.month;
                int day2 = dailyPeriodModel.day;
                // The second query (selector 5) for the same day runs as a write inside a
                // transaction; its result is not used.
                androidx.room.util.DBUtil.performBlocking(deleteDao.database, false, true, new HealthDataQuery(year2, month2, day2, 5));
                // The snackbar step is handed to the main-thread executor as kind 3, carrying the
                // rows read above.
                AppDatabase.dbHolder.mainThread.execute(new TaskRunnable(dailyPulseAdapter, pulseDatabase, samples, 3));
                return;
            case 3:
                DailyPulseAdapter snackbarAdapter = (DailyPulseAdapter) this.first;
                AppDatabase snackbarDatabase = (AppDatabase) this.second;
                List removedSamples = (List) this.third;
                // The fragment is reached through fragmentRef; if it is gone or has no view,
                // nothing is shown and the rows are dropped.
                PulseDailyFragment pulseFragment = (PulseDailyFragment) snackbarAdapter.fragmentRef.get();
                if (pulseFragment == null || pulseFragment.getView() == null) {
                    return;
                }
                // Duration 0 is Snackbar.LENGTH_LONG. The undo action gets the database and the
                // removed rows through ActionClickListener with mode 0.
                Snackbar.make(pulseFragment.getView(), R.string.snackbar_deleted, 0).setAction(R.string.action_undo, new ActionClickListener(snackbarDatabase, removedSamples, 0)).show();
                return;
            case 4:
                ViewGroup viewGroup = (ViewGroup) this.first;
                View view = (View) this.second;
                androidx.fragment.app.com4_2 animationInfo = (androidx.fragment.app.com4_2) this.third;
                // Forces a NullPointerException if the container is null, before the view
                // transition is ended.
                viewGroup.getClass();
                viewGroup.endViewTransition(view);
                // Only after the view transition has ended is the animation info passed on through
                // its extends_.throws_ chain.
                animationInfo.extends_.throws_.extends_(animationInfo);
                return;
            case 5:
                l1_2 firstState = (l1_2) this.first;
                l1_2 secondState = (l1_2) this.second;
                androidx.fragment.app.lpt8_2 transitionInfo = (androidx.fragment.app.lpt8_2) this.third;
                Fragment fragment = firstState.extends_;
                Fragment fragment2 = secondState.extends_;
                boolean reversed = transitionInfo.interface_;
                e1_2 transitionImpl = z0_2.throws_;
                // Both fragments are checked for null first; then interface_ decides whether the
                // second or the first fragment is passed to enterCallback.
                fragment.getClass();
                fragment2.getClass();
                if (reversed) {
                    z0_2.enterCallback(fragment2);
                    return;
                } else {
                    z0_2.enterCallback(fragment);
                    return;
                }
            case 6:
                androidx.media3.exoplayer.t_2 playerImpl = (androidx.media3.exoplayer.t_2) this.first;
                ImmutableList.Builder builder = (ImmutableList.Builder) this.second;
                PeriodId readingRequest = (PeriodId) this.third;
                EventCollector collector = playerImpl.extends_;
                // The builder's content becomes the tracker's new period queue.
                List build = builder.build();
                PeriodQueueTracker tracker = collector.queueTracker;
                PlayerFacade player = collector.player;
                player.getClass();
                tracker.getClass();
                tracker.queue = ImmutableList.copyOf(build);
                // For a non-empty queue, its first element becomes the playing period and
                // readingRequest, which must then be non-null, the reading period. An empty queue
                // leaves both as they were.
                if (!build.isEmpty()) {
                    tracker.playingPeriod = (PeriodId) build.get(0);
                    readingRequest.getClass();
                    tracker.readingPeriod = readingRequest;
                }
                // The current period is only derived when none is set yet, from the player, the
                // queue, the playing period and the tracker's period.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(player, tracker.queue, tracker.playingPeriod, tracker.period);
                }
                // The tracker's timelines are refreshed from the player's strictfp_() result after
                // the queue has changed.
                tracker.updateTimelines(((androidx.media3.exoplayer.f_2) player).strictfp_());
                return;
            case 7:
                processor = (Processor) this.first;
                // As the library's startWork listener: a failed or interrupted wait counts as reschedule.
                boolean needsReschedule;
                try {
                    // get blocks this thread until the future completes.
                    needsReschedule = (Boolean) ((ListenableFuture) this.second).get();
                } catch (InterruptedException | java.util.concurrent.ExecutionException e) {
                    needsReschedule = true;
                }
                // The processor is told that the worker finished, together with whether it must be
                // rescheduled.
                ProcessorAccess.onExecuted(processor, (WorkerWrapper) this.third, needsReschedule);
                return;
            case 8:
                ((WorkLauncherImpl) this.first).getProcessor().startWork((StartStopToken) this.second, (WorkerParameters.RuntimeExtras) this.third);
                return;
            case 9:
                MeasurerRegistry registry = (MeasurerRegistry) this.first;
                Handler handler = (Handler) this.second;
                Runnable runnable = (Runnable) this.third;
                // The registry's measurers are cleared before the runnable is posted, so it runs
                // after the list is empty.
                registry.measurerList.clear();
                handler.post(runnable);
                return;
            case 10:
                fetchServiceHelperAbstract = (HwFetchHelper) this.first;
                CommandType commandType = (CommandType) this.second;
                byte[][] payloads = (byte[][]) this.third;
                try {
                    // The first two payloads are written with the command on the helper's session.
                    // Any exception, including an array shorter than two entries, is logged and
                    // not thrown on.
                    fetchServiceHelperAbstract.codec.writeCommand(commandType, fetchServiceHelperAbstract.session, payloads[0], payloads[1]);
                    return;
                } catch (Exception e) {
                    Log.e("TiBoWa", "FetchServiceHelperHW.onInitWatch()", e);
                    return;
                }
            case 11:
                // All the work is done by PacketCodec.saveToDatabase with the codec, database and
                // entries.
                PacketCodec.saveToDatabase((PacketCodec) this.first, (AppDatabase) this.second, (ArrayList) this.third);
                return;
            case 12:
                DeviceHelper bandHelper = (BandUuids) this.first;
                AppDatabase bandDatabase = (AppDatabase) this.second;
                ArrayList bandEntries = (ArrayList) this.third;
                UUID uuid = BandUuids.SERVICE_UUID;
                // Example with a history limit of 100: a count of 150 clears the table and then
                // inserts; a count of 40 inserts; a count of exactly 100 does neither.
                int bandCount = bandDatabase.activityDao().getEntryCount();
                if (bandCount > bandHelper.config.getHistoryLimit()) {
                    bandDatabase.activityDao().deleteAll();
                    bandCount = 0;
                }
                // Inserts only while the table holds fewer rows than the history limit.
                if (bandCount < bandHelper.config.getHistoryLimit()) {
                    bandDatabase.activityDao().insertAll(bandEntries);
                    return;
                }
                return;
            case 13:
                DeviceHelper featureHelper = (FeatureSupport) this.first;
                AppDatabase featureDatabase = (AppDatabase) this.second;
                ArrayList featureEntries = (ArrayList) this.third;
                // Same rule as case 12: a table above the history limit is cleared first, so the
                // count starts again from zero.
                int featureCount = featureDatabase.activityDao().getEntryCount();
                if (featureCount > featureHelper.config.getHistoryLimit()) {
                    featureDatabase.activityDao().deleteAll();
                    featureCount = 0;
                }
                // The batch is inserted only if the table has fewer rows than the history limit.
                if (featureCount < featureHelper.config.getHistoryLimit()) {
                    featureDatabase.activityDao().insertAll(featureEntries);
                    return;
                }
                return;
            case 14:
                SnackbarActionListener snackbarActionListener = (SnackbarActionListener) this.first;
                AppDatabase reminderDatabase = (AppDatabase) this.second;
                ReminderEntity reminderEntity = (ReminderEntity) this.third;
                DataDao reminderDao = reminderDatabase.activityDao();
                ((Long) androidx.room.util.DBUtil.performBlocking(reminderDao.database, false, true, new DaoAccessFunction(reminderDao, reminderEntity, 2))).getClass();
                // The reminder is scheduled with the context of the ReminderFragment held in the
                // listener's extra field.
                MiBandIntentService.scheduleReminder(((ReminderFragment) snackbarActionListener.extra).getContext(), reminderEntity, true);
                return;
            case 15:
                // Cases 15 to 28 and the default only unpack the three values and pass them to a
                // static method of the ad SDK classes.
                ApsAdViewImpl.throw_((ApsAdViewImpl) this.first, (String) this.second, (ValueCallback) this.third);
                return;
            case 16:
                // Reads first, third, then second, matching how the kind 16 constructor stored the
                // listener, result and extra object.
                ApsAsyncUtil.throws_((ApsAsyncUtil.ApsExecutionListener) this.first, (ApsResult) this.third, this.second);
                return;
            case 17:
                DtbOmSdkSessionManager.extends_((DtbOmSdkSessionManager) this.first, (View) this.second, (FriendlyObstructionPurpose) this.third);
                return;
            case 18:
                com.applovin.impl.adview.a_2.while_((com.applovin.impl.adview.a_2) this.first, (String) this.second, (String) this.third);
                return;
            case 19:
                e2_2.throws_((e2_2) this.first, (d2_2) this.second, (List) this.third);
                return;
            case 20:
                com.applovin.impl.f1_2.throws_((com.applovin.impl.f1_2) this.first, (List) this.second, (androidx.browser.customtabs.lpt9_2) this.third);
                return;
            case 21:
                com.applovin.impl.f1_2.default_((com.applovin.impl.f1_2) this.first, (g1_2) this.second, (androidx.browser.customtabs.lpt9_2) this.third);
                return;
            case 22:
                f4_2.finally_((f4_2) this.first, (String) this.second, (Runnable) this.third);
                return;
            case 23:
                f4_2.throw_((f4_2) this.first, (View) this.second, (List) this.third);
                return;
            case 24:
                k7.throws_((com.applovin.impl.sdk.k_2) this.first, (String) this.second, (com.applovin.impl.sdk.ad.b_2) this.third);
                return;
            case 25:
                l8_2.throws_((l8_2) this.first, (com.applovin.impl.sdk.network.e_2) this.second, (AppLovinPostbackListener) this.third);
                return;
            case 26:
                MaxAdViewImpl.finally_((MaxAdViewImpl) this.first, (com.applovin.impl.mediation.ads.a_2.a_3) this.second, (com.applovin.impl.i_2) this.third);
                return;
            case 27:
                MaxFullscreenAdImpl.b_2.extends_((MaxFullscreenAdImpl.b_2) this.first, (c3_2) this.second, (MaxAd) this.third);
                return;
            case 28:
                MaxFullscreenAdImpl.b_2.default_((MaxFullscreenAdImpl.b_2) this.first, (String) this.second, (MaxError) this.third);
                return;
            default:
                // Any kind not matched above, including a negative one or one above 28, ends up in
                // this WebView call.
                o8_2.throws_((WebView) this.first, (String) this.second, (s4) this.third);
                return;
        }
    }
}
