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
public abstract class BaseWatchSupport implements StepFactors {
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

    /** Readies the watch's connection for a file transfer (enable) or returns it to normal afterwards. */
    public abstract boolean updateConnection(MiBandSupport support, boolean enable);

    /** Whether the model speaks the newer protocol (its dial parameters are read from the watch). */
    public abstract boolean isNewProtocol();

    /** Turns the watch's data-fetch notification on or off before and after a fetch of the type. */
    public abstract boolean fetchData(MiBandSupport support, MeasurementType measurementType, boolean enable);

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

    // ---- the commands as the older services ask for them (their CommandEncoder): each gives the
    // writes as one flat list, command then expected reply ----

    /** Replacements of emoticons by text the watch shows; a model fills it. */
    public final android.util.ArrayMap<java.util.regex.Pattern, String> emoticonPatterns = new android.util.ArrayMap<>();

    public static byte[][] flatten(byte[][][] writes) {
        if (writes == null) {
            return null;
        }
        byte[][] flat = new byte[writes.length * 2][];
        for (int i = 0; i < writes.length; i++) {
            flat[2 * i] = writes[i][0];
            flat[2 * i + 1] = writes[i][1];
        }
        return flat;
    }

    /** The characters this model cannot show. */
    public abstract java.util.regex.Pattern getUnreadablePattern();

    public abstract byte[] encodeText(AppPreferences preferences, String text, int maxChars, int maxBytes);

    public abstract byte[][] encodeUserInfo(CommandType function);

    public abstract byte[][] encodeCurrentTime(CommandType function);

    public abstract byte[][] encodeTimeFormat(CommandType function);

    public abstract byte[][] encodeDistanceUnit(CommandType function);

    public abstract byte[][] encodeLanguage(CommandType function);

    public abstract byte[][] encodeGoal(CommandType function);

    public abstract byte[][] encodeSedentary(CommandType function);

    public abstract byte[][] encodeDnd(CommandType function);

    public abstract byte[][] encodeLiftWrist(CommandType function, String mode);

    public abstract byte[][] encodeHeartRate(CommandType function, String mode);

    public abstract byte[][] encodeWeather(CommandType function);

    /** One alarm slot: enabled null clears it. */
    public abstract byte[][] encodeAlarm(CommandType function, Boolean enabled, int slot, int hour, int minute, boolean sunday, boolean monday, boolean tuesday, boolean wednesday, boolean thursday, boolean friday, boolean saturday);

    /** The phone's music state for the watch; null when the model shows none (nothing is sent). */
    public abstract byte[][] encodeMusicState(CommandType function, Object musicState);

    /** The watch's firmware revision as it reports it, or null. */
    public abstract String readFirmware(android.content.Context context) throws WatchException;

    /** The set-up of a newly connected watch. */
    public abstract void initDevice(MiBandSupport support, DeviceCapabilities capabilities) throws InterruptedException;

    /** The set-up of a watch that runs on its own (not through its maker's app). */
    public abstract void initDeviceSet(MiBandSupport support, DeviceCapabilities capabilities);

    /** A message (title and body) shown on the watch as an alert of the given kind. */
    public abstract boolean sendAppNotification(MiBandSupport support, CommandType function, android.content.Intent intent, hu.selronia.tibowa.db.NotificationGroupEntity group, byte[] dataBytes, byte[] checkBytes);

    // Watch-face members: what the model's screen takes and how a face is packed for it.

    /** How many of the element the model's faces can hold; 0 when it has none. */
    public abstract int getElementCount(watchface.WatchElement element);

    public abstract boolean hasElement(watchface.WatchElement element);

    /** An element whose place the user cannot move. */
    public abstract boolean isFixed(watchface.WatchElement element);

    /** The element's pixels as 3-byte RGB rather than 2-byte RGB565. */
    public abstract boolean isRgbEncoded(watchface.WatchElement element);

    /** The element's frames stored first to last (else last to first). */
    public abstract boolean isForwardFrames(watchface.WatchElement element);

    /** Frames of a rotating hand; 0 when hands are drawn by the watch. */
    public abstract int getRotationFrameCount();

    /** The block the element sizes are rounded to. */
    public abstract android.util.Size getBlockSize();

    public abstract float getScaleFactor();

    public abstract boolean isTopLeftAligned();

    /** The element's icon as the model shows it. */
    public abstract android.graphics.drawable.Drawable getElementDrawable(watchface.WatchElement element, android.graphics.drawable.Drawable drawable);

    /** The face's element bitmaps packed in the model's file format. */
    public abstract byte[] encodeWatchFace(java.util.ArrayList bitmaps, hu.selronia.tibowa.uimanager.LocaleFormats formats, int dialGravity, String name);
}
