package app.device;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.common.MainActivityRefresher;

import hu.selronia.haylou.hello.ui.settings.SettingsFragment;

import java.lang.ref.WeakReference;

/**
 * The settings screen's receiver for a state the system changes outside the app. Kind 4 follows
 * the exact-alarm permission; the fragment form follows the watch's bond state. Either change has
 * the settings refreshed, so that the check boxes show the new state.
 */
public final class StateReceiver extends BroadcastReceiver {
    public final int kind;
    public WeakReference<SettingsFragment> fragmentReference;

    public StateReceiver(int kind) {
        this.kind = kind;
    }

    public StateReceiver(SettingsFragment fragment) {
        this.kind = 0;
        this.fragmentReference = new WeakReference<>(fragment);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SettingsFragment fragment = fragmentReference == null ? null : fragmentReference.get();
        if (fragment == null || !fragment.isAdded() || fragment.getView() == null) return;
        if (kind == 4) {
            if (!"android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED".equals(intent.getAction())) return;
        } else {
            // Only a finished change counts: bonding still under way is left to its next broadcast.
            int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
            if (state != BluetoothDevice.BOND_BONDED && state != BluetoothDevice.BOND_NONE) return;
        }
        fragment.getView().post(new MainActivityRefresher(fragment, 0));
    }
}
