/*
 * Stores each connected Bluetooth profile proxy in the shared ProfileRegistry.profiles map, keyed
 * by profile id. A disconnect leaves the stored proxy in place.
 */
package ads4;

import android.bluetooth.BluetoothProfile;

public final class BluetoothServiceListener implements BluetoothProfile.ServiceListener {
    public BluetoothServiceListener() {
    }

    @Override // android.bluetooth.BluetoothProfile.ServiceListener
    public final void onServiceConnected(int profile, BluetoothProfile proxy) {
        ProfileRegistry.profiles.put(profile, proxy);
    }

    @Override // android.bluetooth.BluetoothProfile.ServiceListener
    public final void onServiceDisconnected(int profile) {
    }
}
