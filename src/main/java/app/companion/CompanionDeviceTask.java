/*
 * Runs one of two steps for a CompanionDeviceActivity, chosen by action. Action 0 starts pairing
 * with the activity's MAC through the shared helper, and any other value finishes the activity
 * with a false result.
 */
package app.companion;

import androidx.core.view.com4_2;

import app.device.AppContext;

import hu.selronia.tibowa.ui.companion_device.CompanionDeviceActivity;

import j$.util.Objects;

/**
 * Task run for a {@code CompanionDeviceActivity}; {@code action} selects
 * which work is done.
 *
 */
public final class CompanionDeviceTask implements Runnable {

    public final int action;
    public final CompanionDeviceActivity activity;

    public CompanionDeviceTask(final CompanionDeviceActivity activity,
                                final int mode) {
        this.action = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                try {
                    // Pairing starts only for a live activity. Any exception is logged rather than
                    // thrown, leaving the activity open with no pairing attempt.
                    if (! activity.isFinishing() && ! activity.isDestroyed()) {
                        final com4_2 helper = CompanionDeviceHolder.helper;
                        helper.startPairing(activity, activity.macAddress, true);
                    }
                } catch (final Exception e) {
                    AppContext.instance.logError("CompanionDeviceActivityonCreate()", e);
                }
                break;
            default:
                Objects.toString(activity.getLifecycle().getCurrentState());
                int defaultResult = CompanionDeviceActivity.defaultResult;
                // Unlike action 0, this branch does not check whether the activity is finishing or
                // destroyed.
                activity.finishWithResult(false);
                break;
        }
    }
}
