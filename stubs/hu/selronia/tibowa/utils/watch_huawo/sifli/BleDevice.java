/* Stand-in for the bundled SiFli watch SDK's device record (not in the tree); called members only. */
package hu.selronia.tibowa.utils.watch_huawo.sifli;

import android.bluetooth.BluetoothDevice;

/** The watch to connect to: the system's device when known, and its address. */
public final class BleDevice {
    public final BluetoothDevice device;
    public final String address;

    public BleDevice(BluetoothDevice device, String address) {
        this.device = device;
        this.address = address;
    }
}
