/*
 * Base for one band model's protocol: each subclass builds the command bytes for its settings,
 * parses its replies and says which GATT characteristics play which role, while this class keeps
 * the shared tables and helpers. Commands are looked up in the functions map, per-record bytes in
 * sections, and the model's limits in config. Large payloads go through createChunksIfNeeded,
 * which cuts them to the connection's maximum payload size; writes are posted to the app handler
 * or, from API 26, sent as a high-priority intent to the band service. Replies split over several
 * notifications are joined by processResponse into the callback's merged-response fields, and the
 * override block at the end maps the connection's older encoder calls onto the abstract builders.
 */
package app.device;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.Size;

import com.google.common.primitives.Bytes;

import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.tibowa.db.AlarmEntity;
import hu.selronia.tibowa.db.NotificationGroupEntity;
import hu.selronia.tibowa.uimanager.LocaleFormats;

import watchface.ImageData;
import watchface.WatchElement;
import app.weather2.UnitSystem;

import java.util.concurrent.ConcurrentHashMap;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.UUID;
import java.util.regex.Pattern;

public abstract class BandProtocol extends BaseWatchSupport {
    public static final UUID PRIMARY_UUID = UUID.fromString("");
    public static final UUID SECONDARY_UUID = UUID.fromString("");
    /**
     * Preset sizes; getSize returns the empty one unless a subclass overrides it.
     */
    public static final Size EMPTY_SIZE = new Size(0, 0);
    public static final Size SMALL_SIZE = new Size(2, 2);
    public static final Size MEDIUM_SIZE = new Size(4, 2);
    /**
     * This is the map the base class already holds, not a copy, so entries put under either name
     * are seen through both.
     */
    public final EnumMap<CommandType, GattWriteRequest> functions = functionData;
    // the same table under the name the model profiles fill it by
    public final EnumMap<CommandType, GattWriteRequest> commands = functions;
    /**
     * Byte blocks keyed by record type, read through getSectionBytes; a type never put gives null.
     */
    public final EnumMap<DataRecordType, byte[]> sections = new EnumMap<>(DataRecordType.class);
    /**
     * The model's capabilities: used for its name in logs, for the temperature conversion flag and
     * for the maximum payload size.
     */
    public final DeviceCapabilities config;

    public abstract byte[][] createBatteryRequest(CommandType function);

    public abstract byte[][][] createFindBandCommand(CommandType function);

    public abstract byte[][][] createStopFindBandCommand(CommandType function);

    public abstract byte[][][] createDoNotDisturbCommand(CommandType function);

    public abstract boolean sendAlarm(MiBandSupport support, CommandType function, String text, AlarmEntity alarm);

    public abstract byte[][] createTimeRequest(CommandType function);

    public abstract byte[][][] createLanguageCommand(CommandType function, String value);

    public abstract boolean sendTimeSync(MiBandSupport support, CommandType function);

    public abstract byte[][][] createDisplayItemsCommand(CommandType function);

    public abstract byte[][][] createGoalCommand(CommandType function);

    public abstract byte[][][] createUserInfoCommand(CommandType function);

    public abstract byte[][][] createWearLocationCommand(CommandType function);

    public abstract byte[][][] createNotificationsEnabledCommand(CommandType function, boolean enabled);

    public abstract byte[][] createDeviceInfoRequest(CommandType function);

    public abstract byte[][][] createDateFormatCommand(CommandType function, String value);

    public abstract byte[][][] createWidgetCommand(CommandType function, Object value);

    public abstract byte[][][] createTimezoneCommand(CommandType function, String value);

    public abstract byte[][][] createHeartRateMonitoringCommand(CommandType function, boolean enabled);

    public abstract byte[][][] createInactivityCommand(CommandType function);

    public abstract byte[][][] createLiftWristCommand(CommandType function);

    public abstract byte[][][] createNightModeCommand(CommandType function);

    public abstract byte[][][] createHeartRateCommand(CommandType function);

    public abstract byte[][][] createTimeFormatCommand(CommandType function);

    public abstract byte[][][] createUnitsCommand(CommandType function);

    public abstract String[] mapDisplayItems(CommandType function, String[] items);

    public abstract byte[] encodeText(int maxChars, int maxBytes, String text);

    public abstract boolean isAuthRequired();

    public abstract UUID[] getUuids();

    public abstract ResultCode handleResponse(FileType deviceInfo, byte[] data);

    /**
     * Default character pattern; getUnreadablePattern hands this to the connection, so overriding
     * it changes which characters count as unreadable.
     */
    public Pattern getSeparatorPattern() {
        return Separators.PATTERN;
    }

    public abstract boolean hasElement(WatchElement element);

    /** Expected length of the whole response that starts with the given data; 0 if it is complete already. */
    public abstract int getResponseLength(byte[] data);

    public abstract void onConnected(MiBandSupport support);

    public abstract float calculateDistance(ActivityType activityType, int steps, String unit, int height, int weight);

    public abstract float calculateCalories(ActivityType activityType, int steps, String unit, int height, int weight);

    public abstract float calculateStrideLength(ActivityType activityType, String unit, int height);

    public abstract String getDeviceName();

    public abstract int getElementCount(WatchElement element);

    public abstract boolean handleNotification(MiBandSupport.MiBandBluetoothGattCallback callback, byte[] data);

    public abstract boolean isElementVisible(WatchElement element);

    public abstract boolean sendNotification(MiBandSupport support, CommandType function, Intent intent, byte[] checkBytes);

    public abstract void onDisconnected(MiBandSupport support);

    public abstract boolean isElementEditable(WatchElement element);

    public abstract boolean sendActivityFetch(MiBandSupport support, CommandType function);

    public abstract String getElementName(WatchElement element);

    /** The sample value the element shows in a preview (e.g. a battery level). */
    public abstract String getElementValue(WatchElement element);

    public abstract boolean isElementColored(WatchElement element);

    public abstract boolean sendCall(MiBandSupport support, CommandType function, Intent intent, byte[] checkBytes);

    public abstract void onServicesDiscovered(MiBandSupport support);

    public abstract boolean supportsWeather();

    public abstract boolean sendSettingsSync(MiBandSupport support, CommandType function);

    public abstract int getMaxTextLength();

    public abstract UUID getServiceUuid();

    public abstract byte[][][] createWeatherCommand(CommandType function, String value);

    public abstract byte[] getAuthKey();

    public abstract String getModelName();

    public abstract boolean onCharacteristicRead(MiBandSupport.MiBandBluetoothGattCallback callback, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic);

    public abstract boolean onCharacteristicChanged(MiBandSupport.MiBandBluetoothGattCallback callback, BluetoothGattCharacteristic characteristic);

    public abstract boolean setMeasurementEnabled(MiBandSupport support, MeasurementType measurementType, boolean enabled);

    public abstract boolean onCharacteristicWrite(MiBandSupport.MiBandBluetoothGattCallback callback, BluetoothGattCharacteristic characteristic);

    public abstract boolean setNotificationsEnabled(MiBandSupport support, boolean enabled);

    public abstract boolean isAuthCharacteristic(BluetoothGattCharacteristic characteristic);

    public abstract boolean setRealtimeStepsEnabled(MiBandSupport support, boolean enabled);

    public abstract boolean onDescriptorWrite(MiBandSupport.MiBandBluetoothGattCallback callback, BluetoothGattCharacteristic characteristic);

    public abstract boolean requestPairing(MiBandSupport support);

    public abstract ImageData getBandData(byte[] data);

    public abstract boolean isBatteryCharacteristic(BluetoothGattCharacteristic characteristic);

    public abstract boolean sendCommand(MiBandSupport support, CommandType function, byte[] data);

    public abstract boolean isStepsCharacteristic(BluetoothGattCharacteristic characteristic);

    public abstract boolean sendRaw(MiBandSupport support, byte[] data);

    public abstract int parseBatteryLevel(byte[] data);

    public abstract float calculateSpeed(ActivityType activityType, String unit, int value);

    public abstract UUID getMeasurementUuid(MeasurementType measurementType);

    public abstract boolean isHeartRateCharacteristic(BluetoothGattCharacteristic characteristic);

    public abstract boolean sendAppNotification(MiBandSupport support, CommandType function, Intent intent, NotificationGroupEntity group, byte[] dataBytes, byte[] checkBytes);

    public abstract boolean isActivityCharacteristic(BluetoothGattCharacteristic characteristic);

    /**
     * Subclasses that have a real size override this.
     */
    public Size getSize() {
        return EMPTY_SIZE;
    }

    public abstract boolean isEventCharacteristic(BluetoothGattCharacteristic characteristic);

    public abstract Drawable getElementDrawable(WatchElement element, Drawable drawable);

    public abstract int parseSteps(byte[] data);

    public abstract byte[] getPairingBytes();

    public abstract boolean isFirmwareCharacteristic(BluetoothGattCharacteristic characteristic);

    public abstract boolean supportsMusic();

    public abstract byte[] encodeList(ArrayList items, LocaleFormats formats, int maxLength, String separator);

    public abstract void initialize(MiBandSupport support) throws InterruptedException;

    /**
     * Defaults to the main service; a model whose notifications live under another service
     * overrides it.
     */
    public UUID getNotificationServiceUuid() {
        return getServiceUuid();
    }

    public abstract float getScaleFactor();

    public abstract boolean isConfigCharacteristic(BluetoothGattCharacteristic characteristic);

    public abstract boolean isDeviceInfoCharacteristic(BluetoothGattCharacteristic characteristic);

    public abstract String getFirmwareName();

    public abstract boolean isTimeCharacteristic(BluetoothGattCharacteristic characteristic);

    public abstract void prepareCharacteristic(BluetoothGattCharacteristic characteristic);

    public abstract byte[][] createStepsRequest(CommandType function);

    static {
        decodeShifted(4, new byte[]{});
        decodeShifted(4, new byte[]{});
        decodeShifted(5, new byte[]{});
        decodeShifted(8, new byte[]{});
    }

    public BandProtocol(DeviceCapabilities deviceCapabilities) {
        this.config = deviceCapabilities;
    }

    /** UTF-8 bytes of at most maxChars code points, cut before the code point that would exceed maxBytes. */
    public static byte[] toUtf8Limited(int maxChars, int maxBytes, String str) {
        int length = str.length();
        // Initial buffer capacity only: four bytes per character with a floor of 16, capped at
        // maxBytes. Example: maxChars 10, maxBytes 30 gives min(30, max(16, 40)) = 30.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.min(maxBytes, Math.max(16, maxChars * 4)));
        int count = 0;
        int codePoint;
        // The index advances by the code point's char count (2 for a surrogate pair), so a
        // character outside the basic plane is never split.
        for (int index = 0; index < length && count < maxChars; index += Character.charCount(codePoint), count++) {
            codePoint = str.codePointAt(index);
            // Encoding one code point at a time gives its exact UTF-8 length, 1 to 4 bytes.
            byte[] bytes = new String(Character.toChars(codePoint)).getBytes(StandardCharsets.UTF_8);
            // The loop stops at the first code point that does not fit, so the result never goes
            // past maxBytes. Example with maxBytes 5 and "aé😀": 'a' takes 1 byte, 'é' 2 more, then
            // the emoji's 4 would make 7, so 3 bytes are returned.
            if (byteArrayOutputStream.size() + bytes.length > maxBytes) {
                break;
            }
            byteArrayOutputStream.write(bytes, 0, bytes.length);
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Converts only when the model supports temperature conversion, the unit system is one of the
     * first two constants and unitName is "IMPERIAL"; then Fahrenheit becomes Celsius before
     * rounding. Example: 68.0 gives (36 × 5) / 9 = 20. Every other case just rounds the value.
     */
    public final int roundTemperature(UnitSystem unitSystem, String unitName, float value) {
        if (this.config.hasTemperatureConversion()) {
            int ordinal = unitSystem.ordinal();
            if (ordinal == 0 || ordinal == 1) {
                if (!unitName.equals("IMPERIAL")) {
                    return Math.round(value);
                }
                value = ((value - 32.0f) * 5.0f) / 9.0f;
            }
        }
        return Math.round(value);
    }

    /**
     * Subtracts the shift from each byte, wrapping within a byte, then reads the bytes as UTF-8.
     * Example with shift 4: 10 becomes 6, and -126 wraps to 126. Null data throws inside the try
     * and gives null.
     */
    public static final String decodeShifted(int shift, byte[] data) {
        try {
            byte[] decoded = new byte[data.length];
            for (int index = 0; index < data.length; index++) {
                decoded[index] = (byte) (data[index] - shift);
            }
            return new String(decoded, StandardCharsets.UTF_8);
        } catch (Exception ignored) {
            return null;
        }
    }

    /** Splits the data into chunks of the maximum payload size; only the last chunk carries the check bytes. */
    public final byte[][][] createChunksIfNeeded(byte[] dataBytes, byte[] checkBytes) {
        // Null data is logged and gives null, not an empty array, so callers must check.
        if (dataBytes == null) {
            Log.e("", this.config.name() + ".createChunksIfNeeded() dataBytes: " + dataBytes);
            return null;
        }
        // The limit comes from the connection for this model's configuration.
        int maxPayloadSize = MiBandSupport.getMaxPayloadSize(this.config);
        int length = dataBytes.length;
        // Empty data, or data that fits in one payload, goes out as one pair that carries the
        // check bytes.
        if (length == 0) {
            return new byte[][][]{new byte[][]{dataBytes, checkBytes}};
        }
        if (length <= maxPayloadSize) {
            return new byte[][][]{new byte[][]{dataBytes, checkBytes}};
        }
        // Ceiling division. Example: 45 bytes with a limit of 20 gives 3 chunks of 20, 20 and 5
        // bytes.
        int chunkCount = length % maxPayloadSize == 0 ? length / maxPayloadSize : (length / maxPayloadSize) + 1;
        int lastIndex = chunkCount - 1;
        byte[][][] chunks = new byte[chunkCount][][];
        int offset = 0;
        for (int index = 0; index < chunkCount; index++) {
            byte[] chunk = new byte[Math.min(maxPayloadSize, length - offset)];
            System.arraycopy(dataBytes, offset, chunk, 0, chunk.length);
            byte[][] pair = new byte[2][];
            pair[0] = chunk;
            // Only the last pair carries the check bytes; earlier pairs hold null there.
            pair[1] = index == lastIndex ? checkBytes : null;
            chunks[index] = pair;
            offset += chunk.length;
        }
        return chunks;
    }

    public final String getConfigName() {
        return this.config.name();
    }

    /**
     * Builds a text key for an image from its size, kind, pixel count and transparency, followed
     * by a hex digest of the pixels. If the digest algorithm is unavailable it logs and returns
     * null.
     */
    public final String hashImage(ImageData bandData) {
        try {
            byte[] digest = MessageDigest.getInstance("").digest(bandData.pixels);
            return "size: " + bandData.size.toString() + ", sections: " + bandData.kind + ", length: " + bandData.pixels.length + ", alpha: " + bandData.transparent + "" + MiBandSupport.bytesToHex(digest);
        } catch (NoSuchAlgorithmException e) {
            AppContext app = AppContext.INSTANCE;
            app.logError(this.config.name() + ".createHash()", e);
            return null;
        }
    }

    /** Merges responses that arrive in several notifications into one. */
    public final void processResponse(MiBandSupport.MiBandBluetoothGattCallback miBandBluetoothGattCallback, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        byte[] value = bluetoothGattCharacteristic.getValue();
        // Empty notifications are ignored, and so is everything when the model lists no reply
        // UUIDs.
        if (value.length > 0 && getUuids() != null && getUuids().length > 0) {
            for (UUID uuid : getUuids()) {
                // Only characteristics whose UUID the model lists take part; any other
                // notification is left alone.
                if (bluetoothGattCharacteristic.getUuid().equals(uuid)) {
                    // getResponseLength runs on every piece, continuations included, so it must
                    // give a nonzero value for a middle piece, or the zero branch below drops the
                    // pieces gathered so far.
                    int responseLength = getResponseLength(value);
                    // A length of 0 means this notification is a whole reply: it becomes the
                    // merged result and any partial buffer is cleared.
                    if (responseLength == 0) {
                        miBandBluetoothGattCallback.setLastResponseData(null);
                        miBandBluetoothGattCallback.setLastResponseDataLength(0);
                        miBandBluetoothGattCallback.setLastResponseDataMerged(value);
                        return;
                    }
                    // A reply is already being gathered, so this piece is appended to it.
                    if (miBandBluetoothGattCallback.getLastResponseData() != null && miBandBluetoothGattCallback.getLastResponseDataLength() != 0) {
                        miBandBluetoothGattCallback.setLastResponseData(Bytes.concat(miBandBluetoothGattCallback.getLastResponseData(), value));
                        // The expected length is reached exactly: the joined bytes are published
                        // and the buffer is reset. Example: a first piece of 20 bytes with an
                        // expected 50, then pieces of 20 and 10, publishes all 50 bytes on the
                        // third.
                        if (miBandBluetoothGattCallback.getLastResponseData().length == miBandBluetoothGattCallback.getLastResponseDataLength()) {
                            miBandBluetoothGattCallback.setLastResponseDataMerged(miBandBluetoothGattCallback.getLastResponseData());
                            miBandBluetoothGattCallback.setLastResponseData(null);
                            miBandBluetoothGattCallback.setLastResponseDataLength(0);
                            return;
                        }
                        // Too many bytes: everything is discarded, the merged result included. The
                        // state is now empty, so the check below can start a new reply from this
                        // same piece.
                        if (miBandBluetoothGattCallback.getLastResponseData().length > miBandBluetoothGattCallback.getLastResponseDataLength()) {
                            miBandBluetoothGattCallback.setLastResponseDataMerged(null);
                            miBandBluetoothGattCallback.setLastResponseData(null);
                            miBandBluetoothGattCallback.setLastResponseDataLength(0);
                        }
                    }
                    // Starts a new reply only when nothing is pending; the expected length is
                    // taken from this first piece alone. A piece that leaves a reply still short
                    // falls through to return and waits for more.
                    if (miBandBluetoothGattCallback.getLastResponseData() == null && miBandBluetoothGattCallback.getLastResponseDataLength() == 0 && responseLength > 0) {
                        miBandBluetoothGattCallback.setLastResponseData(value);
                        miBandBluetoothGattCallback.setLastResponseDataLength(responseLength);
                        miBandBluetoothGattCallback.setLastResponseDataMerged(null);
                        return;
                    }
                    return;
                }
            }
        }
    }

    /**
     * Unlike roundTemperature, this converts on IMPERIAL alone, with no check of the model.
     * Example: 50 °F gives 10, and -40 stays -40.
     */
    public static int convertTemperature(UnitSystem unitSystem, float value) {
        if (unitSystem == UnitSystem.IMPERIAL) {
            value = ((value - 32.0f) * 5.0f) / 9.0f;
        }
        return Math.round(value);
    }

    /**
     * XORs each data byte with the key's UTF-8 bytes in turn, going back to the key's first byte
     * after its last. Example with a 3-byte key: data bytes 0, 1 and 2 use key bytes 0, 1 and 2,
     * and data byte 3 uses key byte 0 again.
     */
    public static String xorDecode(byte[] data, String key) {
        byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
        int keyLength = bytes.length;
        int dataLength = data.length;
        byte[] decoded = new byte[dataLength];
        int keyIndex = 0;
        for (int index = 0; index < dataLength; index++) {
            decoded[index] = (byte) (data[index] ^ bytes[keyIndex]);
            keyIndex++;
            if (keyIndex == keyLength) {
                keyIndex = 0;
            }
        }
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * Null when no request is registered for the command, so callers must check.
     */
    public final byte[] getFunctionBytes(CommandType commandType) {
        GattWriteRequest gattWriteRequest = this.functions.get(commandType);
        if (gattWriteRequest != null) {
            return gattWriteRequest.payload;
        }
        return null;
    }

    public final byte[] getSectionBytes(DataRecordType dataRecordType) {
        return this.sections.get(dataRecordType);
    }

    public final void writeHighPriority(boolean blocking, CommandType function, byte[] dataBytes, byte[] checkBytes) {
        // Below API 26 the write goes straight onto the app handler with no connection object;
        // from 26 on it travels as an intent to the band service.
        if (Build.VERSION.SDK_INT < 26) {
            postWrite(null, blocking, function, dataBytes, checkBytes);
            return;
        }
        AppContext app = AppContext.INSTANCE;
        ConcurrentHashMap stateMap = MiBandIntentService.STATE_MAP;
        Intent intnet = new Intent(app, MiBandIntentService.class);
        intnet.setAction("com.example.bandapp.action.WRITE_HIGH_PRIORITY");
        intnet.setPackage(app.getPackageName());
        intnet.putExtra("com.example.bandapp.extra.HIGH_PRIORITY", blocking);
        intnet.putExtra("com.example.bandapp.extra.WRITE_HIGH_PRIORITY_FUNCTION", function);
        intnet.putExtra("com.example.bandapp.extra.WRITE_HIGH_PRIORITY_VALUE", dataBytes);
        intnet.putExtra("com.example.bandapp.extra.WRITE_HIGH_PRIORITY_CHECK_BYTES", checkBytes);
        if (blocking) {
            intnet.addFlags(268435456);
        }
        MiBandIntentService.enqueue(app, intnet);
    }

    /**
     * Blocking writes are placed ahead of everything already queued on the app handler; other
     * writes wait their turn. The connection may be null, as writeHighPriority passes below API
     * 26.
     */
    public final void postWrite(MiBandSupport miBandSupport, boolean blocking, CommandType function, byte[] dataBytes, byte[] checkBytes) {
        Handler handler = AppContext.INSTANCE.handler;
        if (blocking) {
            handler.postAtFrontOfQueue(new WriteTask(this, miBandSupport, function, dataBytes, checkBytes, 0));
        } else {
            handler.post(new WriteTask(this, miBandSupport, function, dataBytes, checkBytes, 1));
        }
    }

    // ---- what the connection asks of the model (BaseWatchSupport) ----

    @Override
    public byte[][][] createChunks(byte[] dataBytes, byte[] checkBytes) {
        return createChunksIfNeeded(dataBytes, checkBytes);
    }

    // ---- the older services' names for the model's commands (their CommandEncoder): each gives
    // the writes as one flat list, command then expected reply ----

    /** The characters this model cannot show. */
    @Override
    public Pattern getUnreadablePattern() {
        return getSeparatorPattern();
    }

    @Override
    public byte[] encodeText(AppPreferences preferences, String text, int maxChars, int maxBytes) {
        // Reorders the arguments to match the model's own encoder; the preferences are not used.
        return encodeText(maxChars, maxBytes, text);
    }

    @Override
    public byte[][] encodeUserInfo(CommandType function) {
        // The encode methods that follow call a three-level builder and flatten its result; those
        // built on a two-level request return it unchanged.
        return flatten(createUserInfoCommand(function));
    }

    @Override
    public byte[][] encodeCurrentTime(CommandType function) {
        // The time request is already two-level, so it is returned without flattening.
        return createTimeRequest(function);
    }

    @Override
    public byte[][] encodeTimeFormat(CommandType function) {
        return flatten(createTimeFormatCommand(function));
    }

    @Override
    public byte[][] encodeDistanceUnit(CommandType function) {
        return flatten(createUnitsCommand(function));
    }

    @Override
    public byte[][] encodeLanguage(CommandType function) {
        // The language comes from the device-language preference at call time, not from the
        // caller.
        return flatten(createLanguageCommand(function, AppPreferences.getInstance(AppContext.INSTANCE).getLanguageDevice()));
    }

    @Override
    public byte[][] encodeGoal(CommandType function) {
        return flatten(createGoalCommand(function));
    }

    @Override
    public byte[][] encodeSedentary(CommandType function) {
        return flatten(createInactivityCommand(function));
    }

    @Override
    public byte[][] encodeDnd(CommandType function) {
        return flatten(createDoNotDisturbCommand(function));
    }

    @Override
    public byte[][] encodeLiftWrist(CommandType function, String mode) {
        // The mode is not passed on to the model's builder.
        return flatten(createLiftWristCommand(function));
    }

    @Override
    public byte[][] encodeHeartRate(CommandType function, String mode) {
        // Any mode other than "OFF", null included, turns monitoring on.
        return flatten(createHeartRateMonitoringCommand(function, !"OFF".equals(mode)));
    }

    @Override
    public byte[][] encodeWeather(CommandType function) {
        // The weather unit enum's name is passed as the text value.
        return flatten(createWeatherCommand(function, AppPreferences.getInstance(AppContext.INSTANCE).getWeatherUnit().name()));
    }

    /** One alarm slot: enabled null clears it. */
    public abstract byte[][] buildAlarmCommand(CommandType commandType, Boolean enabled, int slot, int hour, int minute, boolean day1, boolean day2, boolean day3, boolean day4, boolean day5, boolean day6, boolean day7);

    @Override
    public byte[][] encodeAlarm(CommandType function, Boolean enabled, int slot, int hour, int minute, boolean sunday, boolean monday, boolean tuesday, boolean wednesday, boolean thursday, boolean friday, boolean saturday) {
        // The days are passed by position: Sunday becomes day1 and so on through Saturday as day7.
        return buildAlarmCommand(function, enabled, slot, hour, minute, sunday, monday, tuesday, wednesday, thursday, friday, saturday);
    }

    /** Standard GATT: the Device Information service and its firmware revision string. */
    public static final UUID DEVICE_INFORMATION_SERVICE = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    public static final UUID FIRMWARE_REVISION = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");

    /** The watch's firmware revision as it reports it, or null when it gives none. */
    @Override
    public String readFirmware(android.content.Context context) throws hu.selronia.tibowa.WatchException {
        MiBandSupport support = MiBandSupport.getInstanceWithAuth(AppPreferences.getInstance(AppContext.INSTANCE));
        // The read is requested first; the value below is taken from the characteristic object, so
        // it is whatever that object holds once this call returns.
        support.readCharacteristic(DEVICE_INFORMATION_SERVICE, FIRMWARE_REVISION);
        android.bluetooth.BluetoothGattService service = MiBandSupport.getService(DEVICE_INFORMATION_SERVICE);
        BluetoothGattCharacteristic characteristic = service != null ? MiBandSupport.getCharacteristic(service, FIRMWARE_REVISION) : null;
        byte[] value = characteristic != null ? characteristic.getValue() : null;
        // A missing service, characteristic or value gives null; otherwise the UTF-8 text with
        // surrounding spaces trimmed.
        return value != null ? new String(value, StandardCharsets.UTF_8).trim() : null;
    }

    /** The set-up of a newly connected watch. */
    @Override
    public void initDevice(MiBandSupport support, DeviceCapabilities capabilities) throws InterruptedException {
        // The capabilities argument is not used; the model's own initialize does the work and may
        // be interrupted.
        initialize(support);
    }

    /** The set-up of a watch that runs on its own (not through its maker's app). */
    @Override
    public void initDeviceSet(MiBandSupport support, DeviceCapabilities capabilities) {
        // The capabilities argument is not used here either.
        onConnected(support);
    }

    /** The phone's music state for the watch; null when the model shows none (nothing is sent). */
    @Override
    public byte[][] encodeMusicState(CommandType function, Object musicState) {
        return null;
    }
}
