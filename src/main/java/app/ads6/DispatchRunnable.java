/*
 * Deferred actions are packed here with their three arguments into a Runnable that can be handed
 * to an executor or handler, and run() casts first, second and third to the types the chosen
 * action expects. Ids 0 and 1 move an ad to Loading or Showing and turn a thrown error into a
 * failure callback. Several ids (10, 13, 16, 17, 18) run a blocking database step and then queue
 * follow-up work on a secondary executor. Ids 15 and 14 work as a pair: 15 inflates the
 * main-screen cards and then posts a new instance with id 14 on the main handler, which inserts
 * them.
 */
package app.ads6;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.DBUtil;

import com.ironsource.adapters.verve.banner.VerveBannerAdListener;
import com.ironsource.adapters.verve.banner.VerveBannerAdapter;
import com.my.tracker.campaign.CampaignService;

import app.adapter.ScheduleAdapter;
import app.adapter.SnackbarActionListener;
import ads4.AdError2;
import batch.BatchProcessor;
import ads.admob.AdCallbackTask;
import common.TaskExecutor;
import app.config.HttpFacade;
import app.device.AppContext;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.DeviceIntentService;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.BatteryEntity;
import hu.selronia.tibowa.db.BatteryRecordQuery;
import hu.selronia.tibowa.db.BatteryState;
import hu.selronia.tibowa.db.DaoQueryFunction;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.EntityDaoAction;
import hu.selronia.tibowa.db.DndEntity;
import hu.selronia.tibowa.db.NotificationDao;
import hu.selronia.tibowa.db.NotificationDatabase;
import hu.selronia.tibowa.db.NotificationGroupEntity;
import hu.selronia.tibowa.db.RuleEntry;
import hu.selronia.tibowa.ui.dnd.DndFragment;
import hu.selronia.haylou.hello.ui.main.MainFragment;
import hu.selronia.tibowa.ui.notifications.NotificationFragment;

import j$.util.DesugarCollections;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.pubnative.lite.sdk.views.HyBidAdView;

import app.ui.settings2.BatteryDetailsAdapter;
import app.ui.settings2.FragmentTask;
import app.ui.settings2.TrackerType;
import app.ui.settings2.ViewCaptureCallback;

import app.task2.TaskRunner;

import app.tasks2.NotificationTask;

import yads.fl1;
import yads.gs1;
import yads.hi3;
import yads.ia0;
import yads.jj0;
import yads.kg3;
import yads.kj0;
import yads.kl1;
import yads.li3;
import yads.mr1;
import yads.nm1;
import yads.ol1;
import yads.pl1;
import yads.tk1;
import yads.u31;
import yads.uk;
import yads.xz;
import yads.yv0;

/**
 * Runs one of several deferred actions; {@code id} selects the action and the three
 * objects are its arguments.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 17 each have their own branch and 18 has the final
     * one. Every other value, negative ones included, runs the BatchProcessor branch.
     */
    public final int id;
    /**
     * Arguments of the chosen action. Their runtime types must match the casts in that id's
     * branch, or run() throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The id comes last, after the three arguments in the order run() reads them.
     */
    public DispatchRunnable(Object first, Object second, Object third, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        int i = id;
        if (i == 0) {
            GamBaseAd baseAd = (GamBaseAd) first;
            Context context = (Context) second;
            AdUnitResultHandler unitResultHandler = (AdUnitResultHandler) third;
            try {
                // Loading is recorded before loadAd runs. If loadAd throws, the error is reported
                // and the handler receives onLoadFailure with this ad and an error wrapping the
                // throwable. The state stays Loading.
                baseAd.state = AdState.Loading;
                baseAd.loadAd(context, unitResultHandler);
            } catch (Throwable th) {
                HttpFacade.reportError(th);
                unitResultHandler.onLoadFailure(baseAd, AdError2.create("Exception loading InternalAd object", th));
            }
        } else if (i == 1) {
            AdLoaderBase baseAd2 = (AdLoaderBase) first;
            Activity activity = (Activity) second;
            AdCallbackWrapper wrapper = (AdCallbackWrapper) third;
            // getClass() throws NullPointerException outside the try when first is null, so a null
            // ad never reaches the failure callback.
            baseAd2.getClass();
            try {
                // A throw from showAd is reported, the state is left at Showing, and the wrapper
                // is told the show failed.
                baseAd2.state = AdState.Showing;
                baseAd2.showAd(activity, wrapper);
            } catch (Throwable th2) {
                HttpFacade.reportError(th2);
                AdError2 error2 = AdError2.create("Exception showing InternalAd object", th2);
                ((AdCallbackDelegate) wrapper).notifyShowFailed(error2);
            }
        } else if (i == 2) {
            ((fl1) first).a((u31) second, (kl1) third);
        } else if (i == 3) {
            // This branch and the others for ids 2 to 9 add no logic of their own: each casts its
            // arguments and forwards them in one call.
            gs1.a((gs1) first, (Context) second, (xz) third);
        } else if (i == 4) {
            ((jj0) first).a((kj0) second, (Exception) third);
        } else if (i == 5) {
            ((kg3) first).b((yv0) second, (ia0) third);
        } else if (i == 6) {
            mr1.a((mr1) first, (String) second, (Throwable) third);
        } else if (i == 7) {
            nm1.a((nm1) first, (li3) second, (hi3) third);
        } else if (i == 8) {
            ((ol1) first).a((pl1) second, (tk1) third);
        } else if (i == 9) {
            ((uk) first).b((yv0) second, (ia0) third);
        } else if (i == 10) {
            SnackbarActionListener snackbarActionListener = (SnackbarActionListener) first;
            AppDatabase appDatabase = (AppDatabase) second;
            DndEntity dndEntity = (DndEntity) third;
            // The DND entity is written through Room's performBlocking, not read-only and inside a
            // transaction, on the calling thread; the Long it returns is unboxed and dropped.
            DataDao dataDao = appDatabase.activityDao();
            ((Long) DBUtil.performBlocking(dataDao.database, false, true, new EntityDaoAction(dataDao, dndEntity, 0))).longValue();
            // The sync starts only after the write has returned. It uses the context of the
            // fragment held by the listener's ScheduleAdapter, so that fragment must still be
            // reachable here.
            DeviceIntentService.syncDnd(((DndFragment) ((ScheduleAdapter) snackbarActionListener.extra).fragment.get()).getContext());
        } else if (i == 11) {
            // Ids 11 and 12 only forward their arguments to static methods.
            VerveBannerAdapter.default_((HyBidAdView) first, (String) second, (VerveBannerAdListener) third);
        } else if (i == 12) {
            CampaignService.throws_((CampaignService) first, (String) second, (TaskRunner) third);
        } else if (i == 13) {
            BatteryDetailsAdapter batteryDetailsAdapter = (BatteryDetailsAdapter) first;
            BatteryEntity batteryEntity = (BatteryEntity) second;
            BatteryEntity batteryEntity2 = (BatteryEntity) third;
            // The DISCHARGING battery records between the two entities' times are read read-only
            // and without a transaction.
            DataDao dataDao = AppContext.instance.getDatabase().activityDao();
            int ordinal = BatteryState.DISCHARGING.ordinal();
            long j = batteryEntity.time;
            long j2 = batteryEntity2.time;
            List list = (List) DBUtil.performBlocking(dataDao.database, true, false, new BatteryRecordQuery(ordinal, 1, j, j2));
            // The endpoints are added around the query result, so a result [r1, r2] becomes
            // [start, r1, r2, end]; this needs the returned list to be mutable.
            list.add(0, batteryEntity);
            list.add(batteryEntity2);
            AppContext.instance.getDatabase().getClass();
            // The bracketed list, both endpoints and the adapter go to the database's secondary
            // executor; the getClass() call above only null-checks the database.
            AppDatabase.dbHolder.secondary.execute(new com.vungle.ads.internal.load.Com1_2(batteryDetailsAdapter, batteryEntity, batteryEntity2, list, 27));
        } else if (i == 14) {
            // Second half of id 15, posted on the main handler with the configured type list and
            // the map of inflated views.
            MainFragment mainFragment = (MainFragment) first;
            List list2 = (List) second;
            Map map = (Map) third;
            // Views are rebuilt in the list's order, dropping types whose view is absent or null;
            // for example, list [SLEEP, BATTERY, DND] with only SLEEP and DND inflated gives SLEEP
            // then DND.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            try {
                for (TrackerType trackerType : (List<TrackerType>) list2) {
                    View view = (View) map.get(trackerType);
                    if (view != null) {
                        linkedHashMap.put(trackerType, view);
                    }
                }
                // The postponed enter transition starts only after the items exist. The follow-up
                // FragmentTask is posted only while both the binding and the root view are
                // present.
                mainFragment.createItems(linkedHashMap);
                mainFragment.startPostponedEnterTransition();
                View view2 = mainFragment.getView();
                if (mainFragment.binding != null && view2 != null) {
                    view2.post(new FragmentTask(mainFragment, 2));
                }
            } catch (Exception e) {
                AppContext.instance.logError("MainFragment.onViewCreated createItems()", (Throwable) e);
            } finally {
                // Both maps are emptied whether or not createItems succeeds, so anything
                // createItems keeps from its argument sees an empty map afterwards.
                map.clear();
                linkedHashMap.clear();
            }
        } else if (i == 15) {
            MainFragment mainFragment2 = (MainFragment) first;
            com.appodeal.ads.utils.reflection.Com1_2 playerUtils = (com.appodeal.ads.utils.reflection.Com1_2) second;
            io.ktor.client.plugins.api.com3_2 multiTypeHolder = (io.ktor.client.plugins.api.com3_2) third;
            // Synchronized because the same map is handed to every ViewCaptureCallback while this
            // thread is still filling it.
            Map synchronizedMap = DesugarCollections.synchronizedMap(new LinkedHashMap());
            try {
                List<TrackerType> list3 = mainFragment2.getAdConfig().getMainCards();
                // One latch count per configured type, including types the switch below does not
                // inflate.
                CountDownLatch countDownLatch = new CountDownLatch(list3.size());
                for (TrackerType trackerType2 : list3) {
                    trackerType2.name();
                    // Each type is inserted with a null view first, which fixes its position in
                    // the insertion-ordered map before any view arrives.
                    synchronizedMap.put(trackerType2, null);
                    // Inflates each item layout in the background; counted items are also tracked in pendingItemCount
                    switch (trackerType2) {
                        // SLEEP, WEATHER, BATTERY, STEP, PULSE, WORKOUT and TRACKING raise
                        // pendingItemCount, while CONNECTION, ALARM, REMINDER, DND and CONTROL do
                        // not. Any other type starts no inflation but still counts in the latch
                        // size. Each callback gets a distinct index from 0 to 11.
                        case SLEEP:
                            multiTypeHolder.else_(R.layout.item_main_sleep, mainFragment2.binding.itemsContainer, AppContext.instance.getInflateExecutor(), new ViewCaptureCallback(synchronizedMap, trackerType2, playerUtils, countDownLatch, 0));
                            mainFragment2.pendingItemCount.incrementAndGet();
                            break;
                        case WEATHER:
                            multiTypeHolder.else_(R.layout.item_main_weather, mainFragment2.binding.itemsContainer, AppContext.instance.getInflateExecutor(), new ViewCaptureCallback(synchronizedMap, trackerType2, playerUtils, countDownLatch, 1));
                            mainFragment2.pendingItemCount.incrementAndGet();
                            break;
                        case BATTERY:
                            multiTypeHolder.else_(R.layout.item_main_battery, mainFragment2.binding.itemsContainer, AppContext.instance.getInflateExecutor(), new ViewCaptureCallback(synchronizedMap, trackerType2, playerUtils, countDownLatch, 2));
                            mainFragment2.pendingItemCount.incrementAndGet();
                            break;
                        case CONNECTION:
                            multiTypeHolder.else_(R.layout.item_main_connection, mainFragment2.binding.itemsContainer, AppContext.instance.getInflateExecutor(), new ViewCaptureCallback(synchronizedMap, trackerType2, playerUtils, countDownLatch, 3));
                            break;
                        case ALARM:
                            multiTypeHolder.else_(R.layout.item_main_alarm, mainFragment2.binding.itemsContainer, AppContext.instance.getInflateExecutor(), new ViewCaptureCallback(synchronizedMap, trackerType2, playerUtils, countDownLatch, 4));
                            break;
                        case REMINDER:
                            multiTypeHolder.else_(R.layout.item_main_reminder, mainFragment2.binding.itemsContainer, AppContext.instance.getInflateExecutor(), new ViewCaptureCallback(synchronizedMap, trackerType2, playerUtils, countDownLatch, 5));
                            break;
                        case DND:
                            multiTypeHolder.else_(R.layout.item_main_dnd, mainFragment2.binding.itemsContainer, AppContext.instance.getInflateExecutor(), new ViewCaptureCallback(synchronizedMap, trackerType2, playerUtils, countDownLatch, 6));
                            break;
                        case CONTROL:
                            multiTypeHolder.else_(R.layout.item_main_control, mainFragment2.binding.itemsContainer, AppContext.instance.getInflateExecutor(), new ViewCaptureCallback(synchronizedMap, trackerType2, playerUtils, countDownLatch, 7));
                            break;
                        case STEP:
                            multiTypeHolder.else_(R.layout.item_main_step, mainFragment2.binding.itemsContainer, AppContext.instance.getInflateExecutor(), new ViewCaptureCallback(synchronizedMap, trackerType2, playerUtils, countDownLatch, 8));
                            mainFragment2.pendingItemCount.incrementAndGet();
                            break;
                        case PULSE:
                            multiTypeHolder.else_(R.layout.item_main_pulse, mainFragment2.binding.itemsContainer, AppContext.instance.getInflateExecutor(), new ViewCaptureCallback(synchronizedMap, trackerType2, playerUtils, countDownLatch, 9));
                            mainFragment2.pendingItemCount.incrementAndGet();
                            break;
                        case WORKOUT:
                            multiTypeHolder.else_(R.layout.item_main_workout, mainFragment2.binding.itemsContainer, AppContext.instance.getInflateExecutor(), new ViewCaptureCallback(synchronizedMap, trackerType2, playerUtils, countDownLatch, 10));
                            mainFragment2.pendingItemCount.incrementAndGet();
                            break;
                        case TRACKING:
                            multiTypeHolder.else_(R.layout.item_main_tracking, mainFragment2.binding.itemsContainer, AppContext.instance.getInflateExecutor(), new ViewCaptureCallback(synchronizedMap, trackerType2, playerUtils, countDownLatch, 11));
                            mainFragment2.pendingItemCount.incrementAndGet();
                            break;
                        default:
                            break;
                    }
                }
                try {
                    // Waits at most four seconds. After a timeout or an interruption, the code
                    // goes on with whatever views are in the map by then.
                    countDownLatch.await(4, TimeUnit.SECONDS);
                } catch (InterruptedException e2) {
                    AppContext.instance.logError("MainFragment.onViewCreated AsyncLayoutInflater", (Throwable) e2);
                }
                // The id 14 phase is posted only if the fragment still has a binding and an active
                // view; otherwise nothing more happens here.
                if (mainFragment2.binding != null && mainFragment2.isViewActive()) {
                    AppContext.instance.mainHandler.post(new DispatchRunnable(mainFragment2, (Object) list3, (Object) synchronizedMap, 14));
                }
            } catch (Exception e3) {
                AppContext.instance.logError("MainFragment.onViewCreated AsyncLayoutInflater", (Throwable) e3);
                // On failure the partly filled map is cleared and id 14 is never posted.
                synchronizedMap.clear();
            }
        } else if (i == 16) {
            NotificationFragment notificationFragment = (NotificationFragment) first;
            NotificationDatabase notificationDatabase = (NotificationDatabase) second;
            NotificationGroupEntity notificationGroupEntity = (NotificationGroupEntity) third;
            // The last fully visible row is read before any database work and passed on to the
            // follow-up task. The layout manager must be a LinearLayoutManager for this cast.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) notificationFragment.recyclerView.getLayoutManager();
            int findLastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            // The group's rules and entries are loaded by its id before the blocking transactional
            // DaoQueryFunction call below, whose Integer result is dropped.
            List groupRulesByKey = notificationDatabase.notificationDao().getRules(notificationGroupEntity.getId());
            List groupFilterByKey = notificationDatabase.notificationDao().getEntries(notificationGroupEntity.getId());
            NotificationDao notificationDao = notificationDatabase.notificationDao();
            ((Integer) DBUtil.performBlocking(notificationDao.database, false, true, new DaoQueryFunction(notificationDao, notificationGroupEntity, 2))).intValue();
            // The lists read first, the group and the captured row position all go to
            // NotificationTask on the secondary executor.
            NotificationDatabase.dbHolder.secondary.execute(new NotificationTask(notificationFragment, notificationDatabase, notificationGroupEntity, groupRulesByKey, groupFilterByKey, findLastCompletelyVisibleItemPosition, 2));
        } else if (i == 17) {
            NotificationFragment notificationFragment2 = (NotificationFragment) first;
            NotificationDatabase notificationDatabase2 = (NotificationDatabase) second;
            RuleEntry ruleEntry = (RuleEntry) third;
            // The rule is inserted synchronously before the follow-up task is queued, so that task
            // starts only after the insert has returned.
            notificationDatabase2.notificationDao().insertRule(ruleEntry);
            NotificationDatabase.dbHolder.secondary.execute(new AdCallbackTask(8, notificationFragment2, ruleEntry));
        } else if (i != 18) {
            // Reached for every id outside 0 to 18.
            BatchProcessor.process((BatchProcessor) first, (Context) second, (Object[][]) third);
        } else {
            // Same as id 17, except the follow-up task carries the snackbar listener with kind 10
            // instead of the fragment with kind 8.
            SnackbarActionListener snackbarActionListener = (SnackbarActionListener) first;
            NotificationDatabase notificationDatabase3 = (NotificationDatabase) second;
            RuleEntry ruleEntry2 = (RuleEntry) third;
            notificationDatabase3.notificationDao().insertRule(ruleEntry2);
            NotificationDatabase.dbHolder.secondary.execute(new AdCallbackTask(10, snackbarActionListener, ruleEntry2));
        }
    }
}
