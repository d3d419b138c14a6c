/*
 * Runs one of several background jobs on the single stored object b, chosen by final_, and
 * packages each job as a Callable. Most branches cast b to one type and return one lookup: an id
 * from IdGenerator, a Room row reloaded by id through DBUtil.performBlocking, or a Firebase or
 * ad-SDK read. A few branches do more. Case 2 deletes and resets a Firebase installation, case 7
 * writes an activity row or loads a workout, and case 8 renders a watch-face binary and decides
 * whether to stage it for upload. Any final_ outside 0 to 15 takes the default branch.
 */
package androidx.work.impl.utils;

import android.view.WindowManager;

import androidx.paging.k_2;
import androidx.work.impl.model.com8_2;

import app.device.AppContext;
import app.device.AppState;
import app.device.FileType;
import app.device.Transport;
import app.device.StringDecoder;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import app.dispatch2.MultiTaskRunnable;

import app.ui.binding.WatchFaceListBinding;

import hu.selronia.tibowa.db.ActivityEntity;
import hu.selronia.tibowa.db.AlarmEntity;
import hu.selronia.tibowa.db.DaoDispatchFunctionD;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.DatabaseAction;
import hu.selronia.tibowa.db.DndEntity;
import hu.selronia.tibowa.db.ReminderEntity;
import hu.selronia.tibowa.db.SleepEntity;
import hu.selronia.tibowa.db.WorkoutEntity;
import hu.selronia.tibowa.ui.RewardedAdDialogFragment;
import hu.selronia.tibowa.ui.watch_face.EditorEndAction;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditorFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceMainFragment;
import hu.selronia.tibowa.uimanager.BinaryFormat;
import hu.selronia.tibowa.uimanager.LocaleFormatsFactory;
import hu.selronia.tibowa.uimanager.WatchFaceManager;

import io.appmetrica.analytics.impl.U;
import io.appmetrica.analytics.impl.w0_2;
import io.sentry.t_2;

import java.time.Instant;
import java.time.temporal.ChronoUnit;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

import webview.ReplyProxyWrapper;

import yads.oq2;

/**
 * Runs one of several background tasks on {@code b}, chosen by {@code final_}.
 */
public final class com3_2 implements Callable {
    /**
     * Selects the branch in call. The values 0 to 15 each pick a case, and any other value picks
     * the default branch, which expects a WorkoutEntity.
     */
    public final int final_;
    /**
     * Target of the chosen job. Its runtime type must match the cast in the selected branch, or
     * call throws ClassCastException.
     */
    public final Object b;

    public com3_2(Object obj, int i) {
        final_ = i;
        b = obj;
    }

    @Override
    public final Object call() throws FirebaseInstallationsException, IOException {
        int kind = this.final_;
        // Only case 7 assigns this. It stays null when that branch writes an activity or when the
        // settings are not ready.
        Object[] result = null;
        switch (kind) {
            case 0:
                return ((IdGenerator) this.b).nextAlarmManagerId();
            case 1:
                {
                    ReminderEntity reminder = (ReminderEntity) this.b;
                    DataDao dao = AppContext.instance.getDatabase().activityDao();
                    long id = reminder.getId();
                    // The row is looked up again by the reminder's id through a blocking call with
                    // the flags true, false. The read branches for cases 12, 14 and 15 use the
                    // same flags.
                    return (ReminderEntity) androidx.room.util.DBUtil.performBlocking(dao.database, true, false, new com8_2(id, 2));
                }
            case 2:
                {
                    FirebaseInstallations installations = (FirebaseInstallations) this.b;
                    FirebaseApp app = installations.throws_;
                    Object lock = FirebaseInstallations.strictfp_;
                    installations.private__2(null);
                    PersistedInstallationEntry entry = installations.finally_();
                    // Only a registered entry triggers the remote delete, which uses the app's API
                    // key and project id along with the entry's id and refresh token. An
                    // unregistered entry skips the network call.
                    if (entry.isRegistered()) {
                        installations.default_.deleteFirebaseInstallation(app.getOptions().getApiKey(),
                                entry.getFirebaseInstallationId(), app.getOptions().getProjectId(),
                                entry.getRefreshToken());
                    }
                    // The entry is stored back without its generated id whether or not the delete
                    // ran. If the delete throws, the exception leaves call before this step.
                    installations.super_(entry.withNoGeneratedFid());
                    return null;
                }
            case 3:
                // Returns the remote-config instance for the namespace "firebase".
                return ((RemoteConfigComponent) this.b).get("firebase");
            case 4:
                // Reads the stored config container. An IOException here propagates out of call,
                // which declares it.
                return ((ConfigStorageClient) this.b).read();
            case 5:
                return UnclosedAdDetector.default_((UnclosedAdDetector) this.b);
            case 6:
                {
                    JsReplyProxyBoundaryInterface proxy = (JsReplyProxyBoundaryInterface) this.b;
                    return new ReplyProxyWrapper(proxy);
                }
            case 7:
                {
                    ActivityEntity activity = (ActivityEntity) this.b;
                    // A non-negative id names an activity row, which is written back with the
                    // flags false, true. The Integer result is only dereferenced, and result stays
                    // null.
                    if (activity.id >= 0L) {
                        DataDao dao = AppContext.instance.getDatabase().activityDao();
                        ((Integer) androidx.room.util.DBUtil.performBlocking(dao.database, false, true, new DaoDispatchFunctionD(dao, activity, 0)))
                                .getClass();
                    } else if (AppState.instance.settings.getStatus().isReady()) {
                        // A negative value refers to a workout by its negated id.
                        DataDao dao = AppContext.instance.getDatabase().activityDao();
                        // Turns the negative reference back into a workout id. For example, an
                        // activity id of -42 loads workout 42.
                        long workoutId = activity.id * -1L;
                        WorkoutEntity workout = (WorkoutEntity) androidx.room.util.DBUtil.performBlocking(dao.database, true, false, new com8_2(workoutId, 9));
                        // The later entries are read before the workout update below, so the list
                        // reflects the rows as they were before that write.
                        List list = AppContext.instance.getDatabase().activityDao().getEntriesAfter(workout.id);
                        DataDao updateDao = AppContext.instance.getDatabase().activityDao();
                        WorkoutEntity[] workouts = {workout};
                        ((Integer) androidx.room.util.DBUtil.performBlocking(updateDao.database, false, true,
                                new DatabaseAction(2, updateDao, workouts))).getClass();
                        // The caller receives the workout and its later entries as a two-element
                        // array.
                        result = new Object[]{workout, list};
                    }
                    return result;
                }
            case 8:
                {
                    WatchFaceEditorFragment fragment = (WatchFaceEditorFragment) this.b;
                    // Without an adapter nothing is rendered; only loadFuture is cleared at the
                    // end.
                    if (fragment.adapter != null) {
                        byte[] bin;
                        try {
                            // Renders the file named by the selected item's key inside the
                            // watch-face directory. Any exception is logged and treated as a
                            // missing binary.
                            bin = WatchFaceManager.renderWatchFace(fragment.getContext(), fragment.loadFuture, LocaleFormatsFactory.createDefault(),
                                    new File(WatchFaceManager.getWatchFaceDir(), (String) fragment.adapter.selectedItem.getKey()));
                        } catch (Exception e) {
                            AppContext.instance.logError("createBinFromTbwf", e);
                            bin = null;
                        }
                        Future future = fragment.loadFuture;
                        // A null or cancelled loadFuture means the load was abandoned. In that
                        // case the render result is dropped without touching the UI.
                        if (future != null && !future.isCancelled()) {
                            if (bin != null) {
                                WatchFaceListBinding binding = fragment.binding;
                                // Visibility 0 is View.VISIBLE, so only a shown card gets the
                                // preview and upload handling.
                                if (binding != null && binding.card.getVisibility() == 0) {
                                    if (fragment.isViewActive()) {
                                        // The preview is posted to the view's message queue so
                                        // that it runs on the UI thread.
                                        fragment.getView().post(new MultiTaskRunnable(29, fragment, bin));
                                    }
                                    // A listener left by an earlier pass is notified with true and
                                    // cleared before a new one can be set further down.
                                    k_2 listener = fragment.pendingPagingListener;
                                    if (listener != null) {
                                        listener.instanceof_(fragment, true);
                                        fragment.pendingPagingListener = null;
                                    }
                                    // Staging is skipped if the view is inactive, the binding is
                                    // gone or the state is already saved.
                                    if (fragment.isViewActive() && fragment.binding != null && !fragment.isStateSaved()) {
                                        long lastUploadTime = fragment.getPrefs().getLong("pref_watch_face_upload_last_time", 0L);
                                        // A stored time of 0 means no upload was recorded, so the
                                        // daily-limit check is skipped.
                                        if (lastUploadTime != 0L) {
                                            fragment.getPrefs().isPurchased();
                                            if (1 == 0) {
                                                Instant now = Instant.ofEpochMilli(((WatchFaceMainFragment) fragment.getParentFragment())
                                                        .getLastTime());
                                                ChronoUnit unit = ChronoUnit.DAYS;
                                                // Compares days truncated in UTC. For example, an
                                                // upload at 23:00 and a parent time of 01:00 the
                                                // next day fall on different days, so the limit does
                                                // not apply.
                                                if (now.truncatedTo(unit)
                                                        .equals(Instant.ofEpochMilli(lastUploadTime).truncatedTo(unit))
                                                        && fragment.getPrefs().getRemainingUploads() <= 0) {
                                                    fragment.getView().post(new EditorEndAction(fragment, 3));
                                                    try {
                                                        int identifier = fragment.getResources()
                                                                .getIdentifier(StringDecoder.decode(new byte[]{}, ""), "string",
                                                                fragment.getContext().getPackageName());
                                                        Snackbar.make(fragment.getView(), fragment.getString(identifier), Snackbar.LENGTH_LONG)
                                                                .show();
                                                    } catch (Exception ignored) {
                                                        // The message is optional; failing to show it is not an error.
                                                    }
                                                    // The rewarded-ad dialog is shown only when one is
                                                    // not already showing, which avoids stacking
                                                    // duplicates.
                                                    if (RewardedAdDialogFragment.isNotShowing(fragment.getParentFragmentManager())) {
                                                        RewardedAdDialogFragment.newInstance(fragment)
                                                                .showDialog(fragment.getParentFragmentManager());
                                                    }
                                                    // Clears loadFuture before this early return, just
                                                    // as the normal exit at the end of the case does.
                                                    fragment.loadFuture = null;
                                                    return null;
                                                }
                                            }
                                        }
                                        // Writes the binary to a temporary file. The returned path
                                        // is handed to the pending listener created below.
                                        String path = Transport.writeTempFile(fragment.getContext(), bin);
                                        Map.Entry entry = fragment.adapter.selectedItem;
                                        // Records the selected key as the upload id, or removes
                                        // any earlier id when the key is null.
                                        if (entry != null) {
                                            String key = (String) entry.getKey();
                                            if (key != null) {
                                                fragment.getPrefs().putString("pref_watch_face_upload_id", key);
                                            } else {
                                                fragment.getPrefs().remove("pref_watch_face_upload_id");
                                            }
                                        }
                                        // This listener is notified at the listener check above on
                                        // a later successful pass of this branch.
                                        fragment.pendingPagingListener = new k_2(fragment, FileType.WATCH_FACE,
                                                ((WatchFaceMainFragment) fragment.getParentFragment()).getLastTime(), path);
                                    }
                                }
                            } else if (fragment.getView() != null && fragment.binding != null) {
                                // Rendering failed while the view and binding still exist, so end
                                // action 2 is posted instead of a preview.
                                fragment.getView().post(new EditorEndAction(fragment, 2));
                            }
                        }
                    }
                    // Every path through case 8 clears loadFuture, either here or before the early
                    // return.
                    fragment.loadFuture = null;
                    return null;
                }
            case 9:
                return U.e((U) this.b);
            case 10:
                return ((w0_2) this.b).p();
            case 11:
                {
                    t_2 cache = (t_2) this.b;
                    try {
                        cache.super_.getClass();
                        // Resolves the local host's canonical name and sets the next refresh time
                        // to the current time plus throws_ milliseconds.
                        cache.default_ = InetAddress.getLocalHost().getCanonicalHostName();
                        cache.extends_ = System.currentTimeMillis() + cache.throws_;
                    } finally {
                        // Cleared in finally, so the flag is reset even when the host lookup
                        // throws.
                        cache.finally_.set(false);
                    }
                    return null;
                }
            case 12:
                {
                    AlarmEntity alarm = (AlarmEntity) this.b;
                    DataDao dao = AppContext.instance.getDatabase().activityDao();
                    long id = alarm.getId();
                    return (AlarmEntity) androidx.room.util.DBUtil.performBlocking(dao.database, true,
                            false, new com8_2(id, 5));
                }
            case 13:
                return oq2.a((WindowManager) this.b);
            case 14:
                {
                    DndEntity dnd = (DndEntity) this.b;
                    DataDao dao = AppContext.instance.getDatabase().activityDao();
                    long id = dnd.getId();
                    return (DndEntity) androidx.room.util.DBUtil.performBlocking(dao.database, true, false, new com8_2(id, 3));
                }
            case 15:
                {
                    SleepEntity sleep = (SleepEntity) this.b;
                    DataDao dao = AppContext.instance.getDatabase().activityDao();
                    long id = sleep.id;
                    return (List) androidx.room.util.DBUtil.performBlocking(dao.database, true, false, new com8_2(id, 14));
                }
            default:
                {
                    WorkoutEntity workout = (WorkoutEntity) this.b;
                    // Any final_ outside 0 to 15 reaches this branch. It reads the entries after
                    // the workout's id without the update that case 7 performs.
                    return AppContext.instance.getDatabase().activityDao().getEntriesAfter(workout.id);
                }
        }
    }
}
