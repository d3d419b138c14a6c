package app.device;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.EnumMap;

import hu.selronia.tibowa.WatchException;

/**
 * What the connection (MiBandSupport) asks of a watch model's protocol, the device info of
 * DeviceCapabilities: where each command is written (functionData), how a command is split and
 * built, how the model authenticates, and what its notifications mean.
 */
public abstract class BaseWatchSupport {
    public final EnumMap<CommandType, GattWriteRequest> functionData = new EnumMap<>(CommandType.class);

    /** Handles a notification of the watch; the callback already holds its value as responseValue. */
    public abstract boolean onCharacteristicChanged(MiBandSupport.MiBandBluetoothGattCallback callback, BluetoothGattCharacteristic characteristic);

    public abstract boolean onCharacteristicRead(MiBandSupport.MiBandBluetoothGattCallback callback, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

    /** Splits one command and its expected reply into writes of the payload size. */
    public abstract byte[][][] createChunks(byte[] dataBytes, byte[] checkBytes);

    /** The writes (command, expected reply) of a command that carries a value. */
    public abstract byte[][][] buildCommandChunks(CommandType commandType, String value);

    public abstract boolean verifyAuthentication(MiBandSupport support);

    public abstract void handleAuthResponse(MiBandSupport support);

    public abstract void setDeviceFlag(MiBandSupport support, boolean enable) throws WatchException;

    public abstract void onWriteSuccess(MiBandSupport support, CommandType commandType, byte[] reply);

    /** A reply is the expected one when it starts with the expected bytes. */
    public boolean isExpectedResponse(MiBandSupport.MiBandBluetoothGattCallback callback, byte[] expected) {
        if (expected == null) {
            return true;
        }
        final byte[] response = callback != null ? callback.responseValue : null;
        if (response == null || response.length < expected.length) {
            return false;
        }
        for (int i = 0; i < expected.length; i++) {
            if (response[i] != expected[i]) {
                return false;
            }
        }
        return true;
    }
}
