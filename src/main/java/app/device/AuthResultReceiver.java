package app.device;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.adapter.DelayedSnackbar;
import app.adapter.ResultNotifier;
import app.audio.AudioActionTask;
import app.ui.settings2.ConnectionSettingsFragment;

import com.google.android.material.snackbar.Snackbar;

import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.AndroidBroadcastReceiver;
import hu.selronia.tibowa.ui.alarm.AlarmEditFragment;
import hu.selronia.tibowa.ui.alarm.AlarmFragment;
import hu.selronia.tibowa.ui.reminder.ReminderEditFragment;
import hu.selronia.tibowa.ui.step.StepMainFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceCheckFragment;
import hu.selronia.tibowa.uimanager.TransitionUtils;

import java.lang.ref.WeakReference;

/**
 * Takes the watch service's result broadcast for the screen that waits on it (fragmentRef) and hands it
 * on by kind: 0 the reminder editor and 1 the alarm editor (ResultNotifier), 2 the reminder list, 3 the watch-face page's
 * firmware read, 10 the call contacts editor (AudioActionTask), 11 the connection settings' pairing, 12 the step
 * screen's pull sync (the fetch's phases, FETCH_RESULT).
 * A result without an extra of its own in its sender (set reminder, set contacts) is told by the
 * broadcast's result code, which the sender's PendingIntent.send gives.
 */
public final class AuthResultReceiver extends BroadcastReceiver {
    public final int kind;

    public WeakReference fragmentRef;

    public AuthResultReceiver(int kind) {
        this.kind = kind;
    }

    public AuthResultReceiver(ReminderEditFragment fragment) {
        this(0);
        this.fragmentRef = new WeakReference(fragment);
    }

    public AuthResultReceiver(AlarmEditFragment fragment) {
        this(1);
        this.fragmentRef = new WeakReference(fragment);
    }

    /** The alarm list's swipe sync: its answer is the list's snackbar (as the reminder list's). */
    public AuthResultReceiver(AlarmFragment fragment) {
        this(2);
        this.fragmentRef = new WeakReference(fragment);
    }

    public AuthResultReceiver(WatchFaceCheckFragment fragment) {
        this(3);
        this.fragmentRef = new WeakReference(fragment);
    }

    /** Drops the link to the screen, so a late delivery reaches nothing. */
    public final void cancel() {
        if (fragmentRef != null) {
            fragmentRef.clear();
            fragmentRef = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Object target = fragmentRef != null ? fragmentRef.get() : null;
        if (target == null || intent.getAction() == null) {
            return;
        }
        boolean success = getResultCode() == Activity.RESULT_OK;
        switch (kind) {
            case 0:
                ReminderEditFragment reminderEditFragment = (ReminderEditFragment) target;
                new ResultNotifier(this, success, reminderEditFragment.getActivity(), success, 0).run();
                return;
            case 1:
                new ResultNotifier(this, success, ((AlarmEditFragment) target).getActivity(), success, 1).run();
                return;
            case 2:
                Fragment reminderFragment = (Fragment) target;
                if (reminderFragment.getActivity() != null) {
                    new DelayedSnackbar(reminderFragment.getActivity(), success, 0).run();
                }
                return;
            case 3:
                WatchFaceCheckFragment watchFaceCheckFragment = (WatchFaceCheckFragment) target;
                String firmware = intent.getStringExtra("hu.selronia.haylou.hello.extra.READ_FIRMWARE_RESULT");
                // A manual pull downloads the index again; otherwise a fresh stored index is kept.
                if (firmware != null && watchFaceCheckFragment.binding != null) {
                    WatchFaceCheckFragment.downloadIndex(watchFaceCheckFragment,
                            !watchFaceCheckFragment.binding.refreshLayout.isRefreshing());
                }
                return;
            case 10:
                new AudioActionTask(14, this, success).run();
                return;
            case 11:
                ConnectionSettingsFragment connectionFragment = (ConnectionSettingsFragment) target;
                String result = intent.getStringExtra("com.example.watch.extra.EXTRA_AUTH_RESULT");
                if (result == null || connectionFragment.getView() == null) {
                    return;
                }
                // One result per registration: the next pairing registers again.
                connectionFragment.unregisterAuthReceiver();
                switch (result) {
                    case "com.example.watchapp.action.AUTH_RESULT_ENUM_REQUEST_ERROR":
                        Snackbar.make(connectionFragment.getView(), R.string.scan_device_request_error, Snackbar.LENGTH_LONG).show();
                        break;
                    case "com.example.watch.extra.AUTH_RESULT_ENUM_PAIR_SUCCESS":
                        Snackbar.make(connectionFragment.getView(), connectionFragment.getString(R.string.feedback_pair_success,
                                DeviceService.getDeviceMode(AppContext.instance.getPreferences(null))), Snackbar.LENGTH_LONG).show();
                        AndroidBroadcastReceiver.sendConnectionClose(AppContext.instance);
                        AndroidBroadcastReceiver.sendStateChangedOn(AppContext.instance, null, null, true, true, true);
                        break;
                    case "com.example.watch.extra.AUTH_RESULT_ENUM_PAIR_ERROR":
                        Snackbar.make(connectionFragment.getView(), connectionFragment.getString(R.string.scan_device_feedback_pair_error,
                                DeviceService.getDeviceMode(AppContext.instance.getPreferences(null))), Snackbar.LENGTH_LONG).show();
                        break;
                }
                return;
            case 12:
                onStepSyncPhase((StepMainFragment) target, context,
                        (SyncPhase) intent.getSerializableExtra("com.example.tibowa.extra.FETCH_RESULT_STATE"));
                return;
            default:
                return;
        }
    }

    /** The step screen's pull sync: fetches type from the watch and hears the fetch's phases. */
    public AuthResultReceiver(StepMainFragment fragment, MeasurementType type) {
        this(12);
        this.fragmentRef = new WeakReference(fragment);
        ContextCompat.registerReceiver(fragment.requireContext(), this,
                new IntentFilter("com.example.mibandage.action.FETCH_RESULT"), ContextCompat.RECEIVER_NOT_EXPORTED);
        MiBandIntentService.fetch(fragment.requireContext(), type);
    }

    /** Ends the step screen's sync: no later phase is heard and, when asked, the sync overlay goes. */
    public final void detach(StepMainFragment fragment, boolean hideOverlay) {
        cancel();
        fragment.requireContext().unregisterReceiver(this);
        if (hideOverlay) {
            TransitionUtils.hideLoadingOverlay(fragment, fragment.loadingOverlay);
        }
    }

    /** The activity records come first, then the workouts (as the older step screen's sync); the sync ends after those. */
    private void onStepSyncPhase(StepMainFragment fragment, Context context, SyncPhase phase) {
        if (phase != SyncPhase.END) {
            return;
        }
        if (fragment.measurementType == MeasurementType.ACTIVITY) {
            fragment.measurementType = MeasurementType.WORKOUT;
            MiBandIntentService.fetch(context, fragment.measurementType);
            return;
        }
        detach(fragment, true);
        fragment.receiver = null;
        fragment.measurementType = null;
    }
}
