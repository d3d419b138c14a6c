/*
 * Runs one of many deferred calls chosen by an integer type, so one Runnable class can carry work
 * from unrelated parts of the app: SDK entry points, watch-face image binding, map setup,
 * session-replay masking, scope caching and workout database updates. A constructor stores the
 * type and up to three arguments. run() switches on the type, casts first, second and third to the
 * classes that case expects, and then either forwards them to another method or does the work
 * inline. Each type has to be paired with arguments of matching classes, because nothing checks
 * them until the casts in run() execute.
 */
package app.dispatch2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.maps.MapView;
import com.google.common.collect.ImmutableList;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.A3;
import com.inmobi.media.Ao;
import com.inmobi.media.Bj;
import com.inmobi.media.Ik;
import com.inmobi.media.Tk;
import com.inmobi.media.core.config.models.AdConfig;
import com.inmobi.media.g1_2;
import com.inmobi.media.gi_2;
import com.inmobi.media.ho;
import com.inmobi.media.l1_2;
import com.inmobi.media.la;
import com.inmobi.media.xa_2;
import com.inmobi.media.yj;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.ui.binding.BaseBinding;
import app.ui.binding.CardActionBinding;
import app.ui.binding.CardActionsBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.CardItemBindingImpl;
import app.ui.binding.ItemCardBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.DatabaseAction;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.WorkoutEntity;
import hu.selronia.tibowa.model.DailyPeriodModel;
import hu.selronia.tibowa.ui.AdFragment;
import hu.selronia.tibowa.ui.BottomSheetMenuMoreDialogFragment;
import hu.selronia.tibowa.ui.watch_face.BottomSheetWatchFaceSettingDialogFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceCustomItem;
import hu.selronia.tibowa.ui.watch_face.ResourceImageRowViewHolder;
import hu.selronia.tibowa.ui.watch_face.ResourceImageViewHolder;
import hu.selronia.tibowa.ui.watch_face.WatchFaceCustomViewHolder;
import hu.selronia.tibowa.ui.watch_face.WatchFaceMainFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceViewHolder;
import hu.selronia.tibowa.uimanager.AdMobHandler;

import watchface.WatchFaceElementResource;
import watchface.WatchFaceResourceItem;

import app.audio.AudioActionTask;
import app.config.HttpFacade;
import app.config.model.EventCollector;
import app.config.model.CandidateSelector;
import app.scheduler.Scheduler;
import common.TaskExecutor;
import app.weather.LocationPermissionObserver;
import app.weather.WeatherLocationFragment;
import app.workout.WorkoutAdapter;

import telvorio.TelvoRioDialog;
import telvorio.IconListEditorDialog;

import media.source2.ParamsHolder;

import io.appmetrica.analytics.AppMetricaConfig;
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig;
import io.appmetrica.analytics.impl.J0;
import io.appmetrica.analytics.impl.s1_2;
import io.appmetrica.analytics.plugins.PluginErrorDetails;
import io.bidmachine.AdPlacementConfig;
import io.bidmachine.BidMachine;
import io.bidmachine.BidTokenCallback;
import io.bidmachine.NetworkInitializationCallback;
import io.bidmachine.ads.networks.pangle.PangleAdapter;
import io.sentry.a3_2;
import io.sentry.i6_2;
import io.sentry.j3_2;
import io.sentry.u5;
import io.sentry.SentryLevel;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class DispatchTask implements Runnable {
    /**
     * Picks the branch in run(). It is final and set at construction, so running the same task
     * again repeats the same work with the same arguments.
     */
    public final int type;
    /**
     * first, second and third are untyped argument slots whose required classes depend on type. A
     * mismatch shows up only as a ClassCastException when run() executes, not when the task is
     * built.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Builds a type 16 task. The AdView argument is not kept; at run time the banner view is taken
     * from the handler instead.
     */
    public DispatchTask(AdFragment fragment, AdView adView, AdMobHandler handler, AdRequest.Builder builder) {
        this.type = 16;
        this.first = fragment;
        this.second = handler;
        this.third = builder;
    }

    /**
     * Builds a type 23 task that keeps only the context, config and callback for PAGSdk.init. The
     * adapter argument is not stored.
     */
    public DispatchTask(PangleAdapter adapter, Context context, PAGConfig pagConfig, NetworkInitializationCallback callback) {
        this.type = 23;
        this.first = context;
        this.second = pagConfig;
        this.third = callback;
    }

    /**
     * General constructor for every other type. The arguments come in the order first, second,
     * third and then type, which differs from the field order.
     */
    public DispatchTask(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Cases 0 to 8 pass the three slots unchanged, in slot order, to a static method
                // of the class named in each call.
                A3.a((A3) this.first, (ViewGroup) this.second, (Ao) this.third);
                return;
            case 1:
                Ik.a((l1_2) this.first, (Ik) this.second, (InMobiAdRequestStatus) this.third);
                return;
            case 2:
                Tk.b((InMobiUnifiedIdInterface) this.first, (JSONObject) this.second, (Error) this.third);
                return;
            case 3:
                ho.a((AdConfig.WebAssetCacheConfig) this.first, (ho) this.second, (Context) this.third);
                return;
            case 4:
                l1_2.a((l1_2) this.first, (Function0) this.second, (Function1) this.third);
                return;
            case 5:
                la.a((la) this.first, (gi_2) this.second, (Context) this.third);
                return;
            case 6:
                // This uses the same method name as case 5. Casting second to g1_2 instead of gi_2
                // selects the other overload at compile time.
                la.a((la) this.first, (g1_2) this.second, (Context) this.third);
                return;
            case 7:
                xa_2.a((gi_2) this.first, (xa_2) this.second, (String) this.third);
                return;
            case 8:
                yj.a((Bj) this.first, (ImageView) this.second, (Pair) this.third);
                return;
            case 9:
                BottomSheetMenuMoreDialogFragment bottomSheetMenuMoreDialogFragment = (BottomSheetMenuMoreDialogFragment) this.first;
                MenuItem menuItem = (MenuItem) this.second;
                androidx.navigation.NavController controller = (androidx.navigation.NavController) this.third;
                // The && chain short-circuits, so onItemSelected runs only while the view exists and the
                // fragment is added and not being removed. The sheet is dismissed only when
                // onItemSelected returns true.
                if (bottomSheetMenuMoreDialogFragment.navigationView != null && bottomSheetMenuMoreDialogFragment.isAdded() && !bottomSheetMenuMoreDialogFragment.isRemoving() && navigationui.NavigationUtils.onItemSelected(menuItem, controller)) {
                    bottomSheetMenuMoreDialogFragment.navigationView.getParent();
                    bottomSheetMenuMoreDialogFragment.dismiss();
                    return;
                }
                return;
            case 10:
                BottomSheetWatchFaceSettingDialogFragment bottomSheetWatchFaceSettingDialogFragment = (BottomSheetWatchFaceSettingDialogFragment) this.first;
                String[] items = (String[]) this.second;
                String[] itemValues = (String[]) this.third;
                if (bottomSheetWatchFaceSettingDialogFragment.binding != null && bottomSheetWatchFaceSettingDialogFragment.getView() != null && bottomSheetWatchFaceSettingDialogFragment.isAdded() && !bottomSheetWatchFaceSettingDialogFragment.isRemoving()) {
                    // getHint() must not be null here, or toString() throws. The dialog is shown
                    // through the parent fragment manager, not this fragment's own child manager.
                    TelvoRioDialog dialog = IconListEditorDialog.newInstance(bottomSheetWatchFaceSettingDialogFragment, 2, bottomSheetWatchFaceSettingDialogFragment.binding.inputSecond.getHint().toString(), null, items, itemValues, (String) bottomSheetWatchFaceSettingDialogFragment.viewModel.language.getValue());
                    dialog.setTitleImage(R.drawable.ic_watch_face_language);
                    dialog.showDialog(bottomSheetWatchFaceSettingDialogFragment.getParentFragmentManager());
                    return;
                }
                return;
            case 11:
                WatchFaceCustomViewHolder watchFaceCustomViewHolder = (WatchFaceCustomViewHolder) this.first;
                Map.Entry entry = (Map.Entry) this.second;
                Bitmap bitmap = (Bitmap) this.third;
                CardItemBinding cardItemBinding = watchFaceCustomViewHolder.binding;
                // The bitmap is applied only while the binding still has an icon and its itemId
                // equals this entry's id. For example, a holder now bound to id 9 ignores a bitmap
                // sent for entry id 7.
                if (cardItemBinding != null && cardItemBinding.icon != null && cardItemBinding.itemId == ((WatchFaceCustomItem) entry.getValue()).id) {
                    watchFaceCustomViewHolder.binding.icon.setImageBitmap(bitmap);
                    CardItemBinding boundItemBinding = watchFaceCustomViewHolder.binding;
                    long imageId = ((WatchFaceCustomItem) entry.getValue()).id;
                    // The cast expects the binding to be a CardItemBindingImpl. Any other
                    // CardItemBinding would throw here, after the bitmap has already been set.
                    CardItemBindingImpl cardItemBindingImpl = (CardItemBindingImpl) boundItemBinding;
                    // The same id is written back, then the pending bindings are run.
                    cardItemBindingImpl.itemId = imageId;
                    // Forces the queued binding updates to run now instead of on the next frame.
                    watchFaceCustomViewHolder.binding.executePendingBindings();
                    return;
                }
                return;
            case 12:
                ResourceImageRowViewHolder resourceImageRowViewHolder = (ResourceImageRowViewHolder) this.first;
                WatchFaceResourceItem watchFaceResource2 = (WatchFaceResourceItem) this.second;
                Drawable drawable = (Drawable) this.third;
                // The adapter reaches its fragment through a Reference. If that reference is null
                // or has been cleared, the drawable is dropped and nothing is touched.
                Reference reference = resourceImageRowViewHolder.adapter.fragmentRef;
                if (reference == null || reference.get() == null) {
                    return;
                }
                CardActionsBinding cardActionsBinding = resourceImageRowViewHolder.binding;
                // This is an identity test (==), not equals: the drawable is set only if the row
                // is still bound to the exact object passed in second.
                if (cardActionsBinding != null && cardActionsBinding.viewModel == watchFaceResource2) {
                    cardActionsBinding.iconView.setImageDrawable(drawable);
                    return;
                }
                return;
            case 13:
                ResourceImageViewHolder resourceImageViewHolder = (ResourceImageViewHolder) this.first;
                WatchFaceElementResource watchFaceElementResource = (WatchFaceElementResource) this.second;
                Drawable drawable2 = (Drawable) this.third;
                Reference reference2 = resourceImageViewHolder.adapter.fragmentRef;
                if (reference2 == null || reference2.get() == null) {
                    return;
                }
                CardActionBinding cardActionBinding = resourceImageViewHolder.binding;
                // As in case 12, the presenter must be the very same object passed in second, or
                // the drawable is dropped.
                if (cardActionBinding != null && cardActionBinding.presenter == watchFaceElementResource) {
                    cardActionBinding.iconView.setImageDrawable(drawable2);
                    return;
                }
                return;
            case 14:
                WatchFaceViewHolder watchFaceViewHolder = (WatchFaceViewHolder) this.first;
                Map.Entry entry2 = (Map.Entry) this.second;
                Bitmap bitmap2 = (Bitmap) this.third;
                BaseBinding baseBinding = watchFaceViewHolder.binding;
                // This mirrors case 11 but uses secondIcon and compares the entry id against
                // dirtyFlags. The same value is then written back to dirtyFlags through the
                // ItemCardBinding cast, before the pending bindings run.
                if (baseBinding != null && baseBinding.secondIcon != null && baseBinding.dirtyFlags == ((WatchFaceCustomItem) entry2.getValue()).id) {
                    watchFaceViewHolder.binding.secondIcon.setImageBitmap(bitmap2);
                    BaseBinding boundBaseBinding = watchFaceViewHolder.binding;
                    long faceImageId = ((WatchFaceCustomItem) entry2.getValue()).id;
                    ItemCardBinding itemCardBinding = (ItemCardBinding) boundBaseBinding;
                    itemCardBinding.dirtyFlags = faceImageId;
                    watchFaceViewHolder.binding.executePendingBindings();
                    return;
                }
                return;
            case 15:
                WatchFaceMainFragment.importZipFile((WatchFaceMainFragment) this.first, (Uri) this.second, (String) this.third);
                return;
            case 16:
                AdFragment adFragment = (AdFragment) this.first;
                AdMobHandler adMobHandler = (AdMobHandler) this.second;
                AdRequest.Builder builder = (AdRequest.Builder) this.third;
                // 0 is View.VISIBLE. Nothing happens unless the fragment view is active and the
                // handler's banner view exists (createAdView), which is then shown and loaded.
                if (adFragment.isViewActive() && adMobHandler.createAdView() != null) {
                    adMobHandler.createAdView().setVisibility(0);
                    BaseAdView baseAdView = adMobHandler.bannerAd;
                    if (baseAdView != null) {
                        baseAdView.loadAd(builder.build());
                    }
                }
                return;
            case 17:
                UnityAds.throws_((IUnityAdsShowListener) this.first, (String) this.second, (Throwable) this.third);
                return;
            case 18:
                LocationPermissionObserver locationPermissionObserver = (LocationPermissionObserver) this.first;
                MapView mapView = (MapView) this.second;
                Bundle bundle = (Bundle) this.third;
                WeatherLocationFragment weatherLocationFragment = locationPermissionObserver.locationFragment;
                // The map is adopted only once the binding exists and the view is active. onCreate
                // must precede getMapAsync, and the fragment itself receives the map callback.
                if (weatherLocationFragment.binding != null && weatherLocationFragment.isViewActive()) {
                    weatherLocationFragment.mapView = mapView;
                    mapView.onCreate(bundle);
                    weatherLocationFragment.mapView.getMapAsync(weatherLocationFragment);
                    return;
                }
                return;
            case 19:
                // Cases 19 to 22 forward their slots to library entry points. In case 21, first is
                // the receiver of the call, not an argument.
                J0.a((J0) this.first, (PluginErrorDetails) this.second, (String) this.third);
                return;
            case 20:
                io.appmetrica.analytics.impl.b0_2.a((io.appmetrica.analytics.impl.b0_2) this.first, (Context) this.second, (AppMetricaLibraryAdapterConfig) this.third);
                return;
            case 21:
                ((s1_2) this.first).b((Context) this.second, (AppMetricaConfig) this.third);
                return;
            case 22:
                BidMachine.default_((BidTokenCallback) this.first, (Context) this.second, (AdPlacementConfig) this.third);
                return;
            case 23:
                Context context = (Context) this.first;
                PAGConfig pagConfig = (PAGConfig) this.second;
                NetworkInitializationCallback networkInitializationCallback = (NetworkInitializationCallback) this.third;
                try {
                    // Any Throwable from initialisation, Errors included, is caught and passed to
                    // HttpFacade.reportError, so it never escapes run(). The callback is reached
                    // only through the Com1_2 wrapper given to PAGSdk.init.
                    PAGSdk.init(context, pagConfig, new io.bidmachine.ads.networks.pangle.Com1_2(networkInitializationCallback));
                } catch (Throwable throwable) {
                    HttpFacade.reportError(throwable);
                }
                return;
            case 24:
                io.bidmachine.media3.exoplayer.con_2 exoOwner = (io.bidmachine.media3.exoplayer.con_2) this.first;
                ImmutableList.Builder builder2 = (ImmutableList.Builder) this.second;
                ParamsHolder paramsHolder = (ParamsHolder) this.third;
                EventCollector candidateHolder = exoOwner.extends_;
                // build() is called once, and that one list feeds both the copy and the
                // first-element lookup below.
                List candidateList = builder2.build();
                CandidateSelector candidateSelector = candidateHolder.d;
                Scheduler scheduler = candidateHolder.g;
                // getClass() on a null reference throws NullPointerException, so these two calls
                // stop the task before any selector field is written.
                scheduler.getClass();
                candidateSelector.getClass();
                candidateSelector.candidates = ImmutableList.copyOf(candidateList);
                // With an empty list, candidates becomes empty, but firstCandidate and
                // secondCandidate keep their earlier values. With [a, b], firstCandidate becomes a
                // and secondCandidate becomes the ParamsHolder from third, not b.
                if (!candidateList.isEmpty()) {
                    candidateSelector.firstCandidate = (ParamsHolder) candidateList.get(0);
                    // third has to be non-null only when the list is not empty.
                    paramsHolder.getClass();
                    candidateSelector.secondCandidate = paramsHolder;
                }
                // The fallback is chosen only once. After it is set, later runs keep it even if
                // the candidate list changes.
                if (candidateSelector.fallbackCandidate == null) {
                    candidateSelector.fallbackCandidate = CandidateSelector.select(scheduler, candidateSelector.candidates, candidateSelector.firstCandidate, candidateSelector.pool);
                }
                // rebuildMap runs on every path, whether or not the list was empty. Its argument
                // comes from the scheduler cast to lpt4.
                candidateSelector.rebuildMap(((io.bidmachine.media3.exoplayer.lpt4) scheduler).private__2());
                return;
            case 25:
                Context context2 = (Context) this.first;
                String str = (String) this.second;
                io.bidmachine.util.com3_2 resultCallback = (io.bidmachine.util.com3_2) this.third;
                // A null context throws NullPointerException here, before anything else is called.
                context2.getClass();
                // com2_2.while_ is evaluated on the thread running this task while the arguments
                // are built. Only after that is the kind 13 AudioActionTask created with the
                // callback and that result, and passed to lpt7_2.throws_.
                io.bidmachine.util.lpt7_2.throws_(new AudioActionTask(13, resultCallback, io.bidmachine.util.com2_2.while_(context2, com.bumptech.glide.com3_2.break_(str))));
                return;
            case 26:
                io.sentry.android.replay.screenshot.lpt1 strategy = (io.sentry.android.replay.screenshot.lpt1) this.first;
                io.sentry.android.replay.viewhierarchy.com6_2 viewNode = (io.sentry.android.replay.viewhierarchy.com6_2) this.second;
                AtomicBoolean atomicBoolean = strategy.strictfp_;
                u5 sentryOptions = strategy.default_;
                Bitmap bitmap3 = strategy.while_;
                // If the strategy is closed or its bitmap has been recycled, the case logs at
                // debug level and stops, so nothing draws into a recycled bitmap.
                if (atomicBoolean.get() || bitmap3.isRecycled()) {
                    sentryOptions.getLogger().package__2(SentryLevel.DEBUG, "PixelCopyStrategy is closed, skipping masking");
                    return;
                }
                // maskRects starts empty on each run and is handed, with the canvas, to the com5_2
                // object that viewNode.throws_ receives. A Canvas built on a bitmap draws directly
                // into it, and Android requires that bitmap to be mutable.
                ArrayList<Rect> maskRects = new ArrayList<>();
                Canvas canvas = new Canvas(bitmap3);
                canvas.setMatrix((Matrix) strategy.package__2.getValue());
                viewNode.throws_(new io.sentry.android.replay.screenshot.com5_2(strategy, maskRects, canvas));
                sentryOptions.getReplayController().getClass();
                // The bitmap is passed on only after the node walk returns. Then private__2 is set
                // and continue_ is cleared, in that order.
                strategy.throws_.return_(bitmap3);
                strategy.private__2.set(true);
                strategy.continue_.set(false);
                return;
            case 27:
                u5 cacheOptions = ((io.sentry.cache.com8_2) this.first).throws_;
                i6_2 trace = (i6_2) this.second;
                j3_2 scope = (j3_2) this.third;
                // A null trace is replaced by one built from the scope's propagation fields, using
                // the literal "default" and with i set to "auto", so finally_ never receives null.
                if (trace == null) {
                    a3_2 propagation = scope.implements_;
                    i6_2 defaultTrace = new i6_2(propagation.throws_, propagation.default_, "default", null);
                    defaultTrace.i = "auto";
                    trace = defaultTrace;
                }
                // The trace is written with the names ".scope-cache" and "trace.json" and the
                // options taken from the cache object.
                io.sentry.cache.com2_2.finally_(cacheOptions, trace, ".scope-cache", "trace.json");
                return;
            case 28:
                WorkoutAdapter workoutSyncer = (WorkoutAdapter) this.first;
                AppDatabase appDatabase = (AppDatabase) this.second;
                DailyPeriodModel dailyPeriodModel = (DailyPeriodModel) this.third;
                // Room's DBUtil.performBlocking runs the block on the calling thread. Here the
                // block is read-only (true), runs outside a transaction (false), and is built from
                // dailyPeriodModel.id with kind 9. It must return a row, because workoutEntity.id
                // is read right after and a null would throw.
                WorkoutEntity workoutEntity = (WorkoutEntity) androidx.room.util.DBUtil.performBlocking(appDatabase.activityDao().database, true, false, new androidx.work.impl.model.com8_2(dailyPeriodModel.id, 9));
                // entriesAfter is read before the write below, so it reflects the table as it
                // stood before DatabaseAction ran.
                List<WorkoutEntity> entriesAfter = appDatabase.activityDao().getEntriesAfter(workoutEntity.id);
                DataDao dataDao = appDatabase.activityDao();
                WorkoutEntity[] workoutEntityArr = {workoutEntity};
                ((Integer) androidx.room.util.DBUtil.performBlocking(dataDao.database, false, true, new DatabaseAction(2, dataDao, workoutEntityArr))).getClass();
                // Follow-up work is posted to dbHolder's main-thread executor as a kind 15 task.
                // It carries the adapter, the database, the entity and the entriesAfter list read
                // earlier.
                AppDatabase.dbHolder.mainThread.execute(new com.vungle.ads.internal.load.Com1_2(workoutSyncer, appDatabase, workoutEntity, entriesAfter, 15));
                return;
            default:
                AppDatabase appDatabase2 = (AppDatabase) this.first;
                WorkoutEntity workoutEntity2 = (WorkoutEntity) this.second;
                List<WorkoutEntity> list = (List) this.third;
                // Every type not matched above lands here. The entity is inserted again before the list
                // is inserted.
                appDatabase2.activityDao().insertWorkout(workoutEntity2);
                appDatabase2.activityDao().insertAll(list);
                return;
        }
    }
}
