/*
 * Runs one fetch of stored measurements from a paired watch, from the start request to the
 * database write, and reports progress to the caller through a PendingIntent. start2 takes the
 * fetch type and callback from an Intent, clears the shared state and sends the start command
 * through requestFetchStart. It then blocks on syncLock through timed waits while the callbacks
 * onInit, onData and onDataEnd set volatile flags and wake it through notifyWaiters. Subclasses
 * decode packets through processInitData and onDataPacket into the pending lists, sleepEntries or
 * buffer, and savePendingEntries sorts, filters and writes those records. The finally block of
 * start2 sends a cancel command, stores the last successful fetch time, reports END and calls
 * reset, which clears the fetch state so that isStarted is false again.
 */
package app.device;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Environment;
import android.os.OperationCanceledException;
import android.os.PowerManager;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.coordinatorlayout.widget.com8_2;

import app.dispatch2.LayoutInflaters;

import hu.selronia.tibowa.WatchException;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.SleepEntity;
import hu.selronia.tibowa.db.SleepStage;
import hu.selronia.tibowa.db.SleepValueEntity;
import hu.selronia.tibowa.db.WorkoutValueEntity;

import java.time.Duration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Alaposztály továbbá az adatlekérés szolgáltatás egy-egy műveletéhez.
 * Megvalósítja az eszköz inicializálását és az adatlekérés kéréseket.
 */

public abstract class FetchServiceHelperAbstract {
    private static final String TAG = "TiBoWa";

    /**
     * Monitor shared by waitSync and notifyWaiters. start2 blocks on it with timed waits while
     * onInit, onDataEnd and onCancel, called from other threads, wake it. Because every wait is
     * timed, a notify that arrives before the wait begins costs only the timeout, not a hang.
     */
    public final Object syncLock = new Object();
    /**
     * Set in start2 from the settings' debugMode. It gates the verbose logs, the caller trace in
     * onCancel and the gap check in the sleep branch of savePendingEntries.
     */
    public boolean logEnabled;
    /**
     * Non-null from start2's setup until reset, which is exactly what isStarted tests; the data
     * callbacks drop packets while it is null.
     */
    public AppContext app;
    public AppPreferences preferences;
    public DeviceCapabilities session;
    public MiBandSupport codec;
    public Intent resultIntent;
    /**
     * fetchType picks the start and cancel commands, and the callbacks act only when the type they
     * pass matches it or is null. pendingFetchType starts equal to it in start2 and can be
     * replaced through setPendingFetchType. It picks which list savePendingEntries writes and
     * which last-fetch preference is stored.
     */
    public MeasurementType fetchType;
    public MeasurementType pendingFetchType;
    public PendingIntent callbackIntent;

    /**
     * Decoded records per type, filled by subclasses and written by savePendingEntries: 0 holds
     * activity, 1 pulse, 2 blood oxygen, 3 blood pressure, sleepEntries sleep and 5 workout. The
     * lists are raw; savePendingEntries casts sleepEntries items to SleepValueEntity and
     * pendingEntries5 items to WorkoutValueEntity.
     */
    public ArrayList pendingEntries0;
    public ArrayList pendingEntries1;
    public ArrayList pendingEntries2;
    public ArrayList pendingEntries3;
    public ArrayList pendingEntries5;
    public ArrayList sleepEntries;
    /**
     * Reassembly buffer grown by writeToBuffer, which needs it to be non-null; reset clears it and
     * drops it.
     */
    public ByteBuffer buffer;

    /**
     * Profile read from preferences in start2 for subclasses to use; isStandalone is true when the
     * settings are not linked.
     */
    public String userGender;
    public int userHeight, userAge;
    public boolean isStandalone;

    /**
     * Progress flags written on the callback threads and read by start2 after each wait, hence
     * volatile. All of them are cleared at the start of start2 and again by reset.
     */
    public volatile boolean initDone, dataReceived;
    /**
     * Time of the latest accepted onData packet; start2's end loop gives up once five seconds pass
     * without a new one.
     */
    public volatile long lastDataTime;
    public volatile boolean dataEndReceived;
    public volatile boolean cancelled;
    public volatile Calendar fetchStartTime;
    public volatile Calendar fetchEndTime;
    /**
     * onInit zeroes fetchTotal and fetchCounter before processInitData, so the subclass sets them
     * anew. A fetchTotal left at 0 marks the fetch as having nothing to send.
     */
    public volatile int fetchTotal;
    public volatile int fetchCounter;
    public volatile int fetchPacketTotal;
    public volatile int fetchPacketCounter;
    public volatile boolean stopRequested;
    /**
     * Dumps raw bytes to a timestamped .bin file in a log folder under the external cache dir, but
     * only when external storage is mounted. A write IOException is logged, not thrown.
     */
    public static void saveToFile(String name, byte[] data) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File logDirectory = new File(AppContext.instance.getExternalCacheDir(), "log");
            if (!logDirectory.exists()) {
                logDirectory.mkdirs();
            }
            // LayoutInflaters.formatName folds the name into the SimpleDateFormat pattern, so the
            // file name carries the time of the call.
            String timeStamp = new SimpleDateFormat(LayoutInflaters.formatName(name, "_yyyy-MM-dd_HH-mm-ss"), Locale.US).format(System.currentTimeMillis());
            File outputFile = new File(logDirectory, timeStamp + ".bin");
            try (FileOutputStream fos = new FileOutputStream(outputFile)) {
                fos.write(data);
            } catch (IOException e) {
                AppContext.instance.logError("FetchServiceHelperAbstract.serializeToFile()", e);
            }
        }
    }

    /**
     * Hook whose result onDataEnd stores as dataEndReceived; the base accepts any end packet, even
     * null. A subclass that returns false leaves start2 waiting for another end packet until the
     * five-second idle cutoff.
     */
    public boolean isValid(byte[] data) {
        return true;
    }

    /**
     * Starts the fetch on the device. fetchType picks the start command and buildStartPackets
     * supplies the packets; the device info's fetchData is then switched on and the packets are
     * written in chunks with a 4000 ms timeout. Returns false for a type without a case here or
     * for packets of the wrong shape. fetchType must be non-null, since a switch on null throws;
     * start2 checks this before calling.
     */
    public final boolean requestFetchStart() throws WatchException {
        CommandType command = null;
        switch (fetchType) {
            case ACTIVITY:
                command = CommandType.FETCH_DATA_START_ACTIVITY;
                break;
            case PULSE:
                command = CommandType.FETCH_DATA_START_PULSE;
                break;
            case PULSE_MEASURED:
                command = CommandType.FETCH_DATA_START_PULSE_MEASURED;
                break;
            case BLOOD_OXYGEN:
                command = CommandType.FETCH_DATA_START_BLOOD_OXYGEN;
                break;
            case BLOOD_OXYGEN_MEASURED:
                command = CommandType.FETCH_DATA_START_BLOOD_OXYGEN_MEASURED;
                break;
            case BLOOD_PRESSURE:
                command = CommandType.FETCH_DATA_START_BLOOD_PRESSURE;
                break;
            case BLOOD_PRESSURE_MEASURED:
                command = CommandType.FETCH_DATA_START_BLOOD_PRESSURE_MEASURED;
                break;
            case SLEEP:
                command = CommandType.FETCH_DATA_START_SLEEP;
                break;
            case WORKOUT:
                command = CommandType.FETCH_DATA_START_WORKOUT;
                break;
        }
        boolean success = false;

        if (command != null) {
            byte[][][] packets = buildStartPackets(command);
            // Only the first group's shape is checked: it must hold exactly two entries, and the
            // first must be non-null.
            if (packets != null && packets.length > 0 && packets[0].length == 2 && packets[0][0] != null) {
                success = session.getDeviceInfo().fetchData(codec, fetchType, true);
                if (success) {
                    // The write runs only after fetchData reports success, so a refused enable
                    // sends nothing.
                    success = codec.writeInChunksWithTimeout(command, session, packets, 4000);
                }
            }
        }
        return success;
    }

    /**
     * Subclass hook that returns the start packets for the command; requestFetchStart checks their
     * shape.
     */
    public abstract byte[][][] buildStartPackets(CommandType fetchType);

    /**
     * Reports a phase and a count to the caller's PendingIntent. It is synchronized because every
     * send reuses the same resultIntent, so the extras are set and sent as one unit; extras from
     * earlier calls, such as the save time, stay on the Intent. Does nothing before start2 creates
     * the Intent or after reset drops it, and a failed send is only logged.
     */
    public final synchronized void sendStatus(SyncPhase state, int fetchTotal) {
        if (resultIntent == null) {
            return;
        }
        try {
            resultIntent.putExtra("com.example.tibowa.extra.FETCH_RESULT_STATE", state);
            resultIntent.putExtra("com.example.tibowa.extra.FETCH_RESULT_TYPE", fetchType);
            resultIntent.putExtra("com.example.tibowa.extra.FETCH_RESULT_DATA", fetchTotal);
            callbackIntent.send(app, 0, resultIntent);
        } catch (Exception ex) {
            Log.e(TAG, "FetchServiceHelperAbstract.sendStatus() ", ex);
        }
    }

    // Mentési állapot küldése, a mentés időpontjával együtt
    public final synchronized void sendSaveStatus(SyncPhase state, int fetchTotal) {
        // Used only to announce SAVE_START; it puts the current time on the shared Intent next to
        // the extras that sendStatus sets.
        if (resultIntent == null) {
            return;
        }
        try {
            resultIntent.putExtra("com.example.tibowa.extra.FETCH_RESULT_STATE", state);
            resultIntent.putExtra("com.example.tibowa.extra.FETCH_RESULT_TYPE", fetchType);
            resultIntent.putExtra("com.example.tibowa.extra.FETCH_RESULT_DATA", fetchTotal);
            resultIntent.putExtra("com.example.tibowa.extra.FETCH_RESULT_SAVE_TIME", System.currentTimeMillis());
            callbackIntent.send(app, 0, resultIntent);
        } catch (Exception ex) {
            Log.e(TAG, "FetchServiceHelperAbstract.sendStatus() ", ex);
        }
    }

    /**
     * Subclass decoder for one data packet, called by onData only after onInit has run.
     */
    public abstract void onDataPacket(byte[] value);

    public final MeasurementType getFetchType() {
        return fetchType;
    }

    public final DeviceCapabilities getSession() {
        return session;
    }

    /**
     * True only while a fetch runs and its init reply has been accepted.
     */
    public final boolean isInitialized() {
        return isStarted() && initDone;
    }

    /**
     * Writes the records of pendingFetchType to the database. Each list is sorted with a com8_2
     * comparator chosen by its int argument and SAVE_START is sent. A save task then runs on the
     * database holder's secondary executor while this thread waits up to 9 seconds for it, and
     * SAVE is sent with the list size. A timeout or failure is only logged, and the timed wait
     * does not cancel the task. Empty or null lists send nothing.
     */
    public boolean savePendingEntries() {
        if (pendingFetchType != null) {
            switch (pendingFetchType) {
                case ACTIVITY:
                    if (pendingEntries0 != null && !pendingEntries0.isEmpty()) {
                        Collections.sort(pendingEntries0, new com8_2(8));
                        sendSaveStatus(SyncPhase.SAVE_START, pendingEntries0.size());
                        AppDatabase db = AppContext.instance.getDatabase();
                        // The third argument matches the list number: 0 here, 1 for pulse, 2 for
                        // blood oxygen and 3 for blood pressure.
                        Future<?> future = AppDatabase.dbHolder.secondary.submit(new ConsentUiRunnable(this, db, 0));
                        try {
                            future.get(9, TimeUnit.SECONDS);
                        } catch (ExecutionException | InterruptedException | TimeoutException e) {
                            AppContext.instance.logError("FetchServiceHelperBase.save: " + pendingFetchType, e);
                        }
                        sendStatus(SyncPhase.SAVE, pendingEntries0.size());
                    }
                    break;
                case PULSE:
                case PULSE_MEASURED:
                    if (pendingEntries1 != null && !pendingEntries1.isEmpty()) {
                        Collections.sort(pendingEntries1, new com8_2(9));
                        sendSaveStatus(SyncPhase.SAVE_START, pendingEntries1.size());
                        AppDatabase db = AppContext.instance.getDatabase();
                        Future<?> future = AppDatabase.dbHolder.secondary.submit(new ConsentUiRunnable(this, db, 1));
                        try {
                            future.get(9, TimeUnit.SECONDS);
                        } catch (ExecutionException | InterruptedException | TimeoutException e) {
                            AppContext.instance.logError("FetchServiceHelperBase.save: " + pendingFetchType, e);
                        }
                        sendStatus(SyncPhase.SAVE, pendingEntries1.size());
                    }
                    break;
                case BLOOD_OXYGEN:
                case BLOOD_OXYGEN_MEASURED:
                    if (pendingEntries2 != null && !pendingEntries2.isEmpty()) {
                        Collections.sort(pendingEntries2, new com8_2(10));
                        sendSaveStatus(SyncPhase.SAVE_START, pendingEntries2.size());
                        AppDatabase db = AppContext.instance.getDatabase();
                        Future<?> future = AppDatabase.dbHolder.secondary.submit(new ConsentUiRunnable(this, db, 2));
                        try {
                            future.get(9, TimeUnit.SECONDS);
                        } catch (ExecutionException | InterruptedException | TimeoutException e) {
                            AppContext.instance.logError("FetchServiceHelperBase.save: " + pendingFetchType, e);
                        }
                        sendStatus(SyncPhase.SAVE, pendingEntries2.size());
                    }
                    break;
                case BLOOD_PRESSURE:
                case BLOOD_PRESSURE_MEASURED:
                    if (pendingEntries3 != null && !pendingEntries3.isEmpty()) {
                        Collections.sort(pendingEntries3, new com8_2(11));
                        sendSaveStatus(SyncPhase.SAVE_START, pendingEntries3.size());
                        AppDatabase db = AppContext.instance.getDatabase();
                        Future<?> future = AppDatabase.dbHolder.secondary.submit(new ConsentUiRunnable(this, db, 3));
                        try {
                            future.get(9, TimeUnit.SECONDS);
                        } catch (ExecutionException | InterruptedException | TimeoutException e) {
                            AppContext.instance.logError("FetchServiceHelperBase.save: " + pendingFetchType, e);
                        }
                        sendStatus(SyncPhase.SAVE, pendingEntries3.size());
                    }
                    break;
                case SLEEP:
                    // Sleep needs more than three values, here and again before the later steps;
                    // otherwise nothing is saved or reported.
                    if (sleepEntries != null && sleepEntries.size() > 3) {
                        sendSaveStatus(SyncPhase.SAVE_START, sleepEntries.size());
                        Collections.sort(sleepEntries, new com8_2(12));
                        ArrayList<SleepValueEntity> newSleepValueEntities = new ArrayList<>(); // alvás státuszok (alvás, mély alvás, ébrenlét) szűréshez
                        SleepValueEntity startSleepValueEntity = (SleepValueEntity) sleepEntries.get(0); // Összevonás. Ha a státusz megegyezik az előzővel, akkor a következő elem nem kerül be.
                        SleepEntity sleepEntity = startSleepValueEntity.sleep;
                        newSleepValueEntities.add(startSleepValueEntity);
                        // Merge pass. Within one sleep, a value whose SleepStage equals that of
                        // the current run's start has its duration added to that start and is
                        // dropped; a new sleep or a new stage starts a new run. Example: (S, t 0,
                        // 10 min, light), (S, t 10, 5 min, light) and (S, t 15, 20 min, deep)
                        // become (S, t 0, 15 min, light) and (S, t 15, 20 min, deep). The kept
                        // entity's duration is changed in place.
                        for (int i = 1, size = sleepEntries.size(); i < size; i++) {
                            SleepValueEntity sleepValueEntity = (SleepValueEntity) sleepEntries.get(i);
                            // This pass compares sleeps with equals; the later passes compare them
                            // by reference.
                            if (sleepEntity.equals(sleepValueEntity.sleep)) {// ugyanaz az alvás sorozat ?
                                if (SleepStage.valueOf(startSleepValueEntity.value) == SleepStage.valueOf(sleepValueEntity.value)) {// ugyanaz az alvás státusz ?
                                    // Összevonás: Időtartam hozzáadás meglévő SleepValueEntity -ban. Azonos alvás/napszak és egymás-utáni státuszoknál.
                                    startSleepValueEntity.duration += sleepValueEntity.duration;
                                } else {// más alvás státusz volt ?
                                    startSleepValueEntity = sleepValueEntity;// a következő összevonás ettől az értékkel induljon
                                    newSleepValueEntities.add(sleepValueEntity);// + (alvás,ébrenlét,mélyalvás)
                                }
                            } else {
                                sleepEntity = sleepValueEntity.sleep;// a következő összevonás ettől az értékkel induljon
                                startSleepValueEntity = sleepValueEntity;
                                newSleepValueEntities.add(sleepValueEntity);
                            }
                        }

                        sleepEntries.clear();
                        sleepEntries.addAll(newSleepValueEntities);
                        newSleepValueEntities.clear();
                        // Érvénytelen SleepValueEntity megkeresése. Unique constraint hibára futna, ha egy időpillanatban több érték kerülne a db-be !!
                        if (sleepEntries.size() > 3) {
                            // When two neighbours share a sleep and a time, the earlier one is
                            // removed. i-- makes the next pass compare the survivor with its new
                            // predecessor, so three values at time 100 in one sleep end as one.
                            for (int i = 1; i < sleepEntries.size(); i++) {
                                SleepValueEntity previousSleepValueEntity = (SleepValueEntity) sleepEntries.get(i - 1);
                                SleepValueEntity sleepValueEntity = (SleepValueEntity) sleepEntries.get(i);
                                if (previousSleepValueEntity.sleep == sleepValueEntity.sleep && previousSleepValueEntity.time == sleepValueEntity.time) {
                                    if (logEnabled) {
                                        Log.e(TAG, "FetchServiceHelperBase.save() ------------------------- ugyanarra a time-ra több SleepValueEntity is van, unikális kulcs hiba miatt a többi törlése");
                                        Log.e(TAG, "FetchServiceHelperBase.save() sleepEntity             : " + previousSleepValueEntity.sleep);
                                        Log.e(TAG, "FetchServiceHelperBase.save() previousSleepValueEntity: " + previousSleepValueEntity);
                                        Log.e(TAG, "FetchServiceHelperBase.save() sleepValueEntity        : " + sleepValueEntity);
                                    }
                                    SleepValueEntity removedSleepValueEntity = (SleepValueEntity) sleepEntries.remove(i - 1);
                                    if (logEnabled) {
                                        Log.e(TAG, "FetchServiceHelperBase.save() remove invalid value    : " + removedSleepValueEntity);
                                    }
                                    i--;
                                }
                            }
                        }

                        // SleepEntity timeStart, timeEnd értékeinek beállítása SleepValueEntity értékek összefésülése alapján
                        ArrayMap<SleepEntity, long[]> sleepTimeRangeMap = new ArrayMap<>(0);
                        // For each sleep, collects the lowest value start and the highest value
                        // end (time plus duration) in a {Long.MAX_VALUE, 0} pair, skipping values
                        // with a null sleep. A bound still at its sentinel is not copied to the
                        // SleepEntity. Example: values at 1000 ms lasting 600000 and at 601000
                        // lasting 3000000 give timeStart 1000 and timeEnd 3601000.
                        long minStart, maxEnd;
                        for (SleepValueEntity sleepValueEntity : (ArrayList<SleepValueEntity>) sleepEntries) {
                            SleepEntity sleep = sleepValueEntity.sleep;
                            if (sleep != null) {
                                long[] timeRange = sleepTimeRangeMap.get(sleep);
                                if (timeRange == null) {
                                    timeRange = new long[]{Long.MAX_VALUE, 0L};
                                    sleepTimeRangeMap.put(sleep, timeRange);
                                }
                                if (sleepValueEntity.time < (minStart = timeRange[0])) {
                                    timeRange[0] = minStart = sleepValueEntity.time;
                                }
                                if ((maxEnd = sleepValueEntity.time + sleepValueEntity.duration) > timeRange[1]) {
                                    timeRange[1] = maxEnd;
                                }
                            }
                        }

                        for (Map.Entry<SleepEntity, long[]> sleepEntityRangeEntry : sleepTimeRangeMap.entrySet()) {
                            SleepEntity sleep = sleepEntityRangeEntry.getKey();
                            long[] timeRange = sleepEntityRangeEntry.getValue();
                            if ((minStart = timeRange[0]) != Long.MAX_VALUE) {
                                sleep.timeStart = minStart;
                            }
                            if ((maxEnd = timeRange[1]) != 0L) {
                                sleep.timeEnd = maxEnd;
                            }
                        }

                        // 60 percnél rövidebb alvások értékeinek törlése
                        for (Iterator<SleepValueEntity> iterator = sleepEntries.iterator(); iterator.hasNext(); ) {
                            // The check uses the bounds just set, so it judges the whole sleep
                            // rather than each value. toMinutes truncates, so a sleep of 59 min 59
                            // s counts as 59 and all its values are removed.
                            SleepValueEntity sleepValueEntity = iterator.next();
                            SleepEntity sleep = sleepValueEntity.sleep;
                            long timeStart = sleep.timeStart;
                            long timeEnd = sleep.timeEnd;
                            long duration =  Duration.ofMillis(timeEnd - timeStart).toMinutes();
                            if (duration < 60) {
                                if (logEnabled) {
                                    Log.e(TAG, "FetchServiceHelperBase.save() --------------------- invalid sleep duration: " + duration + ".min < 60min.  " + sleepValueEntity.sleep);
                                    Log.e(TAG, "FetchServiceHelperBase.save() remove invalid value: " + sleepValueEntity);
                                }
                                iterator.remove();
                            }
                        }

                        // Egy alváshoz legalább 4 érték szükséges, a kevesebb értékkel rendelkező alvás értékeinek törlése
                        if (sleepEntries.size() > 3) {
                            // Walks from the end, counting consecutive values that share one sleep
                            // by reference. When the sleep changes, a finished run shorter than 4
                            // is removed by the inner loop, which touches only indices at or above
                            // i, so the index still to visit does not shift. Example: indices 0-4
                            // hold sleep A and 5-6 hold sleep B; at i = 4 the B run has 2 values,
                            // so indices 6 and 5 are removed and A's 5 values stay.
                            int sleepCounter = 0; // az aktuális alvás értékeinek száma
                            SleepEntity previousSleepEntity = null;
                            for (int i = sleepEntries.size() - 1; i >= 0; i--) {
                                SleepValueEntity sleepValueEntity = (SleepValueEntity) sleepEntries.get(i);
                                sleepEntity = sleepValueEntity.sleep;
                                boolean invalid = false;

                                if (sleepEntity == previousSleepEntity) {
                                    sleepCounter++;
                                } else {
                                    // új alvás: az előző alvás ellenőrzése
                                    if (previousSleepEntity != null && sleepCounter < 4) {
                                        invalid = true;
                                    }
                                    sleepCounter = 1;
                                }

                                // At index 0 the run that reaches the start of the list is checked
                                // as well; previousSleepEntity is set to the current sleep, so the
                                // inner loop targets the run that includes index 0.
                                if (invalid || i == 0 && sleepCounter < 4) {
                                    if (logEnabled) {
                                        Log.e(TAG, "FetchServiceHelperBase.save() --------------------- invalid sleep value counter: " + sleepCounter);
                                    }
                                    // ha az utolsó elem kerül, akkor az összes ugyan olyan ilyen sleep-et törölni kel
                                    if (i == 0) {
                                        previousSleepEntity = sleepEntity;
                                    }
                                    for (int j = sleepEntries.size() - 1; j >= 0 && j >= i; j--) {
                                        SleepValueEntity invalidValue = (SleepValueEntity) sleepEntries.get(j);
                                        if (invalidValue.sleep == previousSleepEntity) {
                                            if (logEnabled) {
                                                Log.e(TAG, "FetchServiceHelperBase.save() remove invalid value: " + sleepEntries.get(j));
                                            }
                                            sleepEntries.remove(j);
                                        }
                                    }
                                }
                                previousSleepEntity = sleepEntity;
                            }
                        }

                        // Érvénytelen SleepValueEntity értékek megkeresése
                        if (logEnabled && sleepEntries.size() > 3) {
                            for (int i = 1, size = sleepEntries.size(); i < size; i++) {
                                SleepValueEntity previousSleepValueEntity = (SleepValueEntity) sleepEntries.get(i - 1);
                                SleepValueEntity sleepValueEntity = (SleepValueEntity) sleepEntries.get(i);
                                if (previousSleepValueEntity.sleep == sleepValueEntity.sleep && previousSleepValueEntity.time + previousSleepValueEntity.duration != sleepValueEntity.time) {
                                    Log.e(TAG, "FetchServiceHelperBase.save() --------------------- invalid sleep duration");
                                    Log.e(TAG, "FetchServiceHelperBase.save() " + previousSleepValueEntity);
                                    Log.e(TAG, "FetchServiceHelperBase.save() " + sleepValueEntity);
                                }
                            }
                        }

                        if (sleepEntries.size() > 3) {
                            AppDatabase db = AppContext.instance.getDatabase();
                            // The more-than-three floor is checked again after the filters. The
                            // task gets pendingFetchType and argument 0, and a failure log names
                            // the first value's sleep.
                            Future<?> future = AppDatabase.dbHolder.secondary.submit(new DatabaseSaveTask(this, db, pendingFetchType, 0));
                            try {
                                future.get(9, TimeUnit.SECONDS);
                            } catch (ExecutionException | InterruptedException | TimeoutException e) {
                                String extra = "";
                                if (!sleepEntries.isEmpty() && ((SleepValueEntity) sleepEntries.get(0)).sleep != null) {
                                    extra = ((SleepValueEntity) sleepEntries.get(0)).sleep.toString();
                                }
                                AppContext.instance.logError("FetchServiceHelperBase.save: " + pendingFetchType + ", " + extra, e);
                            }
                            sendStatus(SyncPhase.SAVE, sleepEntries.size());
                        }
                    }
                    break;
                case WORKOUT:
                    if (pendingEntries5 != null && !pendingEntries5.isEmpty()) {
                        // Workout follows the pattern of the simpler types, but its task is
                        // DatabaseSaveTask with argument 1, and a failure log names the first
                        // value's workout.
                        sendSaveStatus(SyncPhase.SAVE_START, pendingEntries5.size());
                        Collections.sort(pendingEntries5, new com8_2(13));
                        AppDatabase db = AppContext.instance.getDatabase();
                        Future<?> future = AppDatabase.dbHolder.secondary.submit(new DatabaseSaveTask(this, db, pendingFetchType, 1));
                        try {
                            future.get(9, TimeUnit.SECONDS);
                        } catch (ExecutionException | InterruptedException | TimeoutException e) {
                            String extra = "";
                            if (!pendingEntries5.isEmpty() && ((WorkoutValueEntity) pendingEntries5.get(0)).workout != null) {
                                extra = ((WorkoutValueEntity) pendingEntries5.get(0)).workout.toString();
                            }
                            AppContext.instance.logError("FetchServiceHelperBase.save: " + pendingFetchType + ", " + extra, e);
                        }
                        sendStatus(SyncPhase.SAVE, pendingEntries5.size());
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * Marks the running fetch cancelled and wakes start2, which then skips its remaining waits and
     * the save. Does nothing when no fetch is running. The exception is thrown and caught only to
     * log a stack trace of the caller.
     */
    public final void onCancel() {
        if (isStarted()) {
            if (logEnabled) {
                Log.e(TAG, "FetchServiceHelperAbstract.onCancel() " + fetchType);
                try {
                    throw new OperationCanceledException("onCancel - NEM HIBA (csak hogy lássam hol hívodott)");
                } catch (OperationCanceledException ex) {
                    Log.e(TAG, "FetchServiceHelperAbstract.onCancel() ", ex);
                }
            }
            cancelled = true;
            notifyWaiters();
        }
    }

    /**
     * Stops the device side of the fetch. Only pulse, activity and sleep have a cancel command,
     * but fetchData is switched off for every type. Any exception is swallowed, so this call
     * cannot disturb start2's finally block. fetchType is non-null here, because start2 creates
     * codec only after its null check.
     */
    public final void sendCancelCommand() {
        try {
            CommandType cmd = null;
            switch (fetchType) {
                case PULSE:
                case PULSE_MEASURED:
                    cmd = CommandType.FETCH_DATA_CANCEL_PULSE;
                    break;
                case ACTIVITY:
                    cmd = CommandType.FETCH_DATA_CANCEL_ACTIVITY;
                    break;
                case SLEEP:
                    cmd = CommandType.FETCH_DATA_CANCEL_SLEEP;
                    break;
            }

            if (cmd != null) {
                byte[][] packets = buildCancelPackets(cmd);
                // buildCancelPackets must return exactly two packets with a non-null first one;
                // otherwise no command is written.
                if (packets != null && packets.length == 2 && packets[0] != null) {
                    codec.writeCommand(cmd, session, packets[0], packets[1]);
                }
            }

            session.getDeviceInfo().fetchData(codec, fetchType, false);
        }
        catch (Exception ex) {
            // a megszakítás hibái figyelmen kívül maradnak
        }
    }

    /**
     * Handles the device's reply to the start request. The reply is accepted only while a fetch
     * runs and is not cancelled, and when the passed type matches or is null. The counters are
     * zeroed so that processInitData can set them; it must accept a null value, because onData
     * passes one. initDone is set after decoding, and a fetchTotal of 0 also sets dataReceived so
     * that start2 does not wait for data that will not come.
     */
    public final void onInit(byte[] value, MeasurementType fetchType) {
        if (isStarted() && !cancelled) {
            if (this.fetchType == fetchType || fetchType == null) {
                if (logEnabled) {
                    Log.i(TAG, "FetchServiceHelperAbstract.onInit() START előző szink. adatok getFetchType: " + this.fetchType + ", fetchType: " + fetchType + ", fetchCounter: " + fetchCounter + "/" + fetchTotal + ", fetchPacketCounter: " + fetchPacketCounter + "/" + fetchPacketTotal + ", buffer(pos/cap): " + (buffer != null ? (buffer.position() + "/" + buffer.capacity()) : "null"));
                    Log.i(TAG, "FetchServiceHelperAbstract.onInit() START: " + MiBandSupport.bytesToDisplayString(value));
                }
                fetchTotal = 0;
                fetchCounter = 0;
                processInitData(value);
                if (logEnabled) {
                    Log.i(TAG, "FetchServiceHelperAbstract.onInit() END value: " + (value != null ? MiBandSupport.bytesToHexList(value) : null));
                    Log.i(TAG, "FetchServiceHelperAbstract.onInit() END getFetchType: " + this.fetchType + ", fetchType: " + fetchType + ", fetchCounter: " + fetchCounter + "/" + fetchTotal + ", fetchPacketCounter: " + fetchPacketCounter + "/" + fetchPacketTotal + ", buffer(pos/cap): " + (buffer != null ? (buffer.position() + "/" + buffer.capacity()) : "null"));
                    if (fetchEndTime != null) {
                        Log.i(TAG, "FetchServiceHelperAbstract.onInit() END fetchStartTime: " + String.format("%1$tY.%1$tm.%1$td %1$tH:%1$tM:%1$tS:%1$tL", fetchStartTime.getTime()));
                        Log.i(TAG, "FetchServiceHelperAbstract.onInit() END fetchLastTime : " + String.format("%1$tY.%1$tm.%1$td %1$tH:%1$tM:%1$tS:%1$tL", fetchEndTime.getTime()));
                    }
                }

                initDone = true;
                if (fetchTotal == 0) {
                    dataReceived = true;
                }
                // Wakes start2 from its init wait.
                notifyWaiters();
            }
        }
    }

    public final void setPendingFetchType(MeasurementType fetchType) {
        this.pendingFetchType = fetchType;
    }

    public abstract void processInitData(byte[] value);

    /**
     * Handles one data packet under the same rules as onInit. lastDataTime is set first, so the
     * idle cutoff counts this packet even if decoding fails. The normal path does not call
     * notifyWaiters, so start2's data wait ends on its 4-second timeout or on another callback's
     * notify.
     */
    public final void onData(byte[] value, MeasurementType fetchType) {
        if (isStarted() && !cancelled) {
            if (this.fetchType == fetchType || fetchType == null) {
                if (logEnabled) {
                    Log.i(TAG, "FetchServiceHelperAbstract.onData() START előző szink. adatok getFetchType: " + this.fetchType + ", fetchType: " + fetchType + ", fetchPacketCounter: " + fetchPacketCounter + "/" + fetchPacketTotal + ", fetchCounter: " + fetchCounter + "/" + fetchTotal + ", buffer(pos/cap): " + (buffer != null ? (buffer.position() + "/" + buffer.capacity()) : "null"));
                    Log.i(TAG, "FetchServiceHelperAbstract.onData() START: " + MiBandSupport.bytesToDisplayString(value));
                }
                lastDataTime = System.currentTimeMillis();
                if (!initDone) {// Ha valamiért kimaradt az init
                    onInit(null, fetchType);
                }

                // processInitData or onCancel on another thread may have set cancelled; in that
                // case the waiter is woken and the packet is dropped.
                if (cancelled) {
                    notifyWaiters();
                    return;
                }

                onDataPacket(value);

                if (logEnabled) {
                    Log.i(TAG, "FetchServiceHelperAbstract.onData() END value: " + (value != null ? MiBandSupport.bytesToHexList(value) : null));
                    Log.i(TAG, "FetchServiceHelperAbstract.onData() END  getFetchType: " + this.fetchType + ", fetchType: " + fetchType + ", fetchPacketCounter: " + fetchPacketCounter + "/" + fetchPacketTotal + ", fetchCounter: " + fetchCounter + "/" + fetchTotal + ", buffer(pos/cap): " + (buffer != null ? (buffer.position() + "/" + buffer.capacity()) : "null"));
                }
                // Set only after onDataPacket returns, so an exception there leaves it false.
                dataReceived = true;
            }
        }
    }

    /**
     * Handles the end marker under the same rules as onInit. isValid decides whether it counts,
     * and the waiter is woken either way.
     */
    public final void onDataEnd(byte[] value, MeasurementType fetchType) {
        if (isStarted() && !cancelled) {
            if (this.fetchType == fetchType || fetchType == null) {
                if (logEnabled) {
                    Log.i(TAG, "FetchServiceHelperAbstract.onDataEnd() START getFetchType: " + this.fetchType + ", fetchType: " + fetchType + ", fetchPacketCounter: " + fetchPacketCounter + "/" + fetchPacketTotal + ", fetchCounter: " + fetchCounter + "/" + fetchTotal + ", buffer(pos/cap): " + (buffer != null ? (buffer.position() + "/" + buffer.capacity()) : "null"));
                    Log.i(TAG, "FetchServiceHelperAbstract.onDataEnd() START: " + MiBandSupport.bytesToDisplayString(value));
                }
                dataEndReceived = isValid(value);
                if (logEnabled) {
                    Log.i(TAG, "FetchServiceHelperAbstract.onDataEnd() END value: " + (value != null ? MiBandSupport.bytesToHexList(value) : null));
                    Log.i(TAG, "FetchServiceHelperAbstract.onDataEnd() END getFetchType: " + this.fetchType + ", fetchType: " + fetchType + ", onDataEnd: " + dataEndReceived + ", fetchPacketCounter: " + fetchPacketCounter + "/" + fetchPacketTotal + ", fetchCounter: " + fetchCounter + "/" + fetchTotal + ", buffer(pos/cap): " + (buffer != null ? (buffer.position() + "/" + buffer.capacity()) : "null"));
                }
                notifyWaiters();
            }
        }
    }

    public final void onStartCommand(Intent data) {
        // A start is ignored while cancelled is still set.
        if (!cancelled)
            start2(data);
    }

    /**
     * Runs a whole fetch on the calling thread and returns only when it has finished, so it can
     * block through several 4-second waits. It refuses to start while a fetch runs or when a
     * Bluetooth adapter exists but is off. It also refuses blood oxygen or blood pressure when the
     * device lacks support. Those paths send END -1 and reset.
     */
    public final void start2(Intent data) {
        BluetoothAdapter adapter = AppContext.instance.getBluetoothManager().getAdapter();
        if (isStarted() || (adapter != null && !adapter.isEnabled())) {
            sendStatus(SyncPhase.END, -1);
            reset();
            return;
        }

        this.app = AppContext.instance;
        preferences = AppContext.instance.getPreferences();
        resultIntent = new Intent();

        initDone = false;
        dataReceived = false;
        lastDataTime = 0;
        dataEndReceived = false;
        cancelled = false;
        fetchStartTime = null;
        fetchEndTime = null;
        fetchTotal = 0;
        fetchCounter = 0;
        fetchPacketTotal = 0;
        fetchPacketCounter = 0;

        stopRequested = false;

        // Both types come from the same extra; a missing one stays null and is rejected inside the
        // try.
        fetchType = (MeasurementType) data.getSerializableExtra("com.example.tibowa.extra.FETCH_TYPE");
        pendingFetchType = fetchType;
        callbackIntent = data.getParcelableExtra("com.example.tibowa.extra.FETCH_CALL_PENDING_INTENT");

        session = ByteArrayUtils.NUL_SEQUENCE.settings.getDeviceCapabilities();
        isStandalone = !ByteArrayUtils.NUL_SEQUENCE.settings.linked;

        if (fetchType == MeasurementType.BLOOD_OXYGEN && !session.hasSpo2()) {
            sendStatus(SyncPhase.END, -1);
            reset();
            return;
        }
        if (fetchType == MeasurementType.BLOOD_PRESSURE && !session.hasBloodPressure()) {
            sendStatus(SyncPhase.END, -1);
            reset();
            return;
        }

        userGender = preferences.getString("pref_user_gender", "MALE");
        userHeight = preferences.getUserHeight();
        userAge = (Integer) preferences.getUserAge().get("pref_user_birthday_years_old");
        logEnabled = ByteArrayUtils.NUL_SEQUENCE.settings != null && ByteArrayUtils.NUL_SEQUENCE.settings.debugMode;
        final String traceName = this.getClass().getSimpleName();
        PowerManager.WakeLock wakeLock = null;
        codec = null;
        boolean success = false;
        try {
            if (fetchType == null) {
                throw new IllegalArgumentException("Invalid FetchType");
            }

            if (!canStart()) {
                throw WatchException.notReady();
            }

            // A WakeLock is acquired with argument 15000 to keep the device awake for the fetch;
            // the finally block releases it if it is still held.
            wakeLock = StringDecoder.acquireWakeLock(this.app, traceName, 15000);
            codec = MiBandSupport.getInstanceWithAuth(preferences);
            success = requestFetchStart();

            // Proceeds unless an end packet already arrived without any data during the start
            // request; an immediate end with no records fails the fetch.
            if (success && !cancelled && (!dataEndReceived || dataReceived)) {
                // Ha nem jött semmi onInit válasz, akkor 4 mp várunk
                if (!initDone) {
                    // Each wait ends early on a notify. The flags are read again afterwards, so an
                    // init reply that comes after the timeout fails the fetch.
                    waitSync(4000);
                }
                success = initDone;
                if (success && !cancelled) {
                    sendStatus(SyncPhase.START, fetchTotal);
                    // Ha nem jött semmi onData válasz, akkor 4 mp várunk
                    if (!dataReceived) {
                        // dataReceived may already be true from onInit when fetchTotal is 0.
                        waitSync(4000);
                    }
                    success = dataReceived;
                    if (success && !cancelled) {
                        // END-re várakozás, 5 mp adatszünet után kilépés
                        while (!dataEndReceived && !cancelled) {
                            // Loops until the end packet arrives or the fetch is cancelled. Each
                            // pass waits up to 4 s and then stops if no data came in the last 5 s.
                            // Example: data last at t = 10000 ms; the wakeup at 14000 is not idle
                            // yet, and at 18000 the loop stops because 15000 < 18000. If no onData
                            // ever ran, lastDataTime is 0 and the first pass stops.
                            waitSync(4000);
                            if ((lastDataTime + 5000) < System.currentTimeMillis()) break;
                        }
                        success = dataEndReceived;
                        if (success && !cancelled) {
                            sendStatus(SyncPhase.DATA, fetchTotal);
                            // Saving runs on this thread after DATA is sent, and its result is not
                            // used.
                            savePendingEntries();
                        }
                    }
                }
            }
        }
        catch (WatchException ex) {
            // A WatchException, such as the one from canStart's refusal, is logged only when
            // logging is on; other exceptions also go to logError together with the Intent.
            success = false;
            if (logEnabled) Log.e(TAG, "FetchServiceHelperAbstract.fetch start() " , ex);
        }
        catch (Exception ex) {
            success = false;
            if (logEnabled) Log.e(TAG, "FetchServiceHelperAbstract.fetch start() ", ex);
            AppContext.instance.logError("FetchServiceHelperAbstract.fetch start() " + data, ex);
        }
        finally {
            // The order matters: the cancel command and the preference writes still need codec,
            // session and preferences, and END must be sent before reset drops resultIntent and
            // callbackIntent.
            if (logEnabled) {
                Log.i(TAG, "FetchServiceHelperAbstract.start() FINISHED success: " + success + ", onCancel: " + cancelled + ", restart: false, onInit: " + initDone + ", onData: " + dataReceived + ", onDataEnd: " + dataEndReceived);
            }
            if (codec != null) {
                sendCancelCommand();
            }
            // Ha sikeres volt, akkor eltároljuk az utolsó frissítés időpontját
            if (success && pendingFetchType != null) {
                switch (pendingFetchType) {
                    case ACTIVITY:
                        preferences.putLong("pref_fetch_activity_last_time", System.currentTimeMillis());
                        break;
                    case PULSE:
                    case PULSE_MEASURED:
                        preferences.putLong("pref_fetch_pulse_last_time", System.currentTimeMillis());
                        break;
                    case BLOOD_OXYGEN:
                    case BLOOD_OXYGEN_MEASURED:
                        preferences.putLong("pref_fetch_blood_oxygen_last_time", System.currentTimeMillis());
                        break;
                    case BLOOD_PRESSURE:
                    case BLOOD_PRESSURE_MEASURED:
                        preferences.putLong("pref_fetch_blood_pressure_last_time", System.currentTimeMillis());
                        break;
                    case SLEEP:
                        preferences.putLong("pref_fetch_sleep_last_time", System.currentTimeMillis());
                        break;
                    case WORKOUT:
                        preferences.putLong("pref_fetch_workout_last_time", System.currentTimeMillis());
                        break;
                }
            }
            sendStatus(SyncPhase.END, success ? 0 : -1);
            reset();
            if (wakeLock != null && wakeLock.isHeld()) {
                try {
                    wakeLock.release();
                } catch (Exception e) {
                    AppContext.instance.logError("FetchServiceHelperAbstract.start()", e);
                }
            }
        }
    }

    /**
     * Subclass gate; returning false makes start2 throw WatchException.notReady, which ends the
     * fetch with END -1.
     */
    public boolean canStart() {
        return true;
    }

    /**
     * Must return exactly two packets; the second is passed as writeCommand's last argument.
     */
    public abstract byte[][] buildCancelPackets(CommandType cmd);

    /**
     * Waits on syncLock for up to timeMillis. A notify, a timeout, a spurious wakeup and an
     * interrupt all end it alike, so callers must check their flags again.
     */
    public final void waitSync(long timeMillis) {
        synchronized (syncLock) {
            try {
                syncLock.wait(timeMillis);
            } catch (InterruptedException e) {
                Log.e(TAG, "FetchServiceHelperAbstract.waitSync() ", e);
            }
        }
    }

    /**
     * Wakes every thread blocked in waitSync.
     */
    public final void notifyWaiters() {
        synchronized (syncLock) {
            syncLock.notifyAll();
        }
    }

    // Változók nullázása
    public final void reset() {
        // Each list is cleared before it is dropped, so anything else holding the same list object
        // sees it empty. The profile fields, logEnabled, isStandalone and device keep their
        // values. onReset runs last so that subclasses can clear their own state.
        fetchType = null;
        pendingFetchType = null;
        session = null;

        resultIntent = null;
        callbackIntent = null;
        fetchStartTime = null;
        fetchEndTime = null;
        if (pendingEntries0 != null) {
            pendingEntries0.clear();
            pendingEntries0 = null;
        }
        if (pendingEntries1 != null) {
            pendingEntries1.clear();
            pendingEntries1 = null;
        }
        if (pendingEntries2 != null) {
            pendingEntries2.clear();
            pendingEntries2 = null;
        }
        if (pendingEntries3 != null) {
            pendingEntries3.clear();
            pendingEntries3 = null;
        }
        if (sleepEntries != null) {
            sleepEntries.clear();
            sleepEntries = null;
        }
        if (pendingEntries5 != null) {
            pendingEntries5.clear();
            pendingEntries5 = null;
        }
        if (buffer != null) {
            buffer.clear();
            buffer = null;
        }
        app = null;
        preferences = null;
        codec = null;

        initDone = false;
        dataReceived = false;
        lastDataTime = 0;
        dataEndReceived = false;
        cancelled = false;
        fetchStartTime = null;
        fetchEndTime = null;
        fetchTotal = 0;
        fetchCounter = 0;
        fetchPacketTotal = 0;
        fetchPacketCounter = 0;

        stopRequested = false;
        onReset();
    }

    public void onReset() {
    }

    /**
     * Appends contentLen bytes of value, starting at offset 5, to buffer. When space runs short it
     * grows the capacity once by 1.25 and logs each growth as an error; 1024, for example, becomes
     * 1280. Growth stops below 30720: a 24576 buffer would become exactly 30720, so it stays, and
     * up to 128 bytes from its start are logged instead. With one step per call, put throws
     * BufferOverflowException if the space is still short.
     */
    public final void writeToBuffer(int contentLen, byte[] value) {
        AppState appState = ByteArrayUtils.NUL_SEQUENCE;
        // Puffer kapacitás igazítása, ha szükséges
        if (buffer.remaining() < contentLen) {
            int oldCapacity = buffer.capacity();
            int newCapacity = (int) (oldCapacity * 1.25f);
            if (newCapacity < 30 * 1024) {
                ByteBuffer newBuffer = ByteBuffer.allocate(newCapacity);
                newBuffer.order(buffer.order());
                // flip sets the limit to the written length and the position to 0, so put copies
                // only the bytes written so far and leaves newBuffer's position right after them.
                buffer.flip();
                newBuffer.put(buffer);
                buffer = newBuffer;

                String message = "Increase buffer capacity: " + oldCapacity + "->" + newCapacity + ", fetchType: " + fetchType + ", isStandalone: " + appState.settings.linked + ", isStarted: " + isStarted() + ", isInited: " + isInitialized() + ", isCancelled: " + cancelled;
                AppContext.instance.logError("FetchServiceHelperAbstract.bufferEnsureCapacity() " + message, new IllegalArgumentException(message));
            } else {
                try {
                    ByteBuffer src = buffer.asReadOnlyBuffer();
                    src.rewind();
                    byte[] data = new byte[Math.min(128, buffer.remaining())];
                    src.get(data);

                    String message = "Invalid buffer capacity: " + newCapacity + "/" + (30 * 1024) + ", fetchType: " + fetchType + ", isStandalone: " + appState.settings.linked + ", isStarted: " + isStarted() + ", isInited: " + isInitialized() + ", isCancelled: " + cancelled;
                    AppContext.instance.logError("FetchServiceHelperAbstract.bufferEnsureCapacity() " + message, new IllegalArgumentException(message + ", buffer[0..127]: " + MiBandSupport.bytesToHexList(data)));
                } catch (Exception e) {
                    AppContext.instance.logError("FetchServiceHelperAbstract.bufferEnsureCapacity()", e);
                }
            }
        }
        // írás
        buffer.put(value, 5, contentLen);
    }

    /**
     * Answers a status query without changing any fetch state. It replies IS_STARTED to the
     * query's own PendingIntent, with data 0 only when a fetch of the requested type is running
     * and -1 otherwise. The type extra is this.fetchType, which is null when no fetch runs.
     */
    public final void replyStatus(Intent data) {
        MeasurementType fetchType = (MeasurementType) data.getSerializableExtra("com.example.tibowa.extra.FETCH_TYPE");
        PendingIntent callbackIntent = data.getParcelableExtra("com.example.tibowa.extra.FETCH_CALL_PENDING_INTENT");

        try {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("com.example.tibowa.extra.FETCH_RESULT_STATE", SyncPhase.IS_STARTED);
            resultIntent.putExtra("com.example.tibowa.extra.FETCH_RESULT_TYPE", this.fetchType);
            if (this.fetchType == fetchType) {
                resultIntent.putExtra("com.example.tibowa.extra.FETCH_RESULT_DATA", isStarted() ? 0 : -1);
            } else {
                resultIntent.putExtra("com.example.tibowa.extra.FETCH_RESULT_DATA", -1);
            }
            callbackIntent.send(AppContext.instance, 0, resultIntent);
        } catch (PendingIntent.CanceledException ex) {
            Log.e(TAG, "FetchServiceHelperAbstract.sendStatus() ", ex);
        }
    }

    /**
     * A fetch counts as running from start2's setup until reset.
     */
    public final boolean isStarted() {
        return app != null;
    }

    /** The paired watch the fetch's replies go to (a WatchModel), when the device service sets one. */
    public Object device;
}
