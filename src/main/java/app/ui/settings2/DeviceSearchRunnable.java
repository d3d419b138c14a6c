/*
 * Repeating jobs for the watch search dialog, chosen by the type passed in. Type 0 sends a search
 * alert through the intent service and reposts itself every 8 seconds while the dialog is resumed
 * and has a call handler. Any other type repeats every 3 seconds while the dialog has an activity.
 * It requests a signal-strength reading while the broadcast receiver is active; otherwise it sets
 * the strength to 0 and stops the animation.
 */
package app.ui.settings2;

import android.content.Intent;
import android.os.Handler;

import app.device.AlertType;

import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.UIBroadcastReceiver;
import hu.selronia.haylou.hello.ui.main.HaylouSearchDialogFragment;

public final class DeviceSearchRunnable implements Runnable {

    public final int type;
    public final HaylouSearchDialogFragment fragment;

    public DeviceSearchRunnable(HaylouSearchDialogFragment haylouSearchDialogFragment, int i) {
        this.type = i;
        this.fragment = haylouSearchDialogFragment;
    }

    @Override
    public final void run() {
        int i = this.type;
        HaylouSearchDialogFragment haylouSearchDialogFragment = this.fragment;
        switch (i) {
            case 0:
                // Returning here ends the 8-second cycle, because the runnable reposts itself only
                // further down.
                if (!haylouSearchDialogFragment.isResumed() || haylouSearchDialogFragment.callHandler == null) {
                    return;
                }
                Intent intent = new Intent(haylouSearchDialogFragment.getContext(), MiBandIntentService.class);
                intent.setAction(AlertType.ALERT_SEARCH_WATCH.toString());
                // The alert text is the search-alert string filled with the syncing string.
                intent.putExtra("hu.selronia.mibandage.extra.TEXT", haylouSearchDialogFragment.getString(R.string.search_device_alert_text, haylouSearchDialogFragment.getString(R.string.syncing)));
                intent.putExtra("com.example.bandapp.extra.TEXT_CALL_DEFAULT", true);
                MiBandIntentService.startIntent(haylouSearchDialogFragment.getContext(), intent);
                Handler handler = haylouSearchDialogFragment.callHandler;
                // The handler is read again after the alert is sent. If it is null, the cycle ends
                // after this alert.
                if (handler != null) {
                    handler.postDelayed(this, 8000L);
                    return;
                }
                return;
            default:
                if (haylouSearchDialogFragment.getActivity() != null) {
                    if (UIBroadcastReceiver.isReceiving()) {
                        // The read-RSSI intent is built once and reused on later runs.
                        if (haylouSearchDialogFragment.rssiIntent == null) {
                            haylouSearchDialogFragment.rssiIntent = new Intent(haylouSearchDialogFragment.getActivity(), MiBandIntentService.class);
                            haylouSearchDialogFragment.rssiIntent.setAction("hu.selronia.haylou.hello.action.READ_RSSI");
                        }
                        MiBandIntentService.startIntent(haylouSearchDialogFragment.getActivity(), haylouSearchDialogFragment.rssiIntent);
                    } else {
                        haylouSearchDialogFragment.rssi = 0;
                        // The animation goes back to its first frame only if it was running.
                        if (haylouSearchDialogFragment.rssiAnimation.isRunning()) {
                            haylouSearchDialogFragment.rssiAnimation.stop();
                            haylouSearchDialogFragment.rssiAnimation.selectDrawable(0);
                        }
                    }
                    // Without an activity the method returns above without reposting, so the
                    // 3-second cycle stops there or when this handler is null.
                    Handler handler2 = haylouSearchDialogFragment.rssiHandler;
                    if (handler2 != null) {
                        handler2.postDelayed(this, 3000L);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
