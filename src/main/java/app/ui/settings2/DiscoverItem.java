/*
 * Records one Bluetooth device found during discovery, built from the device plus the
 * capabilities, name and state the scanner resolved. equals and hashCode use only the address, so
 * two items for the same device compare equal whatever their name or state.
 */
package app.ui.settings2;

import android.bluetooth.BluetoothDevice;

import app.device.DeviceCapabilities;

import com.google.common.base.Objects;

/**
 * A Bluetooth device found during discovery, identified by its address.
 */
public final class DiscoverItem 
{
    public final String address;
    public final boolean selected;
    public final boolean connected;
    public final int bondState;
    public final int rssi;
    /**
     * name and watchType stay mutable so LeScanner can fill them in once a name arrives. Because
     * address is final, the equality used to find the item stays the same.
     */
    public String name;
    public DeviceCapabilities watchType;
    
    public DiscoverItem( BluetoothDevice device, DeviceCapabilities watchType, String deviceName, boolean selected, boolean connected, int rssi)
    {
        this.address = device.getAddress();
        this.name = deviceName;
        this.watchType = watchType;
        this.selected = selected;
        this.connected = connected;
        // The bond state is read once at construction; later changes on the device are not
        // reflected.
        this.bondState = device.getBondState();
        this.rssi = rssi;
    }

    @Override
    public boolean equals( Object object )
    {
        if ( ! (object instanceof DiscoverItem ) ) return false;
        DiscoverItem another = (DiscoverItem)object;
        return Objects.equal( address, another.address );
    }

    @Override
    public int hashCode()
    {
        return Objects.hashCode( address );
    }

    @Override
    public String toString()
    {
        return "DiscoverItem{" +
                "address=" + address +
                ", name=" + name +
                ", miBandType=" + watchType +
                ", selected=" + selected +
                ", connected=" + connected +
                ", bondState=" + bondState +
                ", rssi=" + rssi +
                '}';
    }
}
