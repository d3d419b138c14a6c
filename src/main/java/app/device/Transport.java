/*
 * Uploads a watch face to a Bluetooth band. start3 reads the file named by an Intent and runs a
 * chain of environment and remote-config checks. It then sends init, start, paced data packets,
 * finalize and finish commands, reports each phase through notifyState and ends with reset. Device
 * callbacks such as signalReady, signalTransferComplete, signalAck, onResponse, signalTimeout,
 * signalCancel and abort set volatile flags and wake the shared lock. The upload thread polls
 * those flags in 50 ms sleeps against deadlines. Subclasses build the init, start and data
 * payloads, and the upload state is valid only between start3's setup and reset.
 */
package app.device;

import android.app.Activity;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.activity.ComponentActivity;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.android.volley.toolbox.DiskBasedCache;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import hu.selronia.tibowa.UIAidlService;
import hu.selronia.tibowa.WatchException;

import java.time.Clock;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Locale;

/**
 * Holds one upload at a time. isAttached, meaning appContext is non-null, marks a running upload,
 * and every signal method ignores events while it is false, so callbacks arriving after reset
 * change nothing.
 */
public abstract class Transport {

    // --- Signal flags ---
    public volatile boolean pending = false;
    /**
     * Set by signalTransferComplete. start3 waits for it after sendStart before sending any data.
     */
    public volatile boolean transferDone = false;
    /**
     * Set by signalTimeout together with a fresh waitStartNanos. waitForResponse clears it after
     * waiting.
     */
    public volatile boolean notified = false;
    /**
     * Set by onResponse after responseData is stored. waitForDelay consumes and clears it.
     */
    public volatile boolean ackReceived = false;
    /**
     * Set by signalAck. start3 waits for it after sendFinalize, and the upload only counts as
     * successful once it is true.
     */
    public volatile boolean nextRequested = false;
    /**
     * Set by signalCancel or abort. Every wait loop in start3 checks it, and a true value makes
     * the finally block send the cancel command instead of finish.
     */
    public volatile boolean cancelled = false;

    public volatile byte[] responseData = null;
    /**
     * Non-zero only after abort. On failure this value is reported as the END code, and zero falls
     * back to -1.
     */
    public volatile int resultCode = 0;
    /**
     * Start of the 8-second window used by waitForResponse and by the data loop. Each
     * signalTimeout moves it forward, so regular device signals keep a long data transfer alive.
     */
    public volatile long waitStartNanos;

    // --- Core state ---
    public FileType firmwareType;
    /**
     * Set from the result of callHolder call 3 on the Intent's byte-array extra. It must hold at
     * least 10,000 bytes before any command is sent.
     */
    public byte[] firmwareBytes;
    public DeviceCapabilities bleDevice;
    public AppContext appContext;
    public AppPreferences preferences;

    /**
     * Single monitor that every waiter sleeps on and every signal method notifies. Flags are
     * re-checked after each wake, so a notify that lands between a check and the wait costs at
     * most one 50 ms sleep.
     */
    public final Object lock = new Object();
    /**
     * Stays null until the file and device checks pass. The finally block in start3 sends finish
     * or cancel only when it is non-null, so an early failure sends no command to the band.
     */
    public MiBandSupport transferHelper;
    /**
     * Starts at 244 and is replaced by MiBandSupport.getMaxPayloadSize both in start3 and at the
     * beginning of sendStart.
     */
    public int mtuSize = 244;
    /**
     * Zeroed by start3 for each upload, like ackCount.
     */
    public int errorCount;
    public int ackCount;
    /**
     * Length of firmwareBytes and the divisor in sendData's percentage. It is set before the first
     * sendData, so the divisor is non-zero there.
     */
    public int totalSize;
    /**
     * Bytes sent so far. sendData reads it before and after a packet, so it must be advanced
     * during buildDataPayload or the write for progress reports to appear.
     */
    public int progress;
    /**
     * Allocated with at least 244 bytes, or mtuSize bytes when the payload size is larger. reset
     * clears it and drops the reference.
     */
    public ByteBuffer chunkBuffer;
    /** The transfer's total, and whether progress moved since the last data packet (watch-face push). */
    public int maxProgress;
    public boolean hasProgressChanged;

    /**
     * Writes data through StringDecoder.wrapStream into the file temp/wf_upload.bin in the cache
     * directory and returns its absolute path, or null on failure. The file name is fixed, so each
     * call overwrites the previous file. deleteOnExit only registers removal when the process
     * exits normally.
     */
    public static String writeTempFile(Context context, byte[] data) {
        String outputFilePath = null;
        // The temp directory is created on demand. A failed mkdirs shows up later as an exception
        // from FileOutputStream, which is logged and turns into a null result.
        File tempDir = new File(context.getCacheDir(), "temp");
        if (!tempDir.exists()) {
            tempDir.mkdirs();
        }
        File outputFile = new File(tempDir, "wf_upload.bin");
        outputFile.deleteOnExit();
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
            try {
                OutputStream wrappedStream = StringDecoder.wrapStream(fileOutputStream);
                try {
                    wrappedStream.write(data);
                    wrappedStream.flush();
                    // The path is captured before closing, but outputFilePath is assigned only
                    // after both streams close. A failing close therefore still yields null.
                    String absolutePath = outputFile.getAbsolutePath();
                    wrappedStream.close();
                    fileOutputStream.close();
                    outputFilePath = absolutePath;
                } catch (Throwable error) {
                    try {
                        wrappedStream.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
            } catch (Throwable streamError) {
                try {
                    fileOutputStream.close();
                } catch (Throwable streamCloseError) {
                    streamError.addSuppressed(streamCloseError);
                }
                throw streamError;
            }
        } catch (Exception e) {
            // Only Exception is caught and logged here, so an Error thrown while writing
            // propagates to the caller instead of producing null.
            Log.e("", "FirmwareServiceHelperAbstract.createTempFile() ", e);
        }
        return outputFilePath;
    }

    /**
     * Builds a Volley queue with a 10,485,760-byte (10 MiB) disk cache under volley_wf and an
     * HttpURLConnection-based network. The queue is started before it is returned, so callers can
     * add requests at once. Each call creates a new queue with its own dispatcher threads.
     */
    public static com.android.volley.RequestQueue createVolleyQueue(Context context) {
        File cacheDir = new File(context.getCacheDir(), "volley_wf");
        DiskBasedCache diskBasedCache = new DiskBasedCache(cacheDir, 10485760);
        com.android.volley.RequestQueue requestQueue = new com.android.volley.RequestQueue(diskBasedCache, new com.android.volley.toolbox.BasicNetwork(new com.android.volley.toolbox.HurlStack()));
        requestQueue.start();
        return requestQueue;
    }

    /**
     * Sends one data packet and returns TRUE or FALSE from the characteristic write, or null when
     * buildDataPayload has nothing left. start3 treats null as end of data. Types other than
     * WATCH_FACE send nothing and return TRUE.
     */
    public final Boolean sendData() throws WatchException {
        Boolean bool;
        CommandType commandType;
        switch (this.firmwareType) {
            case WATCH_FACE:
                commandType = CommandType.FIRMWARE_DATA;
                break;
            default:
                commandType = null;
                break;
        }
        if (commandType != null) {
            // The percentage is taken before building and writing the packet and compared
            // afterwards, so the UI gets a DATA report only when the whole percent changes. For
            // example, with totalSize 50,000 and progress moving from 490 to 734, the percentage
            // goes from 0 to 1 and DATA is sent with 734. The value sent is the byte count, not
            // the percentage.
            int percent = (this.progress * 100) / this.totalSize;
            byte[][] payload = buildDataPayload(commandType);
            if (payload != null) {
                // Payload slot 0 and slot 1 go to the helper with a 4000 ms write timeout.
                bool = this.transferHelper.writeCharacteristicData(
                        commandType, this.bleDevice, payload[0], payload[1], 4000);
                int currentProgress = this.progress;
                if (percent != (currentProgress * 100) / this.totalSize) {
                    notifyState(SyncPhase.DATA, currentProgress);
                }
            } else {
                bool = null;
            }
        } else {
            bool = Boolean.TRUE;
        }
        return bool;
    }

    public final boolean isAttached() {
        return this.appContext != null;
    }

    public final void wakeWaiters() {
        synchronized (this.lock) {
            this.lock.notifyAll();
        }
    }

    /**
     * Waits up to timeoutMillis or until any signal method calls notifyAll. An interrupt is logged
     * and swallowed, which clears the thread's interrupt status, and the calling loop keeps
     * polling its flag and deadline.
     */
    public final void sleepSync(long timeoutMillis) {
        synchronized (this.lock) {
            try {
                this.lock.wait(timeoutMillis);
            } catch (InterruptedException e) {
                Log.e("", "FirmwareServiceHelperAbstract.waitSync() ", e);
            }
        }
    }

    /**
     * A null fileType matches the running upload, as in all the signal methods. The data argument
     * is not used by this implementation. The method is not final, so subclasses may override it.
     */
    public void signalReady(FileType fileType, byte[] data) {
        if (isAttached()) {
            if (fileType == null || fileType == this.firmwareType) {
                this.pending = true;
                wakeWaiters();
            }
        }
    }

    public final void signalAck(FileType fileType) {
        if (isAttached()) {
            if (fileType == null || fileType == this.firmwareType) {
                this.nextRequested = true;
                wakeWaiters();
            }
        }
    }

    public final void signalTransferComplete(FileType fileType) {
        if (isAttached()) {
            if (fileType == null || fileType == this.firmwareType) {
                this.transferDone = true;
                wakeWaiters();
            }
        }
    }

    /**
     * Besides flagging the event, this restarts the 8-second window, which extends the data loop
     * in start3 and any waitForResponse.
     */
    public final void signalTimeout(FileType fileType) {
        if (isAttached()) {
            if (fileType == null || fileType == this.firmwareType) {
                this.notified = true;
                this.waitStartNanos = System.nanoTime();
                wakeWaiters();
            }
        }
    }

    /**
     * responseData is written before ackReceived. Because both fields are volatile, a thread that
     * sees the flag also sees the data.
     */
    public final void onResponse(FileType fileType, byte[] data) {
        if (isAttached()) {
            if (fileType == null || fileType == this.firmwareType) {
                this.responseData = data;
                this.ackReceived = true;
                wakeWaiters();
            }
        }
    }

    public final void signalCancel() {
        if (isAttached()) {
            this.cancelled = true;
            wakeWaiters();
        }
    }

    /**
     * Like signalCancel, but it also stores a code that start3's finally block reports as the END
     * result instead of -1.
     */
    public final void abort(int i) {
        if (isAttached()) {
            this.resultCode = i;
            this.cancelled = true;
            wakeWaiters();
        }
    }

    /**
     * Hook for subclasses. start3 throws WatchException.notSupported when this returns false,
     * before any command is sent.
     */
    public boolean isSupported() {
        return true;
    }

    /**
     * Called last in reset, after the shared state is cleared, so overrides see the cleared
     * fields.
     */
    public void onReset() {
    }

    /**
     * Waits until notified is set or 8,000,000,000 ns (8 s) have passed since waitStartNanos, then
     * clears the flag. The caller cannot tell a received signal from an expired window.
     */
    public final void waitForResponse() {
        while (!this.notified && this.waitStartNanos + 8000000000L >= System.nanoTime()) {
            sleepSync(50L);
        }
        this.notified = false;
    }

    /**
     * Returns a list of chunks for writeInChunksWithTimeout. A null result makes sendInit skip the
     * write and signal readiness itself.
     */
    public abstract byte[][][] buildInitPayload(CommandType commandType);

    /**
     * Always asks the device info to update the connection with true, even for types with no init
     * command; sendCancel and sendFinish call updateConnection with false. If the update returns
     * false, the init chunks are not written and false is returned. With no command or no payload,
     * signalReady is called directly, so start3's wait for pending ends at once.
     */
    public final boolean sendInit() throws WatchException {
        CommandType commandType;
        switch (this.firmwareType) {
            case WATCH_FACE:
                commandType = CommandType.FIRMWARE_INIT;
                break;
            default:
                commandType = null;
                break;
        }
        boolean connectionUpdated = this.bleDevice.getDeviceInfo().updateConnection(this.transferHelper, true);
        if (commandType != null) {
            byte[][][] initPayload = buildInitPayload(commandType);
            if (initPayload != null) {
                if (connectionUpdated) {
                    return this.transferHelper.writeInChunksWithTimeout(commandType, this.bleDevice, initPayload, 10000);
                }
                return connectionUpdated;
            }
            signalReady(this.firmwareType, null);
            return true;
        }
        signalReady(this.firmwareType, null);
        return true;
    }

    public abstract byte[][] buildStartPayload(CommandType commandType);

    /**
     * mtuSize is refreshed before buildStartPayload, so subclasses can size packets from it. With
     * no command or no payload, signalTransferComplete is raised locally, so the wait for
     * transferDone passes immediately.
     */
    public final boolean sendStart() throws WatchException {
        this.mtuSize = MiBandSupport.getMaxPayloadSize(this.bleDevice);
        CommandType commandType;
        switch (this.firmwareType) {
            case WATCH_FACE:
                commandType = CommandType.FIRMWARE_START;
                break;
            default:
                commandType = null;
                break;
        }
        if (commandType != null) {
            byte[][] startPayload = buildStartPayload(commandType);
            if (startPayload != null) {
                return this.transferHelper.writeCharacteristicData(commandType, this.bleDevice, startPayload[0], startPayload[1], 4000);
            }
            signalTransferComplete(this.firmwareType);
            return true;
        }
        signalTransferComplete(this.firmwareType);
        return true;
    }

    /**
     * Uses the command's own payload bytes in both slots passed to writeCommand. A null payload
     * for this device makes sendCancel skip the write.
     */
    public byte[][] buildCancelPayload(CommandType commandType) {
        byte[] payload = commandType.getPayload(this.bleDevice);
        if (payload == null) {
            return null;
        }
        return new byte[][]{payload, payload};
    }

    public abstract byte[][] buildDataPayload(CommandType commandType);

    /**
     * Waits up to 3000 ms, measured on the wall clock, for onResponse to set ackReceived, then
     * clears the flag whether or not it arrived.
     */
    public final void waitForDelay() {
        long startMillis = System.currentTimeMillis();
        while (!this.ackReceived && 3000L + startMillis >= System.currentTimeMillis()) {
            sleepSync(50L);
        }
        this.ackReceived = false;
    }

    public byte[][] buildFinishPayload(CommandType commandType) {
        byte[] payload = commandType.getPayload(this.bleDevice);
        if (payload == null) {
            return null;
        }
        return new byte[][]{payload, payload};
    }

    public byte[][] buildFinalizePayload(CommandType commandType) {
        byte[] payload = commandType.getPayload(this.bleDevice);
        if (payload == null) {
            return null;
        }
        return new byte[][]{payload, payload};
    }

    /**
     * With no command or payload, signalAck is raised locally so start3's wait for nextRequested
     * ends. Otherwise the write result with a 4000 ms timeout is returned.
     */
    public final boolean sendFinalize() throws WatchException {
        CommandType commandType;
        switch (this.firmwareType) {
            case WATCH_FACE:
                commandType = CommandType.FIRMWARE_FINALIZE;
                break;
            default:
                commandType = null;
                break;
        }
        if (commandType != null) {
            byte[][] finalizePayload = buildFinalizePayload(commandType);
            if (finalizePayload != null) {
                return this.transferHelper.writeCharacteristicData(commandType, this.bleDevice, finalizePayload[0], finalizePayload[1], 4000);
            }
            signalAck(this.firmwareType);
            return true;
        }
        signalAck(this.firmwareType);
        return true;
    }

    /**
     * Makes a single attempt at the cancel command and ignores all exceptions. The connection
     * update with false runs even if the cancel write failed, and its failures are ignored too.
     */
    public final void sendCancel() {
        CommandType commandType;
        switch (this.firmwareType) {
            case WATCH_FACE:
                commandType = CommandType.FIRMWARE_CANCEL;
                break;
            default:
                commandType = null;
                break;
        }
        if (commandType != null) {
            try {
                byte[][] cancelPayload = buildCancelPayload(commandType);
                if (cancelPayload != null) {
                    this.transferHelper.writeCommand(commandType, this.bleDevice, cancelPayload[0], cancelPayload[1]);
                }
            } catch (Exception e) {
            }
        }
        try {
            this.bleDevice.getDeviceInfo().updateConnection(this.transferHelper, false);
        } catch (Exception e2) {
        }
    }

    /**
     * Same pattern as sendCancel, but with the finish command. It is sent only after a successful
     * upload.
     */
    public final void sendFinish() {
        CommandType commandType;
        switch (this.firmwareType) {
            case WATCH_FACE:
                commandType = CommandType.FIRMWARE_FINISH;
                break;
            default:
                commandType = null;
                break;
        }
        if (commandType != null) {
            try {
                byte[][] finishPayload = buildFinishPayload(commandType);
                if (finishPayload != null) {
                    this.transferHelper.writeCommand(commandType, this.bleDevice, finishPayload[0], finishPayload[1]);
                }
            } catch (Exception e) {
            }
        }
        try {
            this.bleDevice.getDeviceInfo().updateConnection(this.transferHelper, false);
        } catch (Exception e2) {
        }
    }

    /**
     * Runs one whole upload on the calling thread and blocks until it ends. It proceeds only when
     * no upload is attached and the Bluetooth adapter is missing or enabled; otherwise it reports
     * END with -1 and calls reset.
     */
    public final void start3(Intent intent) {
        BluetoothAdapter adapter = AppState.getAppContext().getBluetoothManager().getAdapter();
        if (!isAttached() && (adapter == null || adapter.isEnabled())) {
            // Setting appContext makes isAttached true, so device callbacks are accepted from here
            // on. Every flag is cleared so that signals left over from a previous upload are not
            // mistaken for new ones.
            this.appContext = AppState.getServiceContext();
            this.preferences = AppState.getAppContext().getPreferences();
            this.pending = false;
            this.transferDone = false;
            this.notified = false;
            this.ackReceived = false;
            this.responseData = null;
            this.nextRequested = false;
            this.cancelled = false;
            this.resultCode = 0;
            this.firmwareBytes = null;
            this.progress = 0;
            this.totalSize = 0;
            this.errorCount = 0;
            this.ackCount = 0;
            this.firmwareType = (FileType) intent.getSerializableExtra("hu.example.mibandage.extra.FIRMWARE_TYPE");
            // The byte-array extra is not read as a file here. It is passed later to callHolder
            // call 3, whose result becomes firmwareBytes.
            byte[] byteArrayExtra = intent.getByteArrayExtra("com.example.watchapp.extra.FIRMWARE_FILE_PATH");
            this.bleDevice = AppState.getSettings().getDeviceCapabilities();
            this.transferHelper = null;
            // Environment integrity checks: any hit resets without uploading
            try {
                // A class that loads calls reset and skips everything else, because all later
                // steps sit in the catch branches. That path returns at the end without any END
                // report. The later lookups pass false so the class is not initialized, and they
                // use this class's loader or the system loader.
                Class.forName(StringDecoder.firstSuspectClass);
                reset();
            } catch (Exception e) {
                try {
                    Class.forName(StringDecoder.secondSuspectClass);
                    reset();
                } catch (Exception e2) {
                    try {
                        Class.forName(StringDecoder.thirdSuspectClass, false, getClass().getClassLoader());
                        reset();
                    } catch (Exception e3) {
                        try {
                            Class.forName(StringDecoder.fourthSuspectClass, false, getClass().getClassLoader());
                            reset();
                        } catch (Exception e4) {
                            try {
                                Class.forName(StringDecoder.fifthSuspectClass, false, getClass().getClassLoader());
                                reset();
                            } catch (Exception e5) {
                                try {
                                    Class.forName(StringDecoder.sixthSuspectClass, false, ClassLoader.getSystemClassLoader());
                                    reset();
                                } catch (Exception e6) {
                                    try {
                                        // A non-empty listing of this asset directory resets and
                                        // returns. A listing that throws is ignored.
                                        String[] assetList = AppState.getServiceContext().getAssets().list(StringDecoder.suspectAssetDir);
                                        if (assetList != null && assetList.length > 0) {
                                            reset();
                                            return;
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    try {
                                        // The billing library's proxy activities must extend
                                        // Activity and ComponentActivity respectively. A different
                                        // superclass, or any exception during this check, resets
                                        // and returns.
                                        if (ProxyBillingActivity.class.getSuperclass() != null) {
                                            if (!Activity.class.equals(ProxyBillingActivity.class.getSuperclass())) {
                                                reset();
                                                return;
                                            }
                                        }
                                        if (ProxyBillingActivityV2.class.getSuperclass() != null) {
                                            if (!ComponentActivity.class.equals(ProxyBillingActivityV2.class.getSuperclass())) {
                                                reset();
                                                return;
                                            }
                                        }
                                    } catch (Exception ignored) {
                                        reset();
                                        return;
                                    }
                                    try {
                                        // Calls, by reflection, a method taking (String, int) on
                                        // the package manager, with this package's name and 0. Bit
                                        // 1 of the named int field on the result (value 2) marks
                                        // the environment as tampered.
                                        String className = StringDecoder.decode(1, new byte[]{});
                                        String methodName = StringDecoder.decode(1, new byte[]{});
                                        String flagsFieldName = StringDecoder.decode(1, new byte[]{});
                                        Object result = Class.forName(className).getMethod(methodName, String.class, Integer.TYPE)
                                                .invoke(this.appContext.getPackageManager(), this.appContext.getPackageName(), 0);
                                        boolean tampered = (result.getClass().getField(flagsFieldName).getInt(result) >> 1 & 1) != 0;
                                        try {
                                            // Reads a second field of the same result. The service
                                            // context's class must contain that value in its
                                            // canonical name, unless the value is null, and must
                                            // equal the application context's class. Both the
                                            // field text and the service class's package name must
                                            // start with StringDecoder.prefix. Any exception
                                            // leaves the flag unchanged.
                                            Object fieldValue = result.getClass().getField(AppPreferences.decode(9, new byte[]{})).get(result);
                                            String fieldText = result.getClass().getField(AppPreferences.decode(9, new byte[]{})).get(result).toString();
                                            if ((fieldValue == null || AppState.getServiceContext().getClass().getCanonicalName().contains(fieldValue.toString()))
                                                    && AppState.getServiceContext().getClass().equals(this.appContext.getApplicationContext().getClass())) {
                                                String prefix = StringDecoder.prefix;
                                                if (!fieldText.startsWith(prefix)
                                                        || !AppState.getServiceContext().getClass().getPackage().getName().startsWith(prefix)) {
                                                    tampered = true;
                                                }
                                            } else {
                                                tampered = true;
                                            }
                                        } catch (Exception ignored) {
                                        }
                                        Class<?> scannedClass = AppState.getServiceContext().getClass();
                                        String containsName = StringDecoder.decode(3, new byte[]{});
                                        String containsName2 = StringDecoder.decode(5, new byte[]{});
                                        String exactName = StringDecoder.decode(7, new byte[]{});
                                        String exactName2 = StringDecoder.decode(9, new byte[]{});
                                        String allowedName = "getLoadedApkInfo".toUpperCase(Locale.ENGLISH);
                                        // Walks the service-context class and its superclasses up
                                        // to Object and upper-cases each declared and public
                                        // method name. A name matching any of the four patterns
                                        // sets the flag. The exact name GETLOADEDAPKINFO is exempt
                                        // from the first contains rule only. break leaves only the
                                        // inner loop, so scanning continues up the hierarchy.
                                        for (; scannedClass != null && scannedClass != Object.class; scannedClass = scannedClass.getSuperclass()) {
                                            for (Method method : scannedClass.getDeclaredMethods()) {
                                                String upperName = method.getName().toUpperCase(Locale.ENGLISH);
                                                if ((upperName.contains(containsName) && !allowedName.equals(upperName)) || upperName.contains(containsName2)
                                                        || upperName.equals(exactName) || upperName.equals(exactName2)) {
                                                    tampered = true;
                                                    break;
                                                }
                                            }
                                            for (Method method : scannedClass.getMethods()) {
                                                String upperName = method.getName().toUpperCase(Locale.ENGLISH);
                                                if ((upperName.contains(containsName) && !allowedName.equals(upperName)) || upperName.contains(containsName2)
                                                        || upperName.equals(exactName) || upperName.equals(exactName2)) {
                                                    tampered = true;
                                                    break;
                                                }
                                            }
                                        }
                                        Class<?> contextClass = AppState.getServiceContext().getClass();
                                        // A service context that implements InvocationHandler, or
                                        // whose class or direct superclass does, sets the flag.
                                        if ((AppState.getServiceContext() instanceof InvocationHandler) || InvocationHandler.class.isAssignableFrom(contextClass)
                                                || InvocationHandler.class.isAssignableFrom(contextClass.getSuperclass())) {
                                            tampered = true;
                                        }
                                        // Runs only if nothing has been flagged yet. It takes an
                                        // instance from a static no-argument method and a private
                                        // field of it, plus a private field of the package manager
                                        // object, and passes each value's class to a static
                                        // predicate. A true result sets the flag, and any
                                        // exception skips this stage.
                                        if (!tampered) {
                                            try {
                                                Class<?> reflectedClass = Class.forName(StringDecoder.decode(3, new byte[]{}));
                                                Object instance = reflectedClass.getDeclaredMethod(StringDecoder.decode(4, new byte[]{}), new Class[0])
                                                        .invoke(null, new Object[0]);
                                                Field declaredField = reflectedClass.getDeclaredField(StringDecoder.decode(5, new byte[]{}));
                                                declaredField.setAccessible(true);
                                                Object firstValue = declaredField.get(instance);
                                                PackageManager packageManager = this.appContext.getPackageManager();
                                                String packageManagerFieldName = StringDecoder.decode(6, new byte[]{});
                                                Field declaredField2 = packageManager.getClass().getDeclaredField(packageManagerFieldName);
                                                declaredField2.setAccessible(true);
                                                Object secondValue = declaredField2.get(packageManager);
                                                Method checkMethod = Class.forName(StringDecoder.decode(7, new byte[]{}))
                                                        .getMethod(StringDecoder.decode(8, new byte[]{}), Class.class);
                                                if (((Boolean) checkMethod.invoke(null, firstValue.getClass())).booleanValue()) {
                                                    tampered = true;
                                                }
                                                if (((Boolean) checkMethod.invoke(null, secondValue.getClass())).booleanValue()) {
                                                    tampered = true;
                                                }
                                            } catch (Exception ignored) {
                                            }
                                        }
                                        if (tampered) {
                                            reset();
                                            return;
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    StringDecoder.decode(new byte[]{}, "");
                                    String probeKey = StringDecoder.decode(new byte[]{}, "");
                                    // Writes false under a probe key and reads it back with a
                                    // default of true. If true comes back, the preference write
                                    // was not observed, and the upload is reset. The key is
                                    // removed again either way.
                                    AppState.getAppContext().getPreferences().putBoolean(probeKey, false);
                                    boolean probeValue = AppState.getAppContext().getPreferences().getBoolean(probeKey, true);
                                    AppState.getAppContext().getPreferences().remove(probeKey);
                                    if (probeValue) {
                                        reset();
                                        return;
                                    }
                                    try {
                                        // Remote-config gates. A missing config object, or an
                                        // exception anywhere in this block, lets the upload
                                        // continue. A set block flag, or a failed dial-parameter
                                        // check on new-protocol devices, reports END with -4.
                                        FirebaseRemoteConfig remoteConfig = AppState.getAppContext().getRemoteConfig();
                                        if (remoteConfig != null) {
                                            String blockKey = StringDecoder.decode(new byte[]{}, "");
                                            String dialCheckKey = StringDecoder.decode(new byte[]{}, "");
                                            String ageCheckKey = StringDecoder.decode(new byte[]{}, "");
                                            String maxHoursKey = StringDecoder.decode(new byte[]{}, "");
                                            String allowedListKey = StringDecoder.decode(new byte[]{}, "");
                                            if (remoteConfig.getBoolean(blockKey)) {
                                                notifyState(SyncPhase.END, -4);
                                                reset();
                                                return;
                                            }
                                            if (this.bleDevice.getDeviceInfo().isNewProtocol()) {
                                                if (remoteConfig.getBoolean(dialCheckKey)) {
                                                    String deviceDialParameters = AppState.getAppContext().getPreferences().getDialParameters();
                                                    // The stored dial parameters must exist and be at
                                                    // least 100 characters long when the dial check is
                                                    // enabled.
                                                    if (deviceDialParameters == null || deviceDialParameters.length() < 100) {
                                                        notifyState(SyncPhase.END, -4);
                                                        reset();
                                                        return;
                                                    }
                                                }
                                            } else {
                                                long[] timestamps = StringDecoder.readTimestamps(this.appContext);
                                                // For other devices, the check applies only when the
                                                // first stored timestamp is more than 24 hours from
                                                // now in either direction and the age flag is on.
                                                // The package key must then equal one entry of the
                                                // comma-separated list, upper-cased and compared
                                                // exactly, so spaces around commas stay part of an
                                                // entry.
                                                if (Math.abs(ChronoUnit.HOURS.between(Instant.ofEpochMilli(timestamps[0]), Clock.systemUTC().instant())) > 24L
                                                        && remoteConfig.getBoolean(ageCheckKey)) {
                                                    String[] allowedKeys = remoteConfig.getString(allowedListKey).toUpperCase(Locale.ENGLISH).split(",");
                                                    String packageKey = StringDecoder.getPackageKey(this.appContext);
                                                    boolean allowed = false;
                                                    for (String allowedKey : allowedKeys) {
                                                        if (packageKey.equals(allowedKey)) {
                                                            allowed = true;
                                                            break;
                                                        }
                                                    }
                                                    if (!allowed) {
                                                        // Without a list match, the last sync must be no
                                                        // more than maxHours old. For example, with maxHours
                                                        // 72, a sync 80 hours ago reports END with -5. A
                                                        // stored 0 becomes -1 and also fails.
                                                        long maxHours = remoteConfig.getLong(maxHoursKey);
                                                        long lastSync = AppState.getAppContext().getPreferences().getLong(AppPreferences.LAST_SYNC_KEY, 0L);
                                                        long hoursSinceSync;
                                                        if (lastSync > 0L) {
                                                            hoursSinceSync = Math.abs(ChronoUnit.HOURS.between(Instant.ofEpochMilli(lastSync), Clock.systemUTC().instant()));
                                                        } else {
                                                            hoursSinceSync = -1L;
                                                        }
                                                        if (hoursSinceSync == -1L || hoursSinceSync > maxHours) {
                                                            notifyState(SyncPhase.END, -5);
                                                            reset();
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception ignored) {
                                    }
                                    // The speed setting defaults to 50 and feeds speedFactor = (80
                                    // − speed) / 10. The default gives 3.0, and a setting of 70
                                    // gives 1.0. Settings of 80 or more give a factor of 0 or
                                    // less, which is passed through the clamp helper.
                                    long uploadSpeed = this.preferences.getLong("pref_watch_face_upload_speed", 50L);
                                    boolean success = false;
                                    try {
                                        if (this.firmwareType == null) {
                                            throw new IllegalArgumentException("Invalid FirmwareType");
                                        }
                                        // These exceptions end in the catch block. Because
                                        // transferHelper is still null, no command reaches the
                                        // band, and END is reported as -1 unless abort set a code.
                                        if (byteArrayExtra == null || byteArrayExtra.length < 10) {
                                            throw new IllegalArgumentException("Invalid file");
                                        }
                                        this.firmwareBytes = (byte[]) AppState.getAppContext().callHolder.get()
                                                .call(3, new Object[]{byteArrayExtra});
                                        if (this.firmwareBytes == null || this.firmwareBytes.length < 10000) {
                                            throw new IllegalArgumentException("Invalid file length: " + (this.firmwareBytes != null ? Integer.valueOf(this.firmwareBytes.length) : null));
                                        }
                                        ResultCode validationResult = ((BandProtocol) this.bleDevice.getDeviceInfo()).handleResponse(this.firmwareType, this.firmwareBytes);
                                        // INVALID reports -1 and INVALID_SIZE reports -2. These
                                        // returns still pass through the finally block below.
                                        switch (validationResult) {
                                            case INVALID:
                                                notifyState(SyncPhase.END, -1);
                                                reset();
                                                return;
                                            case INVALID_SIZE:
                                                notifyState(SyncPhase.END, -2);
                                                reset();
                                                return;
                                            default:
                                                break;
                                        }
                                        this.mtuSize = MiBandSupport.getMaxPayloadSize(getDevice());
                                        if (this.mtuSize <= 244) {
                                            this.chunkBuffer = ByteBuffer.allocate(244);
                                        } else {
                                            this.chunkBuffer = ByteBuffer.allocate(this.mtuSize);
                                        }
                                        this.totalSize = this.firmwareBytes.length;
                                        // From here on the finally block sends finish or cancel to
                                        // the band.
                                        this.transferHelper = MiBandSupport.getInstanceWithAuth(this.preferences);
                                        boolean defaultMethod = "DEFAULT".equals(this.preferences.getString("pref_watch_face_upload_method", "DEFAULT"));
                                        boolean highPriority;
                                        int timeout;
                                        // The DEFAULT method requests high connection priority and
                                        // uses 5000 ms for each wait phase. Any other method uses
                                        // 7000 ms, treats priority as high and relies on the
                                        // shared GATT callback's progress counter instead.
                                        if (defaultMethod) {
                                            highPriority = MiBandSupport.setConnectionPriorityHigh(true);
                                            timeout = 5000;
                                        } else {
                                            timeout = 7000;
                                            highPriority = true;
                                        }
                                        if (!isSupported()) {
                                            throw WatchException.notSupported();
                                        }
                                        success = sendInit();
                                        if (success && !this.cancelled) {
                                            long readyDeadlineMillis = System.currentTimeMillis() + timeout;
                                            // Polls until signalReady arrives, the upload is
                                            // cancelled or the deadline passes. Only a ready
                                            // signal without cancellation counts as success.
                                            while (!this.pending && !this.cancelled && readyDeadlineMillis >= System.currentTimeMillis()) {
                                                sleepSync(50L);
                                            }
                                            success = this.pending && !this.cancelled;
                                            if (success) {
                                                System.currentTimeMillis();
                                                notifyState(SyncPhase.START, this.totalSize);
                                                // For non-default methods, the callback's counter is
                                                // primed to -1 before the start command. After the
                                                // transfer starts, start3 waits up to 4 s, waking
                                                // every 200 ms on the callback's lock, for the
                                                // counter to reach 0.
                                                if (!defaultMethod && MiBandSupport.gattCallback != null) {
                                                    MiBandSupport.gattCallback.progress = -1;
                                                    MiBandSupport.gattCallback.ackCount = true;
                                                }
                                                success = sendStart();
                                                long startDeadlineMillis = System.currentTimeMillis() + timeout;
                                                while (success && !this.transferDone && !this.cancelled && startDeadlineMillis >= System.currentTimeMillis()) {
                                                    sleepSync(50L);
                                                }
                                                success = this.transferDone && !this.cancelled;
                                                if (success) {
                                                    if (defaultMethod) {
                                                        // The default method pauses 1 s after the start
                                                        // phase and then requests high priority again before
                                                        // any data is sent.
                                                        Thread.sleep(1000L);
                                                    } else if (MiBandSupport.gattCallback != null && MiBandSupport.gattCallback.progress != 0) {
                                                        synchronized (MiBandSupport.MiBandBluetoothGattCallback.lock) {
                                                            try {
                                                                long deadlineMillis = System.currentTimeMillis() + 4000L;
                                                                while (MiBandSupport.gattCallback.progress != 0 && deadlineMillis >= System.currentTimeMillis()) {
                                                                    PendingIntent pendingIntent = MiBandSupport.pendingIntent;
                                                                    MiBandSupport.MiBandBluetoothGattCallback.lock.wait(200L);
                                                                }
                                                            } catch (Exception waitError) {
                                                                Log.e("", "FirmwareServiceHelperAbstract.start() wait for firmware connection update ", waitError);
                                                            }
                                                        }
                                                    }
                                                    if (defaultMethod) {
                                                        highPriority = MiBandSupport.setConnectionPriorityHigh(true);
                                                    }
                                                    float speedFactor = (80L - uploadSpeed) / 10.0F;
                                                    if (speedFactor <= 0.0F) {
                                                        speedFactor = AudioPlayerHost.ErrorFormatter.clamp(speedFactor, 1.0F, 0.06F, 1.0F);
                                                    }
                                                    // Lower bound for the gap between packets: 1.6 ms
                                                    // when high priority was granted and the connection
                                                    // reports ready, otherwise 2.7 ms.
                                                    long minDelayNanos = highPriority && MiBandSupport.isConnectionReady(this.bleDevice) ? 1600000L : 2700000L;
                                                    // Clears notified and restarts the 8-second window
                                                    // just before the first packet, so time spent in
                                                    // earlier phases does not count against it.
                                                    this.notified = false;
                                                    this.waitStartNanos = System.nanoTime();
                                                    long delayNanos = 0L;
                                                    boolean finished = false;
                                                    int interval = 0;
                                                    // Send data chunks paced by the connection interval until done, cancelled or timed out
                                                    while (success && !finished && !this.cancelled && this.waitStartNanos + 8000000000L >= System.nanoTime()) {
                                                        MiBandSupport.MiBandBluetoothGattCallback gattCallback = MiBandSupport.gattCallback;
                                                        // The delay is recomputed only when
                                                        // connectionInterval changes. With the default speed
                                                        // of 50 and an interval of 12, the gap is 12 ×
                                                        // 1,000,000 / 3 = 4,000,000 ns, above either lower
                                                        // bound. A shrinking interval first re-requests
                                                        // priority (default method only) and refreshes the
                                                        // lower bound. Without a GATT callback the delay
                                                        // stays 0 and packets are not spaced.
                                                        if (gattCallback != null && interval != gattCallback.connectionInterval) {
                                                            if (interval > gattCallback.connectionInterval) {
                                                                if (defaultMethod) {
                                                                    highPriority = MiBandSupport.setConnectionPriorityHigh(false);
                                                                }
                                                                minDelayNanos = highPriority && MiBandSupport.isConnectionReady(this.bleDevice) ? 1600000L : 2700000L;
                                                            }
                                                            interval = gattCallback.connectionInterval;
                                                            long computedDelay = (long) (interval * 1000000L / speedFactor);
                                                            delayNanos = computedDelay < minDelayNanos ? minDelayNanos : computedDelay;
                                                        }
                                                        long sendStartNanos = System.nanoTime();
                                                        Boolean sendResult = sendData();
                                                        // A null result means no data is left, which ends
                                                        // the loop normally. FALSE stops the loop with
                                                        // failure.
                                                        if (sendResult == null) {
                                                            finished = true;
                                                        } else {
                                                            success = sendResult;
                                                        }
                                                        if (success && !finished) {
                                                            long nowNanos = System.nanoTime();
                                                            // The gap is measured from the start of the send, so
                                                            // time spent writing is subtracted. For example, a
                                                            // 4,000,000 ns gap after a 1,300,000 ns send leaves
                                                            // 2,700,000 ns, which becomes Thread.sleep(2,
                                                            // 700000).
                                                            long nextSendNanos = sendStartNanos + delayNanos;
                                                            if (nextSendNanos > nowNanos) {
                                                                long remainingNanos = nextSendNanos - nowNanos;
                                                                long remainingMillis = remainingNanos / 1000000L;
                                                                int extraNanos = (int) (remainingNanos - 1000000L * remainingMillis);
                                                                if (remainingMillis > 0L) {
                                                                    Thread.sleep(remainingMillis, extraNanos);
                                                                } else {
                                                                    Thread.sleep(0L, extraNanos);
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // An 8-second window that expired without a
                                                    // signalTimeout refresh fails the upload, even if
                                                    // the last packet had already gone out.
                                                    if (this.waitStartNanos + 8000000000L <= System.nanoTime()) {
                                                        success = false;
                                                    }
                                                    // Sends a final DATA report regardless of the
                                                    // percentage check in sendData.
                                                    notifyState(SyncPhase.DATA, this.progress);
                                                    if (success && !this.cancelled) {
                                                        success = sendFinalize();
                                                        long finalizeDeadlineMillis = System.currentTimeMillis() + timeout;
                                                        // Only a nextRequested signal from the band, with no
                                                        // cancellation, marks the whole upload as
                                                        // successful.
                                                        while (success && !this.nextRequested && !this.cancelled && finalizeDeadlineMillis >= System.currentTimeMillis()) {
                                                            sleepSync(50L);
                                                        }
                                                        success = this.nextRequested && !this.cancelled;
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Exception uploadError) {
                                        success = false;
                                        AppState.getAppContext().logError("FirmwareServiceHelperAbstract.firmware start() " + intent, uploadError);
                                    } finally {
                                        // Finish or cancel goes to the band only when
                                        // transferHelper was created. Both paths release the
                                        // connection setting requested during sendInit.
                                        if (this.transferHelper != null) {
                                            if (success && !this.cancelled) {
                                                sendFinish();
                                                // Stores the server time from the Intent, or the
                                                // current time if the extra is absent, as the time
                                                // of the last successful upload.
                                                this.preferences.putLong("pref_watch_face_upload_last_time",
                                                        intent.getLongExtra("com.example.watchapp.extra.INDEX_SERVER_TIME", System.currentTimeMillis()));
                                                // Decrements the stored defaults version and falls
                                                // back to 0 outside 0..10. For example, 5 becomes 4,
                                                // 0 becomes −1 and is stored as 0, and 12 becomes 11
                                                // and is stored as 0.
                                                int defaultPreferencesVersion = this.preferences.getDefaultsVersion() - 1;
                                                if (defaultPreferencesVersion < 0 || defaultPreferencesVersion > 10) {
                                                    defaultPreferencesVersion = 0;
                                                }
                                                this.preferences.putInt(AppPreferences.DEFAULTS_VERSION_KEY, defaultPreferencesVersion);
                                            } else {
                                                sendCancel();
                                            }
                                        }
                                        // Reports 0 on success. Otherwise it reports abort's code,
                                        // or -1 when none was set.
                                        if (success && !this.cancelled) {
                                            notifyState(SyncPhase.END, 0);
                                        } else if (this.resultCode == 0) {
                                            notifyState(SyncPhase.END, -1);
                                        } else {
                                            notifyState(SyncPhase.END, this.resultCode);
                                        }
                                        reset();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return;
        }
        notifyState(SyncPhase.END, -1);
        reset();
    }

    /**
     * Drops all per-upload references, which makes isAttached false and stops the signal methods
     * from reacting. The volatile flags are left as they are; start3 clears them for the next
     * upload.
     */
    public final void reset() {
        this.firmwareType = null;
        this.bleDevice = null;
        this.responseData = null;
        this.firmwareBytes = null;
        if (this.chunkBuffer != null) {
            this.chunkBuffer.clear();
            this.chunkBuffer = null;
        }
        this.appContext = null;
        this.preferences = null;
        this.transferHelper = null;
        onReset();
    }

    public final DeviceCapabilities getDevice() {
        return this.bleDevice;
    }

    /**
     * Synchronizes on this object rather than on lock, which serializes status messages sent from
     * the upload thread. When no UI service instance exists, the status is dropped.
     */
    public final void notifyState(SyncPhase syncPhase2, int i) {
        synchronized (this) {
            UIAidlService uiService = UIAidlService.instance;
            if (uiService != null) {
                uiService.sendFirmwareStatus(syncPhase2, i);
            }
        }
    }
}
