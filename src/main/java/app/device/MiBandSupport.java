/*
 * Holds one shared Bluetooth LE connection to the paired watch in static fields and turns the
 * asynchronous GATT API into blocking calls. connectDevice opens it through connectGatt, which
 * waits until the link is up and services are discovered, and authenticate then sends the stored
 * key. Writes, reads and notification changes go through the instance methods, which look up the
 * service and characteristic, issue the request and poll a status field of
 * MiBandBluetoothGattCallback under callbackLock until the callback thread fills it in. Each
 * status field uses -1 for "no answer yet", so every request sets its field to -1 before asking.
 * disconnectGatt, closeAndReset and close tear the state down; the other static methods are byte,
 * hex and date conversions and a touch-pattern matcher that turns the watch's touch codes into app
 * actions.
 */
package app.device;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.primitives.Bytes;

import androidx.core.content.PermissionChecker;
import app.ui.util.DispatchRunnable;
import app.util3.ExceptionThrower;
import hu.selronia.tibowa.WatchException;
import hu.selronia.tibowa.db.PreferenceDatabase;

import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.ConcurrentModificationException;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;

/**
 * The connection state lives in static volatile fields so that the thread delivering GATT
 * callbacks and the caller threads blocked in the wait loops see each other's updates. The write
 * and read helpers are instance methods synchronized on the one live object in instance, while
 * connecting and closing synchronize on the class.
 */
@SuppressLint({"MissingPermission"})
@SuppressWarnings({"SameParameterValue", "DataFlowIssue"})
public final class MiBandSupport implements AutoCloseable {
    public static volatile PendingIntent pendingIntent;
    public static volatile PendingIntent secondPendingIntent;
    // Set only while a delayed touch dispatch is posted; handleTouchEvent uses it together with
    // pendingTouchTask to cancel that post when another touch arrives before it runs.
    public static Handler delayHandler;
    public static volatile PendingIntent thirdPendingIntent;
    public static DispatchRunnable pendingTouchTask;
    @SuppressLint("StaticFieldLeak")
    public static volatile BluetoothManager bluetoothManager;
    @SuppressLint("StaticFieldLeak")
    public static volatile BluetoothAdapter bluetoothAdapter;
    // The callback of the current connection. Before an outgoing callback is dropped,
    // disconnectGatt and connectDevice mark it closed, so that late events from the old handle do
    // not overwrite the statuses the next connection waits on.
    public static volatile MiBandBluetoothGattCallback gattCallback;
    public static volatile BluetoothDevice bluetoothDevice;
    public static volatile BluetoothGatt bluetoothGatt;
    // A handle that is kept open instead of closed. On a failed auto-connect first try with an
    // unbonded device, connectGatt parks that attempt's handle here. A later successful connect
    // closes it once the device is bonded, and close() and closeIfAdapterDisabled2 always close
    // it.
    public static volatile BluetoothGatt previousBluetoothGatt;
    // Time of the last handled touch. If the next touch comes at least the detection time later, a
    // new sequence starts.
    public static long lastTouchTime;
    public static long lastEventTime;
    // lastReadTime, lastWriteTime and lastResponseTime are stamped by the read, write and
    // notification handlers of the callback.
    public static long lastReadTime;
    public static int retryCount;
    public static long lastWriteTime;
    public static long lastResponseTime;
    // The touch codes of the sequence in progress, in arrival order; matchesPattern compares them
    // with the stored patterns entry by entry.
    public static final ArrayList<Long> touchTimestamps = new ArrayList<>();
    // One shared intent: handleTouchEvent overwrites its value extra and package on every touch
    // before broadcasting it.
    public static final Intent touchEventIntent = new Intent("hu.selronia.tibowa.action.MI_BAND_TOUCH_EVENT");
    @SuppressLint("StaticFieldLeak")
    public static volatile MiBandSupport instance = new MiBandSupport();
    // Set by onServicesDiscovered on success and cleared on disconnect or by disconnectGatt.
    // setPreferredPhy2 only asks for the larger MTU while it is true.
    public static volatile boolean connectionReady = false;
    /**
     * Writes wait until this time (ms) is reached.
     */
    public static volatile long sleepUntil = 0L;
    /**
     * Cache result of authentications.
     */
    public static volatile boolean authenticated = false;
    // When false, handleTouchEvent still broadcasts the raw touch code but matches no pattern.
    public static volatile boolean touchEnabled = true;
    public static final long defaultTimeout = 2000L; /* ms */
    // Both times are written by the callback on connect and disconnect, and lastDisconnectedTime
    // also by resetState. hasRecentConnect compares them, with 0 meaning none recorded.
    public static volatile long lastConnectedTime = 0L;
    public static volatile long lastDisconnectedTime = 0L;
    // Maps a 4-bit value 0 to 15 to its uppercase hex digit, used by bytesToHex and
    // bytesToHexList.
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    // When an earlier object is still registered, the whole shared connection is torn down first,
    // so a new object never inherits a GATT handle. It then looks up the manager and adapter from
    // the application context. A failure while closing is logged and does not stop construction.
    public MiBandSupport() {
        if (instance != null) {
            try {
                closeAndReset();
            } catch (Exception e) {
                Log.e("TiBoWa", "new MiBandSupport()", e);
            }
        }
        bluetoothManager = AppContext.INSTANCE.getBluetoothManager();
        bluetoothAdapter = bluetoothManager.getAdapter();
    }

    // Blocks up to 3000 ms for onCharacteristicWrite, waking every 300 ms or on any notifyAll.
    // writeStatus must have been set to -1 before the write was issued, or an earlier 0 ends the
    // loop at once. On GATT_WRITE_NOT_PERMITTED the status fields are cleared and the same
    // characteristic is written again inside the loop, so one call can send the value several
    // times within the 3000 ms.
    public static boolean waitForWriteCallback(final @NonNull CommandType commandType, final @NonNull BluetoothGattCharacteristic characteristic) {
        synchronized (MiBandBluetoothGattCallback.callbackLock) {
            try {
                final long timeoutTime = System.currentTimeMillis() + 3000L;
                while (gattCallback != null && gattCallback.writeStatus != 0 && System.currentTimeMillis() < timeoutTime) {
                    MiBandBluetoothGattCallback.callbackLock.wait(300L);
                    if (gattCallback != null && gattCallback.writeStatus == BluetoothGatt.GATT_WRITE_NOT_PERMITTED) {
                        // retry the write
                        gattCallback.writeStatus = -1;
                        gattCallback.writeResponseStatus = -1;
                        gattCallback.writtenValue = null;
                        bluetoothGatt.writeCharacteristic(characteristic);
                    }
                }
            } catch (InterruptedException ex) {
                Log.e("TiBoWa", "MiBandSupport.writePostWaitForCallback()           function: " + commandType, ex);
            }
        }
        // True only when the last write callback reported GATT_SUCCESS (0); a timeout or a dropped
        // callback gives false.
        return gattCallback != null && gattCallback.writeStatus == 0;
    }

    // With no expected reply (null) it returns true at once without waiting. Otherwise it waits up
    // to timeout ms until a notification has arrived and the model's isExpectedResponse accepts
    // the received data against bytes. onCharacteristicChanged marks writeResponseStatus as
    // success for every notification, so the byte check is what tells the awaited reply apart from
    // unrelated events.
    public static boolean waitForCallbackCheckBytes(final @NonNull CommandType commandType, final @NonNull DeviceCapabilities watchType, final @Nullable byte[] bytes, final int timeout) {
        boolean isResultSuccess = true;
        if (bytes != null) {
            synchronized (MiBandBluetoothGattCallback.callbackLock) {
                try {
                    final long timeoutTime = System.currentTimeMillis() + timeout;
                    while (gattCallback != null && (gattCallback.writeResponseStatus != 0 || !watchType.getDeviceInfo().isExpectedResponse(gattCallback, bytes)) && System.currentTimeMillis() < timeoutTime) {
                        MiBandBluetoothGattCallback.callbackLock.wait(300L);
                    }
                } catch (InterruptedException ex) {
                    Log.e("TiBoWa", "MiBandSupport.writePostWaitForCallbackCheckBytes() function: " + commandType, ex);
                }
            }
            // Both conditions are evaluated again after the loop, because the loop also ends on
            // timeout; the result is true only if both hold at that moment.
            final boolean isStatusSuccess = gattCallback != null && gattCallback.writeResponseStatus == 0;
            boolean isResultEquals = watchType.getDeviceInfo().isExpectedResponse(gattCallback, bytes);
            isResultSuccess = isStatusSuccess && isResultEquals;
        }
        return isResultSuccess;
    }

    // Connects to the stored device without auto-connect and without running authentication; a
    // live connection is returned unchanged.
    public static synchronized @NonNull MiBandSupport getInstance() throws WatchException {
        final AppState appState = AppState.instance;
        return connectDevice(appState.settings.deviceMac, false, false, appState.settings.getDeviceCapabilities(), null);
    }

    // Accepts the device extra in three shapes: a BluetoothDevice gives its address, any other
    // Parcelable gives its toString(), and a String is returned as is. Otherwise the string extra
    // under the same key is returned, which may be null.
    public static @Nullable String getDeviceAddress(@NonNull Intent intent) {
        Object object = intent.getExtras().get(BluetoothDevice.EXTRA_DEVICE);
        if (object instanceof Parcelable) {
            if (object instanceof BluetoothDevice) {
                return ((BluetoothDevice) object).getAddress();
            }
            return object.toString();
        }
        if (object instanceof String) {
            return (String) object;
        }
        return intent.getStringExtra(BluetoothDevice.EXTRA_DEVICE);
    }

    // The usable bytes per write are the smaller of the negotiated MTU and the model's maximum,
    // never below the BLE default of 23, minus the 3-byte ATT header. For example, MTU 247 with a
    // model maximum of 512 gives 244; with no callback or no MTU exchange it is 23 - 3 = 20.
    public static int getMaxPayloadSize(final DeviceCapabilities device) {
        int size = Math.min(gattCallback != null ? gattCallback.mtu : 23, device.getMaxMtu());
        if (size < 23) size = 23;
        // 3 bytes of the ATT header
        return size - 3;
    }

    // Polls the GATT for the service up to 100 times, sleeping 4 ms after each miss, so an absent
    // service costs roughly 400 ms before null is returned. A NullPointerException, as thrown
    // while bluetoothGatt is null, triggers a reconnect through getInstanceWithAuth, and the loop
    // retries; if that reconnect fails, null is returned at once. A null UUID returns null without
    // polling.
    public static @Nullable BluetoothGattService getService(final @Nullable UUID uuidService) {
        BluetoothGattService service = null;
        if (uuidService != null) {
            int loops = 0;
            do {
                try {
                    service = bluetoothGatt.getService(uuidService);
                    if (service == null) {
                        Thread.sleep(4L);
                    }
                } catch (InterruptedException | ConcurrentModificationException ignored) {
                } catch (NullPointerException npe) {
                    // no GATT: reconnect, then retry
                    try {
                        getInstanceWithAuth(AppContext.INSTANCE.getPreferences());
                    } catch (WatchException ignored) {
                        return service;
                    }
                }
            } while (++loops < 100 && service == null);
        }
        return service;
    }

    // Each value is prefixed with a comma and the leading comma is cut off: [1, 22] builds ",1,22"
    // and returns "1,22". An empty list gives null, not an empty string.
    public static @Nullable String toCommaSeparated(@NonNull ArrayList<Long> list) {
        if (!list.isEmpty()) {
            String result = "";
            for (Long value : list) {
                result = result + "," + Long.toString(value.longValue());
            }
            return result.substring(1);
        }
        return null;
    }

    // Reads the four touch-action flags from the preference database while holding the preferences
    // monitor, and returns true when at least one of them is true.
    public static boolean isAnyTouchActionEnabled(@NonNull AppPreferences preferences) {
        String[] keys = AppPreferences.TOUCH_PATTERN_KEYS;
        androidx.collection.SimpleArrayMap values;
        synchronized (preferences) {
            values = PreferenceDatabase.getPreferenceMap(keys);
        }
        boolean[] enabled = {(Boolean) values.get("pref_touch_music_volume_up_pattern"),
                (Boolean) values.get("pref_touch_music_volume_down_pattern"),
                (Boolean) values.get("pref_touch_mute_toggle_pattern"), (Boolean) values.get("pref_touch_flashlight_pattern")};
        int count = 0;
        for (int idx = 0; idx < 4; idx++) {
            count += enabled[idx] ? 1 : 0;
        }
        return count > 0;
    }

    // Each pair of hex digits becomes one byte, high digit first: "0AFF" gives {0x0A, (byte)
    // 0xFF}. The input needs an even length, because the second digit of each pair is read with
    // charAt(idx + 1).
    public static byte[] hexToBytes(String hex) {
        int length = hex.length();
        byte[] bytes = new byte[length / 2];
        for (int idx = 0; idx < length; idx += 2) {
            int high = Character.digit(hex.charAt(idx), 16) << 4;
            bytes[idx / 2] = (byte) (Character.digit(hex.charAt(idx + 1), 16) + high);
        }
        return bytes;
    }

    // Holds the class lock, which connectDevice and the other static synchronized methods also
    // use, so the flag write cannot interleave with a reconnect. getInstanceWithAuth first
    // connects and authenticates when needed, and throws WatchException if it cannot.
    public static void updateDeviceFlag(final @NonNull AppPreferences preferences, final @NonNull DeviceCapabilities capabilities, boolean enable) throws WatchException {
        synchronized (MiBandSupport.class) {
            capabilities.getDeviceInfo().setDeviceFlag(getInstanceWithAuth(preferences), enable);
        }
    }

    // Uses the same locking and connecting as updateDeviceFlag. The model's verification result
    // replaces the cached authenticated flag that writeCharacteristicData consults.
    public static void updateAuthenticatedFlag(final @NonNull AppPreferences preferences, final @NonNull DeviceCapabilities capabilities) throws WatchException {
        synchronized (MiBandSupport.class) {
            final boolean result = capabilities.getDeviceInfo().verifyAuthentication(getInstanceWithAuth(preferences));
            authenticated = result;
        }
    }

    // Gives two uppercase digits per byte with no separator, so {0x0A, (byte) 0xFF} gives "0AFF".
    // Masking with 0xff before the shift keeps negative bytes from sign-extending into the index.
    // null gives null and an empty array gives "".
    public static @Nullable String bytesToHex(@Nullable byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        int length = bytes.length;
        if (length == 0) {
            return "";
        }
        char[] chars = new char[length * 2];
        int pos = 0;
        for (int idx = 0; idx < length; idx++) {
            byte value = bytes[idx];
            chars[pos] = HEX_DIGITS[(value & 0xff) >>> 4];
            chars[pos + 1] = HEX_DIGITS[value & 0xf];
            pos += 2;
        }
        return new String(chars);
    }

    // Copies the low byte into the high byte and drops the original high byte: 0x1234 gives
    // 0x3434.
    public static short repeatLowByte(short value) {
        int low = value & 0xff;
        return (short) (low | low << 8);
    }

    public static synchronized void enableTouch() {
        touchEnabled = true;
    }

    // Counts BOND_BONDING as bonded too, since only BOND_NONE gives false; without a device it is
    // false.
    public static boolean isBonded() {
        return bluetoothDevice != null && bluetoothDevice.getBondState() != BluetoothDevice.BOND_NONE;
    }

    // True when a connect has been recorded and no disconnect came after it; equal times count as
    // connected.
    public static boolean hasRecentConnect() {
        return lastConnectedTime != 0L && lastConnectedTime >= lastDisconnectedTime;
    }

    // Keeps only the low 16 bits, most significant first: 0x1234 gives {0x12, 0x34}.
    public static byte[] uint16ToBytesBigEndian(int value) {
        return new byte[]{(byte) (value >> 8 & 0xff), (byte) (value & 0xff)};
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public static boolean isConnected() {
        boolean result = false;
        if (bluetoothManager != null && bluetoothGatt != null && bluetoothDevice != null) {
            final int connectionState = bluetoothManager.getConnectionState(bluetoothDevice, BluetoothProfile.GATT);
            result = connectionState == BluetoothProfile.STATE_CONNECTED || connectionState == BluetoothProfile.STATE_CONNECTING;
        }
        return result;
    }

    // Keeps only the low 16 bits, least significant first: 0x1234 gives {0x34, 0x12}.
    public static byte[] uint16ToBytesLittleEndian(int value) {
        return new byte[]{(byte) (value & 0xff), (byte) (value >> 8 & 0xff)};
    }

    // True only when the received codes and the pattern have the same length and every entry is
    // equal. For pattern "1,2": [1] returns false at its last element because the lengths differ,
    // [1, 2] returns true, [1, 3] returns false, and [1, 2, 3] runs out of pattern and fails the
    // final length check. An empty pattern never matches. The list must hold at least one element,
    // which handleTouchEvent ensures by adding before matching.
    public static boolean matchesPattern(final @NonNull List<Long> timestamps, final @NonNull String[] pattern) {
        if (pattern.length == 0) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (Long.parseLong(pattern[i]) == timestamps.get(i).longValue()) {
                if (timestamps.size() - 1 == i) {
                    return pattern.length == timestamps.size();
                }
            } else {
                return false;
            }
        }
        return pattern.length == timestamps.size();
    }

    // Always clears the ready and authenticated flags, so the next write verifies authentication
    // again. With close it also closes the handle and forgets the device, handle and callback.
    // Marking the callback closed makes its handlers that check the flag ignore what the old
    // handle still delivers. previousBluetoothGatt is left alone here.
    public static void disconnectGatt(boolean close) {
        synchronized (MiBandSupport.class) {
            connectionReady = false;
            authenticated = false;
            if (close) {
                if (bluetoothGatt != null) {
                    final AppState appState = AppState.instance;
                    if (appState.settings != null && appState.settings.debugMode) {
                        Log.i("TiBoWa", "*** closeDefault() CLOSE GATT: " + bluetoothGatt);
                    }
                    bluetoothGatt.close();
                }
                bluetoothGatt = null;
                bluetoothDevice = null;
                if (gattCallback != null) {
                    gattCallback.closed = true;
                    gattCallback = null;
                }
            }
        }
    }

    // Runs only when an instance, a handle and a callback exist; otherwise it returns false
    // without touching preferences. For models without auth it only records success. For the
    // others it returns true at once when isAuthByMiFit is set. Otherwise it re-verifies
    // authentication, sends the stored key as AUTH_SEND_KEY with 4000 ms per write, retrying once
    // while still connected, and polls authStatus every 50 ms for up to 6000 ms. The outcome is
    // stored and broadcast, and any exception is broadcast as a pairing error.
    public static boolean authenticate(@NonNull AppPreferences preferences, @NonNull DeviceCapabilities capabilities, boolean isAuthByMiFit, boolean isAuthenticated, boolean isAuthenticatedSucceeded) {
        final AppState appState = AppState.instance;
        if (appState.settings != null && appState.settings.debugMode) {
            Log.i("TiBoWa", "*** AUTH standalone:");
            Log.i("TiBoWa", "*** AUTH standalone: isAuthByMiFit           : " + isAuthByMiFit);
            Log.i("TiBoWa", "*** AUTH standalone: isAuthRequired          : " + appState.settings.getDeviceCapabilities().isAuthRequired());
            Log.i("TiBoWa", "*** AUTH standalone: isAuthenticated         : " + isAuthenticated);
            Log.i("TiBoWa", "*** AUTH standalone: isAuthenticatedSucceeded: " + isAuthenticatedSucceeded);
            Log.i("TiBoWa", "*** AUTH standalone: bluetoothGatt           : " + bluetoothGatt);
            Log.i("TiBoWa", "*** AUTH standalone: bluetoothGattPrevious   : " + previousBluetoothGatt);
            Log.i("TiBoWa", "*** AUTH standalone: bluetoothGattCallback   : " + gattCallback);
        }
        final MiBandSupport current = instance;
        boolean result = false;
        if (current != null && bluetoothGatt != null && gattCallback != null) {
            if (appState.settings.getDeviceCapabilities().isAuthRequired()) {
                try {
                    if (isAuthByMiFit) {
                        Log.i("TiBoWa", "*** AUTH standalone START: auth NOT need");
                        result = true;
                    } else {
                        boolean isResultSuccess = instance.isAuthenticatedWith(capabilities);
                        if (isResultSuccess) {
                            // authStatus is set to -1 before the key is sent, so only an answer to
                            // this key counts in the wait below.
                            gattCallback.authStatus = -1;
                            final String authKey = getAuthKey(preferences);
                            // A key is used only when it has exactly four characters. getAuthKey
                            // returns an empty string when no key is stored for the device, which
                            // fails this check and skips the send.
                            if (authKey == null || authKey.isEmpty() || authKey.length() != 4) {
                                isResultSuccess = false;
                            }
                            if (isResultSuccess) {
                                final BaseWatchSupport deviceInfo = capabilities.getDeviceInfo();
                                final CommandType commandType = CommandType.AUTH_SEND_KEY;
                                // The model builds the key command as {data, reply} pairs, which
                                // writeInChunksWithTimeout splits further and sends one by one.
                                byte[][][] commandBytes = deviceInfo.buildCommandChunks(commandType, authKey);
                                if (commandBytes != null) {
                                    isResultSuccess = instance.writeInChunksWithTimeout(commandType, capabilities, commandBytes, 4000);
                                    if (appState.settings != null && appState.settings.debugMode) {
                                        Log.i("TiBoWa", "*** AUTH standalone AUTH_SEND_KEY first success: " + isResultSuccess + ", isConnectedState(): " + isConnected());
                                    }
                                    if (!isResultSuccess) {
                                        if (isConnected()) {
                                            isResultSuccess = instance.writeInChunksWithTimeout(commandType, capabilities, commandBytes, 4000);
                                        }
                                        if (appState.settings != null && appState.settings.debugMode) {
                                            Log.i("TiBoWa", "*** AUTH standalone AUTH_SEND_KEY second success: " + isResultSuccess + ", getConnectionState(): " + isConnected());
                                        }
                                    }
                                    if (isResultSuccess) {
                                        final long timeoutTime = System.currentTimeMillis() + 6000L;
                                        synchronized (MiBandBluetoothGattCallback.callbackLock) {
                                            // Ends when the model's notification handling stores
                                            // an auth status, or after 6000 ms with authStatus
                                            // still -1, which then counts as failure below.
                                            while (gattCallback.authStatus == -1 && System.currentTimeMillis() < timeoutTime) {
                                                MiBandBluetoothGattCallback.callbackLock.wait(50L);
                                            }
                                        }
                                        // A positive status is handed to the model's
                                        // handleAuthResponse. Success is then judged from
                                        // authStatus as read after that call, and only 0
                                        // (GATT_SUCCESS) counts.
                                        if (isResultSuccess && gattCallback.authStatus > 0) {
                                            capabilities.getDeviceInfo().handleAuthResponse(instance);
                                        }
                                        isResultSuccess = gattCallback.authStatus == BluetoothGatt.GATT_SUCCESS;
                                    }
                                }
                            }
                            if (appState.settings != null && appState.settings.debugMode) {
                                if (isResultSuccess) {
                                    Log.i("TiBoWa", "MiBandSupport*** AUTH standalone START: AUTH_SEND_KEY success: " + isResultSuccess);
                                } else {
                                    Log.e("TiBoWa", "MiBandSupport*** AUTH standalone START: AUTH_SEND_KEY success: " + isResultSuccess);
                                }
                            }
                        }
                        if (isResultSuccess) {
                            // Only success is written to KEY_AUTHENTICATED, so a failure leaves an
                            // earlier true there; KEY_AUTH_RESULT below records every outcome.
                            preferences.putBoolean(AppPreferences.KEY_AUTHENTICATED, isResultSuccess);
                        }
                        final Intent intent = new Intent("hu.sampleapps.mibandage.action.AUTH_RESULT");
                        intent.putExtra("com.example.watch.extra.EXTRA_AUTH_RESULT",
                                isResultSuccess ? "com.example.watch.extra.AUTH_RESULT_ENUM_PAIR_SUCCESS"
                                        : "com.example.watch.extra.AUTH_RESULT_ENUM_PAIR_ERROR");
                        // Setting the package limits delivery of the result broadcast to this
                        // app's own receivers.
                        intent.setPackage(AppContext.INSTANCE.getPackageName());
                        AppContext.INSTANCE.sendBroadcast(intent);
                        result = isResultSuccess;
                    }
                } catch (Exception e) {
                    Log.e("TiBoWa", "*** AUTH standalone START: error: ", e);
                    final Intent intent = new Intent("hu.sampleapps.mibandage.action.AUTH_RESULT");
                    intent.putExtra("com.example.watch.extra.EXTRA_AUTH_RESULT", "com.example.watch.extra.AUTH_RESULT_ENUM_PAIR_ERROR");
                    intent.setPackage(AppContext.INSTANCE.getPackageName());
                    AppContext.INSTANCE.sendBroadcast(intent);
                    result = false;
                }
            } else {
                preferences.putBoolean(AppPreferences.KEY_AUTHENTICATED, true);
                result = true;
            }
            // Written for every attempt that had a connection, the no-auth branch included.
            preferences.putBoolean(AppPreferences.KEY_AUTH_RESULT, result);
        }
        return result;
    }

    // False for models without PHY control even after services are discovered.
    public static boolean isConnectionReady(final @NonNull DeviceCapabilities capabilities) {
        return capabilities.supportsPhyControl() && connectionReady;
    }

    // First tries to revive the existing handle: the callback statuses are reset,
    // BluetoothGatt.connect() is called, the 2M PHY is re-read where supported, and authentication
    // runs. A refused connect or failed authentication tears everything down with closeAndReset.
    // If that leaves no instance or no handle, a fresh authenticated connection is opened through
    // getInstanceWithAuth, and a WatchException there is only logged. The result says whether
    // instance, handle and callback all exist afterwards, not whether authentication succeeded.
    public static synchronized boolean connectRenew(@NonNull AppPreferences preferences, @NonNull DeviceCapabilities capabilities, boolean autoConnect) {
        final AppState appState = AppState.instance;
        if (appState.settings != null && appState.settings.debugMode) {
            Log.i("TiBoWa", "*** CONNECT connectRenew: isMainProcess: " + AppContext.INSTANCE.isMainProcess + ", bluetoothGatt: "
                    + (bluetoothGatt != null ? bluetoothGatt.getDevice().getName() + "#" : "") + bluetoothGatt
                    + ", bluetoothGattPrevious: "
                    + (previousBluetoothGatt != null && previousBluetoothGatt.getDevice() != null ? previousBluetoothGatt.getDevice().getName() + "#" : "") + previousBluetoothGatt
                    + ", adapter enabled: " + bluetoothAdapter.isEnabled() + ", autoConnect: " + autoConnect
                    + ", watchType: " + capabilities);
        }
        final boolean enabled = bluetoothAdapter.isEnabled();
        if (enabled && instance != null && bluetoothGatt != null && bluetoothDevice != null) {
            if (gattCallback != null) {
                // Puts every status the waits poll back to -1, so results from the previous link
                // are not read as answers on this one.
                gattCallback.resetCallBack();
            }
            final boolean connect = bluetoothGatt.connect();
            if (connect && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && capabilities.supportsBle5() && capabilities.supportsPhyControl() && bluetoothAdapter.isLe2MPhySupported()) {
                readPhy2(capabilities);
            }
            if (appState.settings != null && appState.settings.debugMode) {
                Log.i("TiBoWa", "*** CONNECT connectRenew OLD GATT success: " + connect);
            }
            if (connect) {
                boolean[] flags = preferences.getPermissionFlags();
                final boolean authSuccess = authenticate(preferences, capabilities, flags[0], flags[1], flags[2]);
                if (instance != null && !authSuccess) {
                    closeAndReset();
                }
            } else if (instance != null) {
                closeAndReset();
            }
        }
        // Also reached when the revive above failed, because closeAndReset nulls both the instance
        // and the handle.
        if (instance == null || bluetoothGatt == null) {
            MiBandSupport newInstance = null;
            try {
                newInstance = getInstanceWithAuth(preferences);
                if (newInstance != null) {
                    boolean[] flags = preferences.getPermissionFlags();
                    // flags[2] is the same flag that authenticate receives as
                    // isAuthenticatedSucceeded; when it is set, authentication is not run here.
                    if (!flags[2]) {
                        authenticate(preferences, capabilities, flags[0], flags[1], flags[2]);
                    }
                }
            } catch (WatchException e) {
                if (appState.settings != null && appState.settings.debugMode) {
                    Log.i("TiBoWa", "*** CONNECT connectRenew NEW GATT error: ", e);
                }
            }
            if (appState.settings != null && appState.settings.debugMode) {
                Log.i("TiBoWa", "*** CONNECT connectRenew NEW GATT success: " + (newInstance != null));
            }
        }
        return instance != null && bluetoothGatt != null && gattCallback != null;
    }

    // Joins the arrays in order into a new array through Guava's Bytes.concat: {1, 2} and {3} give
    // {1, 2, 3}.
    public static byte[] concat(byte[]... arrays) {
        return Bytes.concat(arrays);
    }

    // Writes the low 32 bits of value, most significant byte first: 0x12345678 gives {0x12, 0x34,
    // 0x56, 0x78}; higher bits are ignored.
    public static byte[] uint32ToBytesBigEndian(long value) {
        return new byte[]{(byte) (int) (value >> 24 & 0xffL), (byte) (int) (value >> 16 & 0xffL), (byte) (int) (value >> 8 & 0xffL),
                (byte) (int) (value & 0xffL)};
    }

    // Reads the year (two bytes, big-endian), month, day, hour and minute, plus an optional
    // seventh byte for seconds. Milliseconds are always set to their minimum. The wire month is
    // 1-based and Calendar's is 0-based, so a month byte of 12 becomes Calendar month 11. At least
    // six bytes are required.
    public static GregorianCalendar bytesToCalendar(byte[] bytes) {
        int year = bytesToIntBigEndian(bytes[0], bytes[1]);
        GregorianCalendar calendar = new GregorianCalendar(year, (bytes[2] & 0xff) - 1, bytes[3] & 0xff, bytes[4] & 0xff,
                bytes[5] & 0xff);
        if (bytes.length >= 7) {
            calendar.set(Calendar.SECOND, bytes[6] & 0xff);
        } else {
            calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
        }
        calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));
        return calendar;
    }

    // Writes the same layout as bytesToCalendar without seconds: year big-endian, then 1-based
    // month, day, hour and minute, six bytes in all. Reading the result back gives the same
    // minute, with seconds and milliseconds at their minimum.
    public static byte[] calendarToBytes(Calendar calendar) {
        byte[] year = uint16ToBytesBigEndian(calendar.get(Calendar.YEAR));
        return new byte[]{year[0], year[1], (byte) (calendar.get(Calendar.MONTH) + 1 & 0xff), (byte) (calendar.get(Calendar.DAY_OF_MONTH) & 0xff),
                (byte) (calendar.get(Calendar.HOUR_OF_DAY) & 0xff), (byte) (calendar.get(Calendar.MINUTE) & 0xff)};
    }

    // Gives signed decimal values in braces: {0x0A, (byte) 0xFF} gives "{10, -1}".
    public static String bytesToArrayString(byte[] bytes) {
        return Arrays.toString(bytes).replace('[', '{').replace(']', '}');
    }

    // Unlike close(), it neither closes previousBluetoothGatt nor pauses, and the class lock is
    // held only inside disconnectGatt.
    public static void closeAndReset() {
        final AppState appState = AppState.instance;
        if (appState.settings != null && appState.settings.debugMode) {
            Log.i("TiBoWa", "*** closeAlways() isMainProcess: " + AppContext.INSTANCE.isMainProcess + ", bluetoothGatt: "
                    + (bluetoothGatt != null ? bluetoothGatt.getDevice().getName() + "#" : "") + bluetoothGatt
                    + ", bluetoothGattPrevious: "
                    + (previousBluetoothGatt != null && previousBluetoothGatt.getDevice() != null ? previousBluetoothGatt.getDevice().getName() + "#" : "")
                    + ", instance:" + instance);
        }
        disconnectGatt(true);
        instance = null;
    }

    // Works like bytesToHex with ", " between the bytes. n bytes need 2n digits plus 2(n - 1)
    // separator characters, which is 4n - 2, so {0x0A, (byte) 0xFF} gives the six characters "0A,
    // FF".
    public static @Nullable String bytesToHexList(@Nullable byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        int length = bytes.length;
        if (length == 0) {
            return "";
        }
        int last = length - 1;
        char[] chars = new char[length * 4 - 2];
        int pos = 0;
        for (int idx = 0; idx < length; idx++) {
            byte value = bytes[idx];
            chars[pos] = HEX_DIGITS[(value & 0xff) >>> 4];
            chars[pos + 1] = HEX_DIGITS[value & 0xf];
            // No separator follows the last byte, which is why the buffer is two characters
            // shorter than 4n.
            if (idx < last) {
                chars[pos + 2] = ',';
                chars[pos + 3] = ' ';
                pos += 4;
            } else {
                pos += 2;
            }
        }
        return new String(chars);
    }

    // Reads a different layout: year little-endian, then 1-based month and day, then the time of
    // day as minutes since midnight in two little-endian bytes. For example, bytes 0x2F, 0x03 give
    // 815 minutes: hour 815 / 60 = 13 and minute 815 - 780 = 35. Seconds are not carried.
    public static GregorianCalendar bytesToCalendarLittleEndian(byte[] bytes) {
        int year = bytesToIntLittleEndian(bytes[0], bytes[1]);
        int minutesOfDay = bytesToIntLittleEndian(bytes[4], bytes[5]);
        int hour = minutesOfDay / 60;
        return new GregorianCalendar(year, (bytes[2] & 0xff) - 1, bytes[3] & 0xff, hour, minutesOfDay - hour * 60);
    }

    // Writes the low 32 bits least significant first: 0x12345678 gives {0x78, 0x56, 0x34, 0x12}.
    public static byte[] uint32ToBytesLittleEndian(long value) {
        return new byte[]{(byte) (int) (value & 0xffL), (byte) (int) (value >> 8 & 0xffL), (byte) (int) (value >> 16 & 0xffL),
                (byte) (int) (value >> 24 & 0xffL)};
    }

    // Keeps the low eight bits: 255 and -1 both give (byte) 0xFF, and 256 gives 0.
    public static byte toByte(int value) {
        return (byte) (value & 0xff);
    }

    // Runs only with a live handle and callback, on API 26 or newer, and with a model and adapter
    // that support the 2M PHY. It resets readPhyStatus, asks for the PHY and, unless the answer is
    // already there, waits once for up to 1500 ms. Any notifyAll on callbackLock ends that single
    // wait. It then requests the 2M PHY whatever the read returned.
    public static void readPhy2(final @NonNull DeviceCapabilities capabilities) {
        if (bluetoothGatt != null && gattCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && capabilities.supportsBle5() && capabilities.supportsPhyControl() && bluetoothAdapter.isLe2MPhySupported()) {
            final AppState appState = AppState.instance;
            if (appState.settings != null && appState.settings.debugMode) {
                Log.i("TiBoWa", "readPhy() START");
            }
            gattCallback.readPhyStatus = -1;
            bluetoothGatt.readPhy();
            if (gattCallback.readPhyStatus != BluetoothGatt.GATT_SUCCESS) {
                final Object lock = MiBandBluetoothGattCallback.callbackLock;
                synchronized (lock) {
                    try {
                        lock.wait(1500L);
                    } catch (InterruptedException e) {
                        Log.e("TiBoWa", "MiBandSupport.readPhy() ", e);
                    }
                }
            }
            if (appState.settings != null && appState.settings.debugMode) {
                Log.i("TiBoWa", "readPhy() END success: " + (gattCallback.readPhyStatus == BluetoothGatt.GATT_SUCCESS));
            }
            setPreferredPhy2(capabilities);
        }
    }

    // Looks up the key stored for the current device MAC. For the stored value "M1;K1,M2;K2" and
    // device M2 it returns "K2". The scan stops with an empty result at the first entry without a
    // ';', even if a later entry would match. A missing preference or no matching entry also gives
    // an empty string, never null.
    public static @NonNull String getAuthKey(@NonNull AppPreferences preferences) {
        final String deviceMac = AppState.instance.settings.deviceMac;
        final String authKeys = preferences.getString("pref_auth_key", null);
        if (authKeys != null) {
            // entries: "<mac>;<key>" separated by ","
            for (String entry : authKeys.split(",")) {
                String[] parts = entry.split(";");
                if (parts.length <= 1) {
                    return "";
                }
                if (parts[0].equals(deviceMac)) {
                    return parts[1];
                }
            }
        }
        return "";
    }

    // Only requests the reading. The value arrives later in onReadRemoteRssi, which updates
    // signalLevel and lastUpdateTime for the connection-priority methods.
    public static void readRssi() {
        if (bluetoothGatt != null) {
            bluetoothGatt.readRemoteRssi();
        }
    }

    // Polls the same way as getService: up to 100 lookups 4 ms apart, a reconnect attempt on a
    // NullPointerException, and an early null return when that reconnect fails. The lookup stays
    // on the service object passed in, so a reconnect does not replace it.
    public static @Nullable BluetoothGattCharacteristic getCharacteristic(final @NonNull BluetoothGattService service, final @Nullable UUID uuidCharacteristic) {
        BluetoothGattCharacteristic characteristic = null;
        if (uuidCharacteristic != null) {
            int loops = 0;
            do {
                try {
                    characteristic = service.getCharacteristic(uuidCharacteristic);
                    if (characteristic == null) {
                        Thread.sleep(4L);
                    }
                } catch (InterruptedException | ConcurrentModificationException ignored) {
                } catch (NullPointerException npe) {
                    // no GATT: reconnect, then retry
                    try {
                        getInstanceWithAuth(AppContext.INSTANCE.getPreferences());
                    } catch (WatchException ignored) {
                        return characteristic;
                    }
                }
            } while (++loops < 100 && characteristic == null);
        }
        return characteristic;
    }

    // Does nothing without a device. Enabling starts bonding only if the device is not already
    // bonded; disabling calls BluetoothDevice's non-public removeBond by reflection. Any failure,
    // such as that method being absent, is logged and swallowed.
    public static void setBonded(boolean enabled) {
        if (bluetoothDevice != null) {
            try {
                if (enabled) {
                    if (bluetoothDevice.getBondState() != BluetoothDevice.BOND_BONDED) {
                        bluetoothDevice.createBond();
                    }
                } else {
                    Method method = bluetoothDevice.getClass().getMethod("removeBond", (Class[]) null);
                    final boolean isResultSuccess = (Boolean) method.invoke(bluetoothDevice, (Object[]) null);
                }
            } catch (Exception e) {
                AppContext.INSTANCE.logError("MiBandSupport.setBonded() enabled: " + enabled, e);
            }
        }
    }

    // Switches to balanced priority only when the signal level is above 46 (RSSI weaker than -46
    // dBm) or no RSSI reading is newer than 5 s. With the initial values of 0 the reading counts
    // as stale, so the first call always asks. It clears highPriorityRequested and then sleeps 500
    // ms without waiting for a callback.
    public static void setConnectionPriorityBalanced() {
        if (bluetoothGatt != null && gattCallback != null && (gattCallback.signalLevel > 46 || gattCallback.lastUpdateTime + 5000L < System.currentTimeMillis())) {
            try {
                gattCallback.priorityStatus = -1;
                gattCallback.highPriorityRequested = false;
                bluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_BALANCED);
                Thread.sleep(500L);
            } catch (Exception e) {
                AppContext.INSTANCE.logError("MiBandSupport.setConnectionPriorityBalanced()", e);
            }
        }
    }

    // Throws notConnected when no instance exists; unlike getInstanceWithAuth it never connects.
    public static @NonNull MiBandSupport requireInstance() throws WatchException {
        if (instance == null) {
            throw WatchException.notConnected();
        }
        return instance;
    }

    // Asks for high priority only when the signal level is above 20 or the RSSI reading is older
    // than 5 s, and otherwise returns true without a request; a reading of -40 dBm gives level 40
    // and allows it. With waitForResult, an accepted request waits up to 5000 ms on priorityLock
    // for onConnectionUpdated and succeeds only when it reports GATT_SUCCESS. Without it, the call
    // sleeps 500 ms and returns whether the request was accepted.
    public static boolean setConnectionPriorityHigh(boolean waitForResult) {
        final BluetoothGatt gatt = bluetoothGatt;
        if (gatt != null && gattCallback != null && (gattCallback.signalLevel > 20 || gattCallback.lastUpdateTime + 5000L < System.currentTimeMillis())) {
            boolean isResultSuccess = false;
            try {
                gattCallback.priorityStatus = -1;
                gattCallback.highPriorityRequested = waitForResult;
                isResultSuccess = bluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
            } catch (Exception e) {
                AppContext.INSTANCE.logError("MiBandSupport.setConnectionPriorityHigh()", e);
                return isResultSuccess;
            }
            try {
                if (isResultSuccess && waitForResult) {
                    if (gattCallback.priorityStatus != BluetoothGatt.GATT_SUCCESS) {
                        final Object lock = MiBandBluetoothGattCallback.priorityLock;
                        synchronized (lock) {
                            try {
                                lock.wait(5000L);
                            } catch (InterruptedException e) {
                                Log.e("TiBoWa", "MiBandSupport.setConnectionPriorityHigh() ", e);
                            }
                        }
                    }
                    // Checked again after the wait, because the wait also ends by timeout and a
                    // disconnect may have dropped the callback meanwhile.
                    return gattCallback != null && gattCallback.priorityStatus == BluetoothGatt.GATT_SUCCESS;
                }
                Thread.sleep(500L);
                return isResultSuccess;
            } catch (Exception e) {
                AppContext.INSTANCE.logError("MiBandSupport.setConnectionPriorityHigh()", e);
            }
            return isResultSuccess;
        }
        return true;
    }

    public static void decodeUtf8(byte[] bytes) {
        new String(bytes, StandardCharsets.UTF_8);
    }

    // With Bluetooth off, every handle including previousBluetoothGatt is closed and the instance
    // cleared, as in close() but without the pause. With Bluetooth on, only the ready and
    // authenticated flags are cleared and the connection stays.
    public static void closeIfAdapterDisabled2() {
        synchronized (MiBandSupport.class) {
            final AppState appState = AppState.instance;
            if (appState.settings != null && appState.settings.debugMode) {
                Log.i("TiBoWa", "*** closeIfAdapterDisabled() isMainProcess: " + AppContext.INSTANCE.isMainProcess + ", bluetoothGatt: "
                        + (bluetoothGatt != null ? bluetoothGatt.getDevice().getName() + "#" : "") + bluetoothGatt
                        + ", bluetoothGattPrevious: "
                        + (previousBluetoothGatt != null && previousBluetoothGatt.getDevice() != null ? previousBluetoothGatt.getDevice().getName() + "#" : "")
                        + ", instance: " + instance + ", adapter enabled: " + bluetoothAdapter.isEnabled());
            }
            if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
                disconnectGatt(true);
                if (previousBluetoothGatt != null) {
                    if (appState.settings != null && appState.settings.debugMode) {
                        Log.i("TiBoWa", "*** closeIfAdapterDisabled() CLOSE GATT PREVIOUS: " + previousBluetoothGatt);
                    }
                    try {
                        previousBluetoothGatt.close();
                    } catch (Exception e) {
                        Log.w("TiBoWa", "MiBandSupport.closeIfAdapterDisabled() ", e);
                    }
                    previousBluetoothGatt = null;
                }
                instance = null;
            } else {
                disconnectGatt(false);
            }
        }
    }

    // Returns the shared instance, reconnecting first when the handle, device or callback is
    // missing or the system reports the device disconnected. A reconnect drops the old state and
    // throws bluetoothDisabled if the adapter is off. It then makes up to two attempts, each with
    // a fresh callback and with discovery cancelled before connectGatt. Success sets the 2M PHY
    // and balanced priority; two failed attempts throw notConnected. With auth it finally
    // authenticates unless the third permission flag is set. A null MAC throws missingAddress.
    public static synchronized @NonNull MiBandSupport connectDevice(final @Nullable String deviceMac, boolean autoConnect, boolean auth, final @NonNull DeviceCapabilities capabilities, @Nullable AppPreferences preferences) throws WatchException {
        AppPreferences currentPreferences = preferences;
        boolean defaultAutoConnect = autoConnect;
        // Auto-connect is turned off when authentication is wanted and the preferences either ask
        // for auth cooperation or say the device is not yet authenticated; a missing value counts
        // as authenticated. For example, autoConnect true, auth true and KEY_AUTHENTICATED false
        // connect directly.
        if (autoConnect && auth && preferences != null && (preferences.isAuthCooperation() || !preferences.getBoolean(AppPreferences.KEY_AUTHENTICATED, true))) {
            defaultAutoConnect = false;
        }
        final AppState appState = AppState.instance;
        if (appState.settings != null && appState.settings.debugMode) {
            Log.i("TiBoWa", "getInstance: instance: " + instance);
            Log.i("TiBoWa", "getInstance: bluetoothGattCallback: " + gattCallback);
            Log.i("TiBoWa", "getInstance: bluetoothGatt: " + bluetoothGatt);
            Log.i("TiBoWa", "getInstance: bluetoothGattPrevious: " + previousBluetoothGatt);
            Log.i("TiBoWa", "getInstance: bluetoothDevice: " + bluetoothDevice);
            Log.i("TiBoWa", "getInstance: macAddress: " + deviceMac + ", autoConnect parameter: " + autoConnect + ", autoConnect new: " + defaultAutoConnect + ", authIfNeed: " + auth);
        }
        if (deviceMac == null) {
            throw WatchException.missingAddress();
        }
        if (instance == null) {
            instance = new MiBandSupport();
        }
        // A handle whose device the system reports as disconnected is discarded too, not only a
        // missing one.
        if (bluetoothGatt == null || bluetoothDevice == null || gattCallback == null || bluetoothManager.getConnectionState(bluetoothDevice, BluetoothProfile.GATT) == BluetoothProfile.STATE_DISCONNECTED) {
            disconnectGatt(true);
            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                throw WatchException.bluetoothDisabled();
            }
            // The stored auth result is reset to false before an auto-connect with auth, so a
            // failed connect does not leave an earlier success recorded.
            if (auth && defaultAutoConnect) {
                (preferences != null ? preferences : AppContext.INSTANCE.getPreferences()).putBoolean(AppPreferences.KEY_AUTH_RESULT, false);
            }
            int counterConnectingTry = 1;
            // counterConnectingTry runs through 1 and 2; connectGatt waits 6000 ms on the first
            // try and 3000 ms on the second.
            while (counterConnectingTry < 3 && bluetoothGatt == null) {
                try {
                    bluetoothDevice = bluetoothAdapter.getRemoteDevice(deviceMac);
                    // A callback left from a failed attempt is marked closed, so its late events
                    // are ignored, before a new one is installed.
                    if (gattCallback != null) {
                        gattCallback.closed = true;
                        gattCallback = null;
                    }
                    gattCallback = new MiBandBluetoothGattCallback();
                    if (appState.settings != null && appState.settings.debugMode) {
                        Log.i("TiBoWa", "getInstance: connect START, counterConnectingTry: " + counterConnectingTry);
                        Log.i("TiBoWa", "getInstance: connect START, bluetoothAdapter.isDiscovering(): " + bluetoothAdapter.isDiscovering());
                    }
                    final long timeoutTime;
                    // Discovery is cancelled before connecting. The loop below polls every 10 ms,
                    // for up to 3000 ms, until the adapter reports that discovery stopped, and
                    // gives up early on an interrupt.
                    if (bluetoothAdapter.isDiscovering()) {
                        bluetoothAdapter.cancelDiscovery();
                    }
                    timeoutTime = System.currentTimeMillis() + 3000L;
                    while (bluetoothAdapter.isDiscovering() && System.currentTimeMillis() < timeoutTime) {
                        try {
                            Thread.sleep(10L);
                        } catch (InterruptedException e) {
                            Log.e("TiBoWa", "MiBandSupport.getInstance() ", e);
                            break;
                        }
                    }
                    if (gattCallback == null) {
                        gattCallback = new MiBandBluetoothGattCallback();
                    }
                    // connectGatt reads bluetoothDevice, set just above. When it parks the handle
                    // as previousBluetoothGatt, it may set gattCallback to null itself.
                    bluetoothGatt = connectGatt(defaultAutoConnect, capabilities, counterConnectingTry, gattCallback);
                    // A null handle means this attempt failed, so the device and callback are
                    // dropped and the next attempt starts clean.
                    if (bluetoothGatt == null) {
                        bluetoothDevice = null;
                        if (gattCallback != null) {
                            gattCallback.closed = true;
                            gattCallback = null;
                        }
                        ++counterConnectingTry;
                    } else {
                        if (appState.settings != null && appState.settings.debugMode) {
                            Log.i("TiBoWa", "getInstance: bluetoothGatt new: " + bluetoothGatt);
                        }
                        // PHY and priority are set right after services are discovered, before the
                        // instance is handed out.
                        setPreferredPhy2(capabilities);
                        setConnectionPriorityBalanced();
                        break;
                    }
                } catch (WatchException e) {
                    Log.e("TiBoWa", "getInstance: counterConnectingTry: counterConnectingTry", e);
                    // A WatchException from the attempt is logged and passed on to the caller.
                    if (counterConnectingTry >= 1) throw e;
                }
            }
            if (bluetoothGatt == null) {
                throw WatchException.notConnected();
            }
        }
        // Authentication runs on a reused live connection too, not only after a reconnect. Without
        // preferences, the app's own preferences are used.
        if (bluetoothGatt != null && bluetoothAdapter.isEnabled() && auth) {
            if (preferences == null) {
                currentPreferences = AppContext.INSTANCE.getPreferences();
            }
            boolean[] flags = currentPreferences.getPermissionFlags();
            if (!flags[2]) {
                authenticate(currentPreferences, capabilities, flags[0], flags[1], flags[2]);
            }
        }
        return instance;
    }

    // Resets mtuStatus and requests requestedMtu. It waits once, up to 1000 ms, only when the
    // stack accepted the request and no answer has arrived yet. onMtuChanged writes the negotiated
    // value to gattCallback.mtu only on success, so a refused request keeps the old MTU that
    // getMaxPayloadSize uses.
    public static void setMtu2(final int requestedMtu) {
        if (bluetoothGatt != null && gattCallback != null) {
            final AppState appState = AppState.instance;
            if (appState.settings != null && appState.settings.debugMode) {
                Log.i("TiBoWa", "setMtu() START size: " + requestedMtu);
            }
            gattCallback.mtuStatus = -1;
            boolean isResultSuccess = bluetoothGatt.requestMtu(requestedMtu);
            if (isResultSuccess && gattCallback.mtuStatus != BluetoothGatt.GATT_SUCCESS) {
                final Object lock = MiBandBluetoothGattCallback.callbackLock;
                synchronized (lock) {
                    try {
                        lock.wait(1000L);
                    } catch (InterruptedException e) {
                        Log.e("TiBoWa", "MiBandSupport.setMtu() ", e);
                    }
                }
            }
            if (appState.settings != null && appState.settings.debugMode) {
                Log.i("TiBoWa", "setMtu() END success: " + isResultSuccess + ", mtu: " + gattCallback.mtu);
            }
        }
    }

    public static synchronized void disableTouch() {
        touchEnabled = false;
    }

    // Opens one GATT client and blocks until it is connected with services discovered, or gives
    // up. It returns null on failure, and by then the handle is either closed or kept as
    // previousBluetoothGatt. A WatchException from waitForCallback closes the handle and propagates
    // to the caller.
    public static @Nullable BluetoothGatt connectGatt(boolean autoConnect, final @NonNull DeviceCapabilities capabilities, final int counterConnectingTry, final @NonNull MiBandBluetoothGattCallback bluetoothGattCallback) throws WatchException {
        final AppState appState = AppState.instance;
        if (appState.settings != null && appState.settings.debugMode) {
            Log.i("TiBoWa", "*** CONNECT connect: isMainProcess: " + AppContext.INSTANCE.isMainProcess + ", autoConnect: " + autoConnect + ", bluetoothGatt: "
                    + (bluetoothGatt != null ? bluetoothGatt.getDevice().getName() + "#" : "") + bluetoothGatt
                    + ", bluetoothGattPrevious: "
                    + (previousBluetoothGatt != null && previousBluetoothGatt.getDevice() != null ? previousBluetoothGatt.getDevice().getName() + "#" : "") + previousBluetoothGatt
                    + ", bluetoothGattCallback: " + bluetoothGattCallback);
        }
        BluetoothGatt bluetoothGattTemp;
        // Both statuses are set to -1 before connecting, because the loops below wait while they
        // are still -1; values left on a reused callback would otherwise end them at once.
        bluetoothGattCallback.connectionState = -1;
        bluetoothGattCallback.servicesStatus = -1;
        // From API 24 the LE transport is requested explicitly, and from API 26 the 2M PHY mask
        // too when model and adapter support it; older releases use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (capabilities.supportsBle5() && capabilities.supportsPhyControl() && bluetoothAdapter.isLe2MPhySupported()) {
                bluetoothGattTemp = bluetoothDevice.connectGatt(AppContext.INSTANCE.context, autoConnect, bluetoothGattCallback, BluetoothDevice.TRANSPORT_LE, BluetoothDevice.PHY_LE_2M_MASK);
            } else {
                bluetoothGattTemp = bluetoothDevice.connectGatt(AppContext.INSTANCE.context, autoConnect, bluetoothGattCallback, BluetoothDevice.TRANSPORT_LE);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            bluetoothGattTemp = bluetoothDevice.connectGatt(AppContext.INSTANCE.context, autoConnect, bluetoothGattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            bluetoothGattTemp = bluetoothDevice.connectGatt(AppContext.INSTANCE.context, autoConnect, bluetoothGattCallback);
        }
        // the first try waits twice as long
        final int timeoutMax = (counterConnectingTry == 1 ? 2 : 1) * 3000;
        final long connectStart = System.currentTimeMillis();
        // Try 1 gets 6000 ms and try 2 gets 3000 ms. The same length separately bounds the wait
        // for service discovery, so try 1 can block for about 12 s in all.
        final long timeoutTime = connectStart + timeoutMax;
        // The loop ends as soon as onConnectionStateChange stores any state, DISCONNECTED
        // included; waitForCallback sleeps 10 ms per round.
        while (bluetoothGattCallback.connectionState == -1 && System.currentTimeMillis() < timeoutTime) {
            try {
                waitForCallback(bluetoothGattCallback);
            } catch (WatchException e) {
                if (bluetoothGattTemp != null) {
                    bluetoothGattTemp.close();
                }
                throw e;
            }
        }
        if (appState.settings != null && appState.settings.debugMode) {
            Log.i("TiBoWa", "*** CONNECT connect: bluetoothGattTemp      : " + bluetoothGattTemp);
            Log.i("TiBoWa", "*** CONNECT connect: onServicesDiscovered   : " + bluetoothGattCallback.servicesStatus);
            Log.i("TiBoWa", "*** CONNECT connect: onConnectionStateChange: " + bluetoothGattCallback.connectionState);
            Log.i("TiBoWa", "*** CONNECT connect: getConnectionState     : " + bluetoothManager.getConnectionState(bluetoothDevice, BluetoothProfile.GATT));
            Log.i("TiBoWa", "*** CONNECT connect: wait elapsed/max       : " + (System.currentTimeMillis() - connectStart) + "/" + timeoutMax);
        }
        // Service discovery is awaited only after a reported connect. onConnectionStateChange
        // starts the discovery, so nothing is started here.
        if (bluetoothGattCallback.connectionState == BluetoothProfile.STATE_CONNECTED) {
            final long timeoutStart = System.currentTimeMillis();
            final long discoverTimeoutTime = timeoutMax + timeoutStart;
            while (bluetoothGattCallback.servicesStatus == -1 && System.currentTimeMillis() < discoverTimeoutTime) {
                try {
                    waitForCallback(bluetoothGattCallback);
                } catch (WatchException e) {
                    if (bluetoothGattTemp != null) {
                        bluetoothGattTemp.close();
                    }
                    throw e;
                }
            }
            if (appState.settings != null && appState.settings.debugMode) {
                Log.i("TiBoWa", "*** CONNECT discover: isDiscovering       : " + bluetoothAdapter.isDiscovering());
                Log.i("TiBoWa", "*** CONNECT discover: onServicesDiscovered: " + (bluetoothGattCallback.servicesStatus == BluetoothGatt.GATT_SUCCESS));
                Log.i("TiBoWa", "*** CONNECT discover: wait elapsed/max    : " + (System.currentTimeMillis() - timeoutStart) + "/" + timeoutMax);
                if (bluetoothDevice != null) {
                    Log.i("TiBoWa", "*** CONNECT discover: name/address        : " + bluetoothDevice.getName() + "/" + bluetoothDevice.getAddress());
                }
            }
            if (bluetoothGattCallback.servicesStatus != BluetoothGatt.GATT_SUCCESS) {
                // services already known count as discovered
                try {
                    if (!bluetoothGattTemp.getServices().isEmpty()) {
                        bluetoothGattCallback.servicesStatus = BluetoothGatt.GATT_SUCCESS;
                    }
                } catch (Exception ignored) {
                }
            }
        }
        // On success a parked earlier handle is closed, but only once the device is bonded.
        // requireInstance throws notConnected if the shared instance has been cleared meanwhile.
        if (bluetoothGattCallback.servicesStatus == BluetoothGatt.GATT_SUCCESS && bluetoothGattTemp != null) {
            if (previousBluetoothGatt != null) {
                requireInstance();
                if (isBonded()) {
                    if (appState.settings != null && appState.settings.debugMode) {
                        final String previous = String.valueOf(previousBluetoothGatt);
                        requireInstance();
                        Log.i("TiBoWa", "*** CONNECT connect:  CLOSE GATT PREVIOUS: " + previous + ", counterConnectingTry: " + counterConnectingTry + ", bonded: " + isBonded());
                    }
                    try {
                        previousBluetoothGatt.close();
                    } catch (Exception e) {
                        Log.w("TiBoWa", "MiBandSupport.connect() ", e);
                    }
                    previousBluetoothGatt = null;
                }
            }
        } else {
            // On failure with auto-connect on the first try, the earlier parked handle is closed.
            // An unbonded device then has the new handle parked in previousBluetoothGatt instead
            // of closed, with gattCallback cleared, while for a bonded device the new handle is
            // closed. Every other failure closes the new handle.
            if (autoConnect) {
                if (counterConnectingTry == 1) {
                    if (previousBluetoothGatt != null) {
                        if (appState.settings != null && appState.settings.debugMode) {
                            final String previous = String.valueOf(previousBluetoothGatt);
                            requireInstance();
                            Log.i("TiBoWa", "*** CONNECT CLOSE GATT PREVIOUS: " + previous + ", counterConnectingTry: " + counterConnectingTry + ", bonded: " + isBonded());
                        }
                        try {
                            previousBluetoothGatt.close();
                        } catch (Exception e) {
                            Log.w("TiBoWa", "MiBandSupport*** CONNECT CLOSE GATT PREVIOUS", e);
                        }
                    }
                    requireInstance();
                    if (!isBonded()) {
                        if (appState.settings != null && appState.settings.debugMode) {
                            final String temp = String.valueOf(bluetoothGattTemp);
                            requireInstance();
                            Log.e("TiBoWa", "*** CONNECT STORE PREVIOUS: " + temp + ", counterConnectingTry: " + counterConnectingTry + ", bonded: " + isBonded());
                        }
                        previousBluetoothGatt = bluetoothGattTemp;
                        gattCallback = null;
                    } else if (bluetoothGattTemp != null) {
                        if (appState.settings != null && appState.settings.debugMode) {
                            final String temp = String.valueOf(bluetoothGattTemp);
                            requireInstance();
                            Log.e("TiBoWa", "*** close() CLOSE GATT: " + temp + ", counterConnectingTry: " + counterConnectingTry + ", bonded: " + isBonded());
                        }
                        bluetoothGattTemp.close();
                    }
                } else if (bluetoothGattTemp != null) {
                    if (appState.settings != null && appState.settings.debugMode) {
                        final String temp = String.valueOf(bluetoothGattTemp);
                        requireInstance();
                        Log.e("TiBoWa", "*** close() CLOSE GATT: " + temp + ", counterConnectingTry: " + counterConnectingTry + ", bonded: " + isBonded());
                    }
                    bluetoothGattTemp.close();
                }
            } else if (bluetoothGattTemp != null) {
                if (appState.settings != null && appState.settings.debugMode) {
                    final String temp = String.valueOf(bluetoothGattTemp);
                    requireInstance();
                    Log.e("TiBoWa", "*** close() CLOSE GATT: " + temp + ", counterConnectingTry: " + counterConnectingTry + ", bonded: " + isBonded());
                }
                bluetoothGattTemp.close();
            }
            // Every failed attempt returns null, including one whose handle was parked.
            bluetoothGattTemp = null;
        }
        if (appState.settings != null && appState.settings.debugMode) {
            Log.i("TiBoWa", "*** CONNECT connect: finished: bluetoothGatt: " + bluetoothGattTemp + ", bluetoothGattPrevious: " + previousBluetoothGatt);
            Log.i("TiBoWa", "*** CONNECT connect: getConnectionState: " + bluetoothManager.getConnectionState(bluetoothDevice, BluetoothProfile.GATT));
            Log.i("TiBoWa", "*** CONNECT connect: isDiscovering: " + bluetoothAdapter.isDiscovering());
            if (bluetoothDevice != null) {
                Log.i("TiBoWa", "*** CONNECT connect: getBondState: " + (bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED ? "BONDED" : (bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDING ? "BONDING" : (bluetoothDevice.getBondState() == BluetoothDevice.BOND_NONE ? "NONE" : "UNKNOWN"))));
            }
        }
        return bluetoothGattTemp;
    }

    // Uses the same guards and single wait of up to 1500 ms as readPhy2, here for setPreferredPhy
    // with the 2M PHY in both directions. Only a confirmed PHY update on a connection whose
    // services are discovered leads on to an MTU request for the model's maximum.
    public static void setPreferredPhy2(final @NonNull DeviceCapabilities capabilities) {
        if (bluetoothGatt != null && gattCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && capabilities.supportsBle5() && capabilities.supportsPhyControl() && bluetoothAdapter.isLe2MPhySupported()) {
            final AppState appState = AppState.instance;
            if (appState.settings != null && appState.settings.debugMode) {
                Log.i("TiBoWa", "setPreferredPhy() START");
            }
            gattCallback.preferredPhyStatus = -1;
            bluetoothGatt.setPreferredPhy(BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_OPTION_NO_PREFERRED);
            if (gattCallback.preferredPhyStatus != BluetoothGatt.GATT_SUCCESS) {
                final Object lock = MiBandBluetoothGattCallback.callbackLock;
                synchronized (lock) {
                    try {
                        lock.wait(1500L);
                    } catch (InterruptedException e) {
                        Log.e("TiBoWa", "MiBandSupport.setPreferredPhy() ", e);
                    }
                }
            }
            if (appState.settings != null && appState.settings.debugMode) {
                Log.i("TiBoWa", "setPreferredPhy() END success: " + (gattCallback.preferredPhyStatus == BluetoothGatt.GATT_SUCCESS));
            }
            if (gattCallback != null && gattCallback.preferredPhyStatus == BluetoothGatt.GATT_SUCCESS && connectionReady) {
                setMtu2(capabilities.getMaxMtu());
            }
        }
    }

    // Combines 2, 3 or 4 bytes, most significant first, each masked to 0-255: {0x12, 0x34} gives
    // 0x1234 = 4660, and {0x01, 0x00, 0x00} gives 65536. Four bytes with the top bit set give a
    // negative int. Any other length is reported to ExceptionThrower together with the length.
    public static int bytesToIntBigEndian(byte... bytes) {
        if (bytes.length == 2) {
            int high = (bytes[0] & 0xff) << 8;
            return bytes[1] & 0xff | high;
        }
        if (bytes.length == 3) {
            int high = (bytes[0] & 0xff) << 16 | (bytes[1] & 0xff) << 8;
            return bytes[2] & 0xff | high;
        }
        if (bytes.length == 4) {
            int high = (bytes[0] & 0xff) << 24 | (bytes[1] & 0xff) << 16 | (bytes[2] & 0xff) << 8;
            return bytes[3] & 0xff | high;
        }
        ExceptionThrower.throwIllegalArgumentWithValue(bytes.length, "hib\u00e1s byte hossz: ");
        return 0;
    }

    // Accepts the same lengths, least significant byte first: {0x34, 0x12} gives 4660.
    public static int bytesToIntLittleEndian(byte... bytes) {
        if (bytes.length == 2) {
            int low = bytes[0] & 0xff;
            return (bytes[1] & 0xff) << 8 | low;
        }
        if (bytes.length == 3) {
            int low = bytes[0] & 0xff | (bytes[1] & 0xff) << 8;
            return (bytes[2] & 0xff) << 16 | low;
        }
        if (bytes.length == 4) {
            int low = bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16;
            return (bytes[3] & 0xff) << 24 | low;
        }
        ExceptionThrower.throwIllegalArgumentWithValue(bytes.length, "hib\u00e1s byte hossz: ");
        return 0;
    }

    // (byte) 0xFF gives 255 instead of -1.
    public static int toUnsigned(byte value) {
        return value & 0xff;
    }

    // Every touch code is first broadcast to the app's own package. With touch enabled, the code
    // is appended to the running sequence, and the sequence is compared with every pattern.
    // Matching actions go to a DispatchRunnable, which runs at once when the detection time is 0
    // and is otherwise posted on the main handler after that time. A further touch within the
    // delay cancels the post, so only what the longer sequence matches is run.
    @SuppressLint("RestrictedApi")
    public static void handleTouchEvent(@NonNull AppPreferences preferences, @NonNull DeviceCapabilities capabilities, final long newTimestamp, final long touchCode) {
        final Intent intent = touchEventIntent;
        intent.putExtra("hu.selronia.tibowa.extra.MI_BAND_TOUCH_EVENT_VALUE", touchCode);
        intent.setPackage(AppContext.INSTANCE.getPackageName());
        AppContext.INSTANCE.sendBroadcast(intent);
        if (touchEnabled) {
            androidx.collection.SimpleArrayMap prefs = preferences.getPrefsMap();
            String searchPhone = (String) prefs.get("pref_touch_search_phone_pattern");
            // Search-stop (64), previous (1024) and next (512) are fixed one-touch codes, active
            // when a search or play/pause pattern is set. Volume up (2048) and down (4096) replace
            // the stored patterns only when the model supports music control and play/pause is
            // set.
            String searchPhoneStop = String.valueOf(64L);
            String music = (String) prefs.get("pref_touch_music_pattern");
            String musicPrevious = String.valueOf(1024L);
            String musicNext = String.valueOf(512L);
            String musicVolumeUp = capabilities.supportsMusicControl() && music != null ? String.valueOf(2048L) : (String) prefs.get("pref_touch_music_volume_up_pattern");
            String musicVolumeDown = capabilities.supportsMusicControl() && music != null ? String.valueOf(4096L) : (String) prefs.get("pref_touch_music_volume_down_pattern");
            String mute = (String) prefs.get("pref_touch_mute_toggle_pattern");
            String flashlight = (String) prefs.get("pref_touch_flashlight_pattern");
            // Nothing is matched, and lastTouchTime is not updated, unless volume up, volume down,
            // mute or flashlight resolves to a pattern; a search or play/pause pattern alone is
            // not enough.
            if (musicVolumeUp == null && musicVolumeDown == null && mute == null && flashlight == null) {
                return;
            }
            // A missing pattern becomes an empty array, which matchesPattern never matches.
            String[] searchPhonePattern = searchPhone != null ? searchPhone.split(",") : new String[0];
            String[] searchPhoneStopPattern = searchPhone != null && searchPhoneStop != null ? searchPhoneStop.split(",") : new String[0];
            String[] musicPlayPausePattern = music != null ? music.split(",") : new String[0];
            String[] musicSkipPreviousPattern = music != null && musicPrevious != null ? musicPrevious.split(",") : new String[0];
            String[] musicSkipNextPattern = music != null && musicNext != null ? musicNext.split(",") : new String[0];
            String[] musicVolumeUpPattern = musicVolumeUp != null ? musicVolumeUp.split(",") : new String[0];
            String[] musicVolumeDownPattern = musicVolumeDown != null ? musicVolumeDown.split(",") : new String[0];
            String[] mutePattern = mute != null ? mute.split(",") : new String[0];
            String[] flashlightPattern = flashlight != null ? flashlight.split(",") : new String[0];
            // A dispatch still waiting from the previous touch is cancelled, because this touch
            // may extend its sequence into a different pattern.
            if (delayHandler != null) {
                delayHandler.removeCallbacks(pendingTouchTask);
                delayHandler = null;
                pendingTouchTask = null;
            }
            final long timeout = preferences.getLong("pref_touch_detection_time", 1200L);
            // With the default of 1200 ms, touches at 0 and 500 ms join one sequence, while a
            // touch at 2000 ms after the last one starts a new sequence.
            if (newTimestamp - lastTouchTime >= timeout) {
                touchTimestamps.clear();
            }
            // For example, a mute pattern "1,1" fails after the first code 1 because the lengths
            // differ, and matches after the second, posting the mute action 1200 ms later.
            touchTimestamps.add(touchCode);
            final ArrayList<String> actions = new ArrayList<>();
            long maxLength = 0;
            if (matchesPattern(touchTimestamps, searchPhonePattern)) {
                actions.add("hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_SEARCH_PHONE");
            } else if (searchPhonePattern.length > maxLength) {
                maxLength = searchPhonePattern.length;
            }
            if (matchesPattern(touchTimestamps, searchPhoneStopPattern)) {
                actions.add("hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_SEARCH_PHONE_STOP");
            } else if (searchPhoneStopPattern.length > maxLength) {
                maxLength = searchPhoneStopPattern.length;
            }
            if (matchesPattern(touchTimestamps, musicPlayPausePattern)) {
                actions.add("hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_MUSIC_PLAY_PAUSE");
            } else if (musicPlayPausePattern.length > maxLength) {
                maxLength = musicPlayPausePattern.length;
            }
            if (matchesPattern(touchTimestamps, musicSkipPreviousPattern)) {
                actions.add("hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_MUSIC_SKIP_PREVIOUS");
            } else if (musicSkipPreviousPattern.length > maxLength) {
                maxLength = musicSkipPreviousPattern.length;
            }
            if (matchesPattern(touchTimestamps, musicSkipNextPattern)) {
                actions.add("hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_MUSIC_SKIP_NEXT");
            } else if (musicSkipNextPattern.length > maxLength) {
                maxLength = musicSkipNextPattern.length;
            }
            if (matchesPattern(touchTimestamps, musicVolumeUpPattern)) {
                actions.add("hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_MUSIC_VOLUME_UP");
            } else if (musicVolumeUpPattern.length > maxLength) {
                maxLength = musicVolumeUpPattern.length;
            }
            if (matchesPattern(touchTimestamps, musicVolumeDownPattern)) {
                actions.add("hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_MUSIC_VOLUME_DOWN");
            } else if (musicVolumeDownPattern.length > maxLength) {
                maxLength = musicVolumeDownPattern.length;
            }
            if (matchesPattern(touchTimestamps, mutePattern)) {
                actions.add("hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_MUTE_TOGGLE");
            }
            if (matchesPattern(touchTimestamps, flashlightPattern)) {
                actions.add("hu.example.mibandage.action.DEVICE_TOUCH_RECOGNISED_FLASHLIGHT");
            }
            // execute the actions at once or delayed
            if (!actions.isEmpty()) {
                // A detection time of 0 dispatches synchronously on the calling thread. Otherwise
                // the task stays in pendingTouchTask so the next touch can cancel it.
                final boolean isInstant = timeout == 0L;
                final DispatchRunnable task = pendingTouchTask = new DispatchRunnable(actions, 20);
                if (isInstant) {
                    task.run();
                } else {
                    delayHandler = AppContext.INSTANCE.mainHandler;
                    delayHandler.postDelayed(pendingTouchTask, timeout);
                }
            }
            // Only reached when patterns are configured, so touches dropped by the early return do
            // not move the sequence window.
            lastTouchTime = newTimestamp;
        }
    }

    // Blocks the caller until sleepUntil. A remaining time between 80 and 20000 ms is slept in 5
    // ms steps, at most remaining / 5 of them and no longer than remaining. Any other positive
    // remainder is slept in one call: 50 ms sleeps 50 ms, and 30000 ms sleeps the full 30 s. A
    // past sleepUntil returns at once, and an interrupt ends the wait silently. setNotification
    // sets it 20 ms ahead, so the next write waits here up to 20 ms.
    public static void throttleWrite() {
        final long remainingTime = sleepUntil - System.currentTimeMillis();
        if (remainingTime > 80L && remainingTime < 20000L) {
            final long waitStart = System.currentTimeMillis();
            try {
                final long count = remainingTime / 5L;
                for (int i = 0; i < count && System.currentTimeMillis() - waitStart < remainingTime; i++) {
                    Thread.sleep(5L);
                }
            } catch (InterruptedException ignored) {
            }
        } else {
            try {
                if (remainingTime > 0L) {
                    Thread.sleep(remainingTime);
                }
            } catch (InterruptedException ignored) {
            }
        }
    }

    // One 10 ms polling step for connectGatt that also checks for a null callback or a
    // DISCONNECTED state. Any Exception inside, including an interrupt, is logged and rethrown as
    // operationFailed.
    public static void waitForCallback(@Nullable MiBandBluetoothGattCallback callback) throws WatchException {
        try {
            if (Thread.currentThread().isAlive()) {
                Thread.sleep(10L);
            }
            if (callback == null || callback.connectionState == BluetoothProfile.STATE_DISCONNECTED) {
                throw WatchException.disconnected();
            }
        } catch (Exception e) {
            Log.e("TiBoWa", "MiBandSupport.waitForCallback() ", e);
            throw WatchException.operationFailed();
        }
    }

    // On API 31 and newer it refuses with permissionMissing unless BLUETOOTH_SCAN is granted.
    // Otherwise it connects to the stored device with auto-connect requested, subject to
    // connectDevice's override, and with authentication.
    public static synchronized @NonNull MiBandSupport getInstanceWithAuth(@Nullable AppPreferences preferences) throws WatchException {
        if (Build.VERSION.SDK_INT >= 31 && PermissionChecker.checkSelfPermission(AppContext.INSTANCE, "android.permission.BLUETOOTH_SCAN") != 0) {
            throw WatchException.permissionMissing();
        }
        final AppState appState = AppState.instance;
        return connectDevice(appState.settings.deviceMac, true, true, appState.settings.getDeviceCapabilities(), preferences);
    }

    // Calls writeCharacteristicData with the default 4000 ms reply timeout.
    public final boolean writeCommand(final @NonNull CommandType commandType, final @NonNull DeviceCapabilities capabilities, final @NonNull byte[] valueCommand, final @Nullable byte[] valueReply) throws WatchException {
        return writeCharacteristicData(commandType, capabilities, valueCommand, valueReply, 4000);
    }

    // Sends one value and returns true only when the write was confirmed and, if valueReply is
    // given, a matching reply arrived within timeout ms. It resolves the service and
    // characteristic for the model, waits for throttleWrite, picks the write type, clears the
    // callback's write and reply fields, writes and then waits. A missing service, characteristic,
    // handle or writable property gives false. Being synchronized on the instance, it finishes one
    // write and its reply wait before the next begins.
    public final synchronized boolean writeCharacteristicData(final @NonNull CommandType commandType, final @NonNull DeviceCapabilities capabilities, final @NonNull byte[] valueCommand, final @Nullable byte[] valueReply, final int timeout) throws WatchException {
        try (CloseOnce finalActionDone = CloseOnce.INSTANCE) {
            final BluetoothGattService service = getService(commandType.getServiceUuid(capabilities));
            if (service == null) {
                Log.e("TiBoWa", "MiBandSupport.write() service: null, UUID: " + commandType.getServiceUuid(capabilities));
                return false;
            }
            final BluetoothGattCharacteristic characteristic = getCharacteristic(service, commandType.getCharacteristicUuid(capabilities));
            if (characteristic == null) {
                Log.e("TiBoWa", "MiBandSupport.write() characteristic: null, UUID: " + commandType.getCharacteristicUuid(capabilities));
                return false;
            }
            // When no authentication result is cached it is verified again first on this
            // connection, under the lock already held. The write goes ahead whatever that check
            // returns.
            if (!authenticated) {
                isAuthenticatedWith(capabilities);
            }
            final int properties = characteristic.getProperties();
            if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0 || (properties & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                throttleWrite();
                characteristic.setValue(valueCommand);
                int writeType = 0;
                // A write type configured for the command in the model's functionData wins.
                // Otherwise no-response is preferred over an acknowledged write when the
                // characteristic allows both.
                final GattWriteRequest data = capabilities.getDeviceInfo().functionData.get(commandType);
                if (data != null) {
                    writeType = data.opcode;
                }
                if (writeType != 0) {
                    characteristic.setWriteType(writeType);
                } else if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
                    writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE;
                    characteristic.setWriteType(writeType);
                } else if ((properties & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                    writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT;
                    characteristic.setWriteType(writeType);
                }
                if (gattCallback == null || bluetoothGatt == null) {
                    Log.e("TiBoWa", "MiBandSupport.write() INVALID bluetoothGattCallback or bluetoothGatt: null");
                    return false;
                }
                // Cleared right before writing, because both waits treat 0 as done; values left
                // from the previous command would end them at once.
                gattCallback.writeStatus = -1;
                gattCallback.writeResponseStatus = -1;
                gattCallback.writtenValue = null;
                gattCallback.responseLength = 0;
                gattCallback.responseValue = null;
                gattCallback.responseBuffer = null;
                boolean successWriteCharacteristic = bluetoothGatt.writeCharacteristic(characteristic);
                if (successWriteCharacteristic) {
                    successWriteCharacteristic = false;
                    boolean writePostWaitForCallback;
                    boolean writePostWaitForCallbackCheckBytes;
                    // WRITE_TYPE_NO_RESPONSE is 1 and WRITE_TYPE_DEFAULT is 2, tested as bits. For
                    // acknowledged writes the reply is awaited before the write confirmation; for
                    // the others the confirmation comes first. Both must succeed.
                    if ((writeType & BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE) > 0) {
                        writePostWaitForCallback = waitForWriteCallback(commandType, characteristic);
                        writePostWaitForCallbackCheckBytes = waitForCallbackCheckBytes(commandType, capabilities, valueReply, timeout);
                    } else if ((writeType & BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT) > 0) {
                        writePostWaitForCallbackCheckBytes = waitForCallbackCheckBytes(commandType, capabilities, valueReply, timeout);
                        writePostWaitForCallback = waitForWriteCallback(commandType, characteristic);
                    } else {
                        writePostWaitForCallback = waitForWriteCallback(commandType, characteristic);
                        writePostWaitForCallbackCheckBytes = waitForCallbackCheckBytes(commandType, capabilities, valueReply, timeout);
                    }
                    if (writePostWaitForCallback && writePostWaitForCallbackCheckBytes) {
                        successWriteCharacteristic = true;
                    }
                    if (writePostWaitForCallback && writePostWaitForCallbackCheckBytes) {
                        // The model is told of the write only on full success, and receives the
                        // reply bytes that were expected.
                        capabilities.getDeviceInfo().onWriteSuccess(instance, commandType, valueReply);
                    }
                }
                return successWriteCharacteristic;
            } else {
                Log.e("TiBoWa", "MiBandSupport.write() INVALID characteristic.getProperties(): " + properties);
            }
        }
        return false;
    }

    // Enables or disables notifications for the command's characteristic. The local subscription
    // is set first, then every descriptor except the user-description one (0x2901) is written with
    // the enable or disable value and awaited up to 3000 ms, with rewrites on
    // GATT_WRITE_NOT_PERMITTED. Notify is preferred over indicate, and a descriptor on a
    // characteristic with neither throws operationFailed. The result reflects the last descriptor
    // written.
    public final synchronized boolean setNotification(final @NonNull CommandType commandType, final @NonNull DeviceCapabilities capabilities, boolean value) throws WatchException {
        try (CloseOnce finalActionDone = CloseOnce.INSTANCE) {
            final BluetoothGattService service = getService(commandType.getServiceUuid(capabilities));
            if (service != null) {
                final BluetoothGattCharacteristic characteristic = getCharacteristic(service, commandType.getCharacteristicUuid(capabilities));
                if (characteristic != null && bluetoothGatt != null) {
                    throttleWrite();
                    boolean successTestNotify = bluetoothGatt.setCharacteristicNotification(characteristic, value);
                    if (successTestNotify) {
                        final int properties = characteristic.getProperties();
                        boolean successWriteDescriptor = false;
                        for (final BluetoothGattDescriptor descriptor : characteristic.getDescriptors()) {
                            if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                                descriptor.setValue(value ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                            } else {
                                if ((properties & BluetoothGattCharacteristic.PROPERTY_INDICATE) <= 0) {
                                    throw WatchException.operationFailed();
                                }
                                descriptor.setValue(value ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                            }
                            // skip the user description descriptor
                            if (descriptor.getUuid().toString().startsWith("00002901")) {
                                continue;
                            }
                            // notificationStatus is reset for each descriptor, so each write is
                            // awaited on its own.
                            gattCallback.notificationStatus = -1;
                            successWriteDescriptor = bluetoothGatt.writeDescriptor(descriptor);
                            final long timeoutTime = System.currentTimeMillis() + 3000L;
                            synchronized (MiBandBluetoothGattCallback.callbackLock) {
                                try {
                                    while (gattCallback != null && gattCallback.notificationStatus != 0 && System.currentTimeMillis() < timeoutTime) {
                                        MiBandBluetoothGattCallback.callbackLock.wait(500L);
                                        if (gattCallback != null && gattCallback.notificationStatus == BluetoothGatt.GATT_WRITE_NOT_PERMITTED) {
                                            gattCallback.notificationStatus = -1;
                                            successWriteDescriptor = bluetoothGatt.writeDescriptor(descriptor);
                                        }
                                    }
                                } catch (InterruptedException e) {
                                    Log.e("TiBoWa", "MiBandSupport.writeDescriptor() ", e);
                                }
                            }
                            successTestNotify = successWriteDescriptor && gattCallback != null && gattCallback.notificationStatus == 0;
                        }
                        final AppState appState = AppState.instance;
                        if (appState.settings != null && appState.settings.debugMode) {
                            if (successTestNotify) {
                                Log.i("TiBoWa", "MiBandSupport.writeDescriptor() END function: " + commandType + ", UUID: " + characteristic.getUuid() + ", enabled: " + value + ", success: " + successTestNotify + ", successWriteDescriptor: " + successWriteDescriptor + ", result: " + gattCallback.notificationStatus);
                            } else {
                                Log.e("TiBoWa", "MiBandSupport.writeDescriptor() END function: " + commandType + ", UUID: " + characteristic.getUuid() + ", enabled: " + value + ", success: " + successTestNotify + ", successWriteDescriptor: " + successWriteDescriptor + ", result: " + gattCallback.notificationStatus);
                            }
                        }
                        // Pushes the next throttled write 20 ms past the end of the descriptor
                        // exchange.
                        sleepUntil = System.currentTimeMillis() + 20L;
                        return successTestNotify;
                    } else {
                        final AppState appState = AppState.instance;
                        if (appState.settings != null && appState.settings.debugMode) {
                            Log.e("TiBoWa", "MiBandSupport.writeDescriptor() function: " + commandType + ", UUID: " + characteristic.getUuid() + ", enabled: " + value + ", success: " + successTestNotify);
                        }
                        return false;
                    }
                } else {
                    if (characteristic == null) {
                        Log.e("TiBoWa", "MiBandSupport.writeDescriptor() characteristic: null, UUID: " + commandType.getCharacteristicUuid(capabilities));
                    }
                }
            } else {
                Log.e("TiBoWa", "MiBandSupport.writeDescriptor() service: null, UUID: " + commandType.getServiceUuid(capabilities));
            }
        }
        return false;
    }

    // Sends the bytes written into buffer, flipping it when its position is past 0, as consecutive
    // writes of at most the payload size, and stops at the first failure. For 50 bytes and a
    // payload of 20, writes of 20, 20 and 10 bytes are made. An empty buffer sends nothing and
    // gives true. The buffer is cleared at the end even after a failed write.
    public final boolean writeBufferChunks(final @NonNull CommandType commandType, final @NonNull DeviceCapabilities capabilities, final @NonNull ByteBuffer buffer, final @Nullable byte[] valueReply) throws WatchException {
        boolean result;
        try (CloseOnce finalActionDone = CloseOnce.INSTANCE) {
            if (buffer.position() > 0) {
                ((Buffer) buffer).flip();
            }
            final int payloadSize = getMaxPayloadSize(capabilities);
            result = true;
            while (result && buffer.hasRemaining()) {
                final byte[] payloads = new byte[Math.min(buffer.remaining(), payloadSize)];
                buffer.get(payloads);
                // the reply is checked only after the last chunk
                result = writeCharacteristicData(commandType, capabilities, payloads, !buffer.hasRemaining() ? valueReply : null, 4000);
            }
            ((Buffer) buffer).clear();
        }
        return result;
    }

    // Calls writeInChunksWithTimeout with the default 4000 ms reply timeout.
    public final boolean writeInChunks(final @NonNull CommandType commandTypeSmall, final @NonNull DeviceCapabilities device, final @NonNull byte[][][] chunked) throws WatchException {
        return writeInChunksWithTimeout(commandTypeSmall, device, chunked, 4000);
    }

    // The model's createChunks splits each {data, reply} entry into further {data, reply} pairs,
    // and each pair is sent with writeCharacteristicData and the given timeout. The first failure
    // ends everything with false. An empty outer array is logged and gives false, and null entries
    // are skipped.
    public final boolean writeInChunksWithTimeout(final @NonNull CommandType commandTypeSmall, final @NonNull DeviceCapabilities device, final @NonNull byte[][][] chunked, final int timeout) throws WatchException {
        try (CloseOnce finalActionDone = CloseOnce.INSTANCE) {
            boolean successWriteCharacteristic = false;
            if (chunked.length != 0) {
                successWriteCharacteristic = true;
                for (final byte[][] data : chunked) {
                    if (data != null) {
                        final byte[][][] newChunks = device.getDeviceInfo().createChunks(data[0], data[1]);
                        if (newChunks == null) return true;
                        for (final byte[][] newChunk : newChunks) {
                            successWriteCharacteristic = writeCharacteristicData(commandTypeSmall, device, newChunk[0], newChunk[1], timeout);
                            if (!successWriteCharacteristic) break;
                        }
                        if (!successWriteCharacteristic) break;
                    }
                }
            } else {
                Log.e("TiBoWa", "MiBandSupport.writeInChunks() INVALID data: " + chunked);
            }
            return successWriteCharacteristic;
        }
    }

    // Locks this object, the same monitor as the synchronized write methods, so the verification
    // cannot interleave with a write. The result is also cached in authenticated.
    public final boolean isAuthenticatedWith(final DeviceCapabilities watchType) {
        final boolean result;
        synchronized (MiBandSupport.this) {
            result = watchType.getDeviceInfo().verifyAuthentication(MiBandSupport.this);
            authenticated = result;
        }
        return result;
    }

    @Override
    public final void close() {
        synchronized (MiBandSupport.this) {
            final AppState appState = AppState.instance;
            if (appState.settings != null && appState.settings.debugMode) {
                Log.i("TiBoWa", "*** close() isMainProcess: " + AppContext.INSTANCE.isMainProcess + ", bluetoothGatt: "
                        + (bluetoothGatt != null ? bluetoothGatt.getDevice().getName() + "#" : "") + bluetoothGatt
                        + ", bluetoothGattPrevious: "
                        + (previousBluetoothGatt != null && previousBluetoothGatt.getDevice() != null ? previousBluetoothGatt.getDevice().getName() + "#" : "")
                        + ", instance:" + instance);
            }
            disconnectGatt(true);
            if (previousBluetoothGatt != null) {
                if (appState.settings != null && appState.settings.debugMode) {
                    Log.i("TiBoWa", "*** close() CLOSE GATT PREVIOUS: " + previousBluetoothGatt);
                }
                try {
                    previousBluetoothGatt.close();
                } catch (Exception e) {
                    Log.w("TiBoWa", "MiBandSupport.close() ", e);
                }
                previousBluetoothGatt = null;
            }
            instance = null;
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                Log.e("TiBoWa", "*** close() CLOSE GATT", e);
            }
        }
    }

    // Starts a read and waits up to 1500 ms for onCharacteristicRead to report success. The value
    // is not returned; the callback hands it to the model's onCharacteristicRead. A missing
    // service, characteristic, handle or read property, or a refused request, returns without
    // waiting.
    public final void readCharacteristic(final @Nullable UUID uuidService, final @Nullable UUID uuidCharacteristic) {
        synchronized (MiBandSupport.this) {
            try (CloseOnce finalActionDone = CloseOnce.INSTANCE) {
                final BluetoothGattService service = getService(uuidService);
                if (service == null) {
                    Log.e("TiBoWa", "MiBandSupport.read() service: null, UUID: " + uuidService);
                    return;
                }
                final BluetoothGattCharacteristic characteristic = getCharacteristic(service, uuidCharacteristic);
                if (characteristic == null || bluetoothGatt == null) {
                    if (characteristic == null) {
                        Log.e("TiBoWa", "MiBandSupport.read() characteristic: null, UUID: " + uuidCharacteristic);
                    }
                    if (bluetoothGatt == null) {
                        Log.e("TiBoWa", "MiBandSupport.read() INVALID bluetoothGattCallback: null");
                    }
                    return;
                }
                final int properties = characteristic.getProperties();
                if ((properties & BluetoothGattCharacteristic.PROPERTY_READ) <= 0) {
                    Log.e("TiBoWa", "MiBandSupport.read() INVALID characteristic.getProperties(): " + properties);
                    return;
                }
                gattCallback.readStatus = -1;
                if (!bluetoothGatt.readCharacteristic(characteristic)) {
                    return;
                }
                synchronized (MiBandBluetoothGattCallback.callbackLock) {
                    try {
                        final long timeoutTime = System.currentTimeMillis() + 1500L;
                        while (gattCallback != null && gattCallback.readStatus != 0 && System.currentTimeMillis() < timeoutTime) {
                            MiBandBluetoothGattCallback.callbackLock.wait(300L);
                        }
                    } catch (InterruptedException e) {
                        Log.e("TiBoWa", "MiBandSupport.read() ", e);
                    }
                }
            }
        }
    }

    // Sends the model's fixed bytes for the command, as getCommandBytes gives them, with the
    // default timeout.
    public final boolean writeForDevice(final @NonNull CommandType commandType, final @NonNull DeviceCapabilities device, final @Nullable byte[] valueReply) throws WatchException {
        return writeCommand(commandType, device, commandType.getCommandBytes(device), valueReply);
    }

    // ---- the names the protocol and the screens call these helpers by ----

    /** For logs: the bytes as "0A, FF". */
    public static @Nullable String bytesToDisplayString(@Nullable byte[] bytes) {
        return bytesToHexList(bytes);
    }

    public static byte[] intToBytesBigEndian(int value) {
        // Masking to an unsigned long keeps the bit pattern of negative ints: -1 gives FF FF FF
        // FF.
        return uint32ToBytesBigEndian(value & 0xffffffffL);
    }

    public static byte[] intToBytesLittleEndian(int value) {
        // Masking to an unsigned long keeps the bit pattern of negative ints: -2 gives FE FF FF
        // FF.
        return uint32ToBytesLittleEndian(value & 0xffffffffL);
    }

    public static byte[] concatBytes(byte[]... arrays) {
        return concat(arrays);
    }

    public static @Nullable String toCsv(@NonNull ArrayList<Long> list) {
        return toCommaSeparated(list);
    }

    /** A hidden resource name: handed back undecoded, as the app's other hidden strings are. */
    public static String resolveName(byte[] data, int key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    /** Whether the link takes 240-byte packets (else the plain 20). */
    public static boolean supportsLargePackets(@NonNull DeviceCapabilities capabilities) {
        // Needs both the negotiated MTU and the model's maximum to be at least 243; with the
        // default MTU of 23 the payload is 20.
        return getMaxPayloadSize(capabilities) >= 240;
    }

    /** A command of the model's fixed bytes only. */
    public final boolean writeEmptyCommand(@NonNull CommandType commandType, @NonNull DeviceCapabilities capabilities, @Nullable byte[] valueReply) throws WatchException {
        return writeForDevice(commandType, capabilities, valueReply);
    }

    /** Whether the watch's link is up, as the link events last said. */
    public static volatile boolean connected;

    /** After the link went down: nothing of the old connection counts any more. */
    public static void resetState() {
        // Leaves the handle, the callback and the connected flag alone. It only invalidates
        // readiness and cached auth and records the time, which makes hasRecentConnect false until
        // a later connect is recorded.
        connectionReady = false;
        authenticated = false;
        lastDisconnectedTime = System.currentTimeMillis();
    }

    // ---- the older services' names for the connection (their BluetoothHelper) ----

    /** The battery query's result intent; the model's reply handler sends it. */
    public static volatile PendingIntent batteryResultIntent;

    /** The connection to the paired watch, connecting and authenticating when needed. */
    public static @NonNull MiBandSupport getInstance(@Nullable SharedPreferences pref, @Nullable AppPreferences preferences) throws WatchException {
        // Forwards to getInstanceWithAuth with preferences.
        return getInstanceWithAuth(preferences);
    }

    /** A connection for the pairing itself: it does not run the stored-key authentication. */
    public static @NonNull MiBandSupport getAuthInstance(@Nullable SharedPreferences pref) throws WatchException {
        final AppState appState = AppState.instance;
        // Also requests no auto-connect, so the link is made directly.
        return connectDevice(appState.settings.deviceMac, false, false, appState.settings.getDeviceCapabilities(), null);
    }

    /** On a new link of the watch: reconnects the GATT (directly, the link is up) and authenticates. */
    public static boolean updateConnection(@Nullable SharedPreferences pref, @NonNull AppPreferences preferences, boolean standalone, @NonNull DeviceCapabilities capabilities) {
        // Forwards to connectRenew with autoConnect false.
        return connectRenew(preferences, capabilities, false);
    }

    public static void closeConnection() {
        closeAndReset();
    }

    public static void closeConnectionIfAdapterDisabled() {
        closeIfAdapterDisabled2();
    }

    /** Turns the watch's notifications (its replies and events) on or off. */
    public static boolean setNotificationWriteChunked(@Nullable SharedPreferences pref, @Nullable AppPreferences preferences, @NonNull DeviceCapabilities capabilities, boolean enable) throws WatchException {
        // Connects and authenticates first when needed, then subscribes to or unsubscribes from
        // NOTIFICATION_MAIN.
        return getInstanceWithAuth(preferences).setNotification(CommandType.NOTIFICATION_MAIN, capabilities, enable);
    }

    public static void setNotificationTouchOn() throws WatchException {
        // Only flips touchEnabled; no GATT traffic is sent.
        enableTouch();
    }

    public static void disableNotificationTouchRecognition() throws WatchException {
        disableTouch();
    }

    /** Connected, or connected again now. */
    public final boolean ensureConnected(@NonNull DeviceCapabilities capabilities, boolean autoConnect) throws WatchException {
        // No reconnect happens while the system reports connected or connecting. Otherwise
        // connectRenew runs with the app preferences and the result says whether a handle exists
        // afterwards.
        return isConnected() || connectRenew(AppPreferences.getInstance(AppContext.INSTANCE), capabilities, autoConnect);
    }

    /** A command with the given payload, or with the model's fixed bytes when it is null; no reply awaited. */
    public final boolean sendCommand(@NonNull CommandType commandType, @NonNull DeviceCapabilities capabilities, @Nullable byte[] payload) throws WatchException {
        if (payload == null) {
            return writeForDevice(commandType, capabilities, null);
        }
        return writeCommand(commandType, capabilities, payload, null);
    }

    /** One command and its expected reply, split into writes of the payload size. */
    public final boolean writeChunks(@NonNull CommandType commandType, @NonNull DeviceCapabilities capabilities, @NonNull byte[] data, @Nullable byte[] reply) throws WatchException {
        // Wraps the pair as the single entry for writeInChunks, so the model's createChunks does
        // the splitting.
        return writeInChunks(commandType, capabilities, new byte[][][]{{data, reply}});
    }

    /**
     * The GATT callback of one connection: each callback stores its status or value in the field
     * that the waits above poll (-1 meaning "not answered yet") and wakes them on callbackLock.
     * Notifications go to the watch model's device info, which also marks replies and auth.
     */
    public static class MiBandBluetoothGattCallback extends BluetoothGattCallback {
        /**
         * Monitor for every wait except the priority one. The waits hold it while calling wait(),
         * and each handler notifies all waiters, so waiters for other operations wake too and
         * recheck their own field.
         */
        public static final Object callbackLock = new Object();
        /**
         * Only onConnectionUpdated notifies this monitor, for the wait in
         * setConnectionPriorityHigh.
         */
        public static final Object priorityLock = new Object();
        // the transfers wait on the same lock for their progress
        public static final Object lock = callbackLock;

        /**
         * Set when the connection is dropped. While it is set, the handlers for connection state,
         * services, writes, notifications, reads, descriptors and MTU return at once.
         */
        public volatile boolean closed;
        /**
         * Each status field holds -1 while an answer is pending and the GATT status once it has
         * arrived, with 0 meaning success.
         */
        public volatile int connectionState = -1;
        public volatile int servicesStatus = -1;
        public volatile int writeStatus = -1;
        public volatile int writeResponseStatus = -1;
        public volatile byte[] writtenValue;
        public volatile int readStatus = -1;
        public volatile int notificationStatus = -1;
        /**
         * No handler here sets it; the model's notification handling stores the auth outcome that
         * authenticate waits for.
         */
        public volatile int authStatus = -1;
        public volatile int authState;
        /**
         * Starts at the BLE default of 23 and changes only on a successful MTU exchange.
         */
        public volatile int mtu = 23;
        public volatile int mtuStatus = -1;
        public volatile int readPhyStatus = -1;
        public volatile int preferredPhyStatus = -1;
        public volatile int priorityStatus = -1;
        public volatile boolean highPriorityRequested;
        public volatile int connectionInterval;
        /**
         * The absolute RSSI from the last successful reading; together with lastUpdateTime it
         * decides whether the priority methods send a request.
         */
        public volatile int signalLevel;
        public volatile long lastUpdateTime;
        public volatile int progress;
        public volatile boolean ackCount;
        // a reply that comes in several notifications: the parts so far, the length announced,
        // and the whole reply once complete
        public volatile byte[] responseBuffer;
        public volatile int responseLength;
        public volatile byte[] responseValue;

        /**
         * Null while no settings or capabilities are available; notifications and reads are then
         * not forwarded to a model.
         */
        private static @Nullable BaseWatchSupport deviceInfo() {
            final AppState appState = AppState.instance;
            if (appState == null || appState.settings == null || appState.settings.getDeviceCapabilities() == null) {
                return null;
            }
            return appState.settings.getDeviceCapabilities().getDeviceInfo();
        }

        /**
         * notifyAll requires holding the monitor, hence the synchronized block.
         */
        private static void wake(Object monitor) {
            synchronized (monitor) {
                monitor.notifyAll();
            }
        }

        /**
         * Clears the waited-for statuses and the reply buffers. The mtu, PHY, priority and RSSI
         * values and the closed flag are kept.
         */
        public void resetCallBack() {
            connectionState = -1;
            servicesStatus = -1;
            writeStatus = -1;
            writeResponseStatus = -1;
            readStatus = -1;
            notificationStatus = -1;
            authStatus = -1;
            writtenValue = null;
            responseBuffer = null;
            responseLength = 0;
            responseValue = null;
        }

        public byte[] getLastResponseData() {
            return responseBuffer;
        }

        public void setLastResponseData(byte[] data) {
            responseBuffer = data;
        }

        public int getLastResponseDataLength() {
            return responseLength;
        }

        public void setLastResponseDataLength(int length) {
            responseLength = length;
        }

        /**
         * responseValue is also overwritten with the raw value of every notification by
         * onCharacteristicChanged, before the model handles it.
         */
        public void setLastResponseDataMerged(byte[] data) {
            responseValue = data;
        }

        public byte[] getOnCharacteristicChangedData() {
            return responseValue;
        }

        /**
         * Publishes the new state to connectGatt's wait and to the static connected flag. On
         * connect it starts service discovery, whose result connectGatt then awaits; on disconnect
         * it invalidates readiness and cached auth.
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (closed) return;
            connectionState = newState;
            connected = newState == BluetoothProfile.STATE_CONNECTED;
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                lastConnectedTime = System.currentTimeMillis();
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                lastDisconnectedTime = System.currentTimeMillis();
                connectionReady = false;
                authenticated = false;
            }
            wake(callbackLock);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (closed) return;
            servicesStatus = status;
            connectionReady = status == BluetoothGatt.GATT_SUCCESS;
            wake(callbackLock);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (closed) return;
            writtenValue = characteristic.getValue();
            lastWriteTime = System.currentTimeMillis();
            writeStatus = status;
            wake(callbackLock);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            if (closed) return;
            lastResponseTime = System.currentTimeMillis();
            responseValue = characteristic.getValue();
            final BaseWatchSupport deviceInfo = deviceInfo();
            if (deviceInfo != null) {
                try {
                    deviceInfo.onCharacteristicChanged(this, characteristic);
                } catch (Exception e) {
                    Log.e("TiBoWa", "MiBandSupport.onCharacteristicChanged() " + characteristic.getUuid(), e);
                }
            }
            writeResponseStatus = BluetoothGatt.GATT_SUCCESS;
            wake(callbackLock);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (closed) return;
            lastReadTime = System.currentTimeMillis();
            final BaseWatchSupport deviceInfo = deviceInfo();
            if (status == BluetoothGatt.GATT_SUCCESS && deviceInfo != null) {
                try {
                    deviceInfo.onCharacteristicRead(this, gatt, characteristic);
                } catch (Exception e) {
                    Log.e("TiBoWa", "MiBandSupport.onCharacteristicRead() " + characteristic.getUuid(), e);
                }
            }
            readStatus = status;
            wake(callbackLock);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            if (closed) return;
            notificationStatus = status;
            wake(callbackLock);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            if (closed) return;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                this.mtu = mtu;
            }
            mtuStatus = status;
            wake(callbackLock);
        }

        @Override
        public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            readPhyStatus = status;
            wake(callbackLock);
        }

        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            preferredPhyStatus = status;
            wake(callbackLock);
        }

        // the weaker the signal, the higher the level (e.g. -50 dBm gives 50)
        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            // signalLevel only changes on a successful reading; the priority methods treat a
            // lastUpdateTime older than 5 s as no reading.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                signalLevel = Math.abs(rssi);
                lastUpdateTime = System.currentTimeMillis();
            }
        }

        // BluetoothGattCallback's hidden connection-parameters callback (API 26+)
        public void onConnectionUpdated(BluetoothGatt gatt, int interval, int latency, int timeout, int status) {
            connectionInterval = interval;
            // Both priority methods set priorityStatus to -1 before their request, so this value
            // is the answer to the latest one.
            priorityStatus = status;
            wake(priorityLock);
        }
    }

    /** A touch pattern as it is stored: the touch codes joined by commas (as matchesPattern splits it). */
    public static String toPatternString(final @NonNull List<Long> touches) {
        // [1, 1, 2] gives "1,1,2", which matchesPattern splits back into the same codes.
        return android.text.TextUtils.join(",", touches);
    }
}
