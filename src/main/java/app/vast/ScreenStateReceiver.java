/*
 * Handles broadcasts in one of several ways chosen by mode. The screen modes write a shared
 * screenOn flag while holding the owning monitor's class lock, then walk that monitor's listener
 * map under the map's own lock and call a method on each value's throws_ field. The remaining mode
 * handles Bluetooth ACTION_FOUND broadcasts by reading the device, class, name and signal-strength
 * extras; any exception raised while reading is logged and swallowed.
 */
package app.vast;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Collection;
import java.util.WeakHashMap;

/**
 * One class with three roles, chosen by mode. 0 updates ScreenStateMonitor, 1 updates
 * vast.ScreenStateMonitor, and any other value handles Bluetooth discovery broadcasts.
 */
public final class ScreenStateReceiver extends BroadcastReceiver {

    /**
     * Fixed at construction; ScreenStateMonitor builds its shared instance with mode 0.
     */
    public final int mode;

    public ScreenStateReceiver(int mode) {
        super();
        this.mode = mode;
    }

    private void handleIntent(Context context, Intent intent) {

        // The flag is written under the class lock and released before the listener map is locked,
        // so the new state is already stored when the listeners are called.
        synchronized (vast.ScreenStateMonitor.class) {
            // Any action other than SCREEN_ON, including SCREEN_OFF, sets the flag to false.
            vast.ScreenStateMonitor.screenOn = "android.intent.action.SCREEN_ON".equals(intent.getAction());
        }

        synchronized (vast.ScreenStateMonitor.listeners) {

            Collection ref = vast.ScreenStateMonitor.listeners.values();

            for (io.bidmachine.iab.vast.activity.lpt2 entry : (Collection<io.bidmachine.iab.vast.activity.lpt2>) ref) {
                WeakHashMap listeners = vast.ScreenStateMonitor.listeners;
                entry.throws_.d();
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        switch (mode) {
            case 0: {
                synchronized (ScreenStateMonitor.class) {
                    ScreenStateMonitor.screenOn = "android.intent.action.SCREEN_ON".equals(intent.getAction());
                }

                synchronized (ScreenStateMonitor.listeners) {

                    for (com.ralrero.iab.vast.activity.lpt2 entry : (Collection<com.ralrero.iab.vast.activity.lpt2>) ScreenStateMonitor.listeners.values()) {
                        boolean registered = ScreenStateMonitor.registered;
                        entry.throws_.c();
                    }
                }
                break;
            }
            case 1:
                this.handleIntent(context, intent);
                break;

            default:

                // Only device-found broadcasts are handled here; every other action in this mode
                // is ignored.
                if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                    try {
                        // getExtras can return null when the intent carries no extras, so the loop
                        // is skipped in that case.
                        if (intent.getExtras() != null) {
                            for (String key : intent.getExtras().keySet()) {
                                String.valueOf(intent.getExtras().get(key));
                            }
                        }
                        BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                        BluetoothClass bluetoothClass = (BluetoothClass) intent.getParcelableExtra("android.bluetooth.device.extra.CLASS");
                        String stringExtra = intent.getStringExtra("android.bluetooth.device.extra.NAME");
                        // The value -99 is used when the broadcast carries no signal-strength
                        // extra.
                        int shortExtra = intent.getShortExtra("android.bluetooth.device.extra.RSSI", (short) -99);
                    } catch (Exception e) {
                        Log.e("TiBoWa", "MainDiscoverBottomSheetFragment.onReceive() ", e);
                    }
                }
        }
    }
}
