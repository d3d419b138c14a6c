/*
 * Pulls stored health records (activity, pulse, sleep, workout and blood oxygen) from a band over
 * an encrypted session and turns them into database entities. buildStartPackets first picks a time
 * window from the newest stored record and builds the opening request. processInitData then reads
 * the band's item count, allocates the shared receive buffer and posts the data request. Each
 * payload goes through onDataPacket into that buffer, and once the packet count reaches the
 * expected total the buffer is parsed as alternating key/value numbers. The parsed entities go
 * into the base class's pending lists, and onDataEnd is called. Workouts take two rounds:
 * summaries first, then per-sample values matched to those summaries by time range.
 */
package app.device;

import android.util.Log;

import com.google.common.collect.Range;
import com.google.common.collect.TreeRangeMap;

import device.ValueUnit;

import hu.selronia.haylou.hello.AndroidNotificationListenerService;
import hu.selronia.tibowa.db.ActivityEntity;
import hu.selronia.tibowa.db.ActivityType;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.BloodOxygenEntity;
import hu.selronia.tibowa.db.MeasurementType;
import hu.selronia.tibowa.db.PulseEntity;
import hu.selronia.tibowa.db.SleepEntity;
import hu.selronia.tibowa.db.SleepStage;
import hu.selronia.tibowa.db.SleepValueEntity;
import hu.selronia.tibowa.db.WorkoutEntity;
import hu.selronia.tibowa.db.WorkoutValueEntity;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;

import sleep.SleepEventType;
import sleep.SleepPoint;

import app.media.ObfuscatedTask;
import app.media.TaskRunnable;

import util.ListUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Every step shares state held in the base class: fetchType, fetchTotal, fetchCounter, buffer,
 * fetchStartTime, fetchEndTime, the pendingEntries lists, sleepEntries and the
 * dataEndReceived/dataReceived flags. The calls must come in order: buildStartPackets sets the
 * window, processInitData sets the total and buffer, and onDataPacket consumes both. Calling
 * onDataPacket before processInitData finds buffer null and cancels.
 */
public final class HwFetchHelper extends FetchServiceHelperAbstract {

    /**
     * Maps a raw sleep event code to a stored stage. Codes 0, 1, 2, 5, 16 and 17 each have their
     * own stage, so 5 gives REM and 16 gives ENTER. It is used for the stage name of ordinary
     * sleep values and for log output.
     */
    public static SleepStage toSleepStage(int sleepEventCode) {
        switch (sleepEventCode) {
            case 0:
                return SleepStage.DEEP;
            case 1:
                return SleepStage.LIGHT;
            case 2:
                return SleepStage.AWAKE;
            case 5:
                return SleepStage.REM;
            case 16:
                return SleepStage.ENTER;
            case 17:
                return SleepStage.EXIT;
            // Any other code, negative or large, is stored as AWAKE, the same result as code 2, so
            // unknown events never yield null.
            default:
                return SleepStage.AWAKE;
        }
    }

    /**
     * Maps a band workout type number to an ActivityType. Several numbers share one type: 7, 23
     * and 26 all give HIKING, and 69 through 81 all give DANCE. The result's name() is stored as
     * the workout's type string in onDataPacket.
     */
    public static ActivityType toActivityType(int activityType) {
        switch (activityType) {
            case 1:
                return ActivityType.WALKING;
            case 2:
                return ActivityType.OUTDOOR_RUNNING;
            case 3:
                return ActivityType.SIT_UP;
            case 5:
                return ActivityType.OUTDOOR_CYCLING;
            case 7:
            case 23:
            case 26:
                return ActivityType.HIKING;
            case 10:
                return ActivityType.SPINNING;
            case 13:
            case 14:
            case 40:
            case 58:
                return ActivityType.TREADMILL;
            case 15:
                return ActivityType.YOGA;
            case 16:
                return ActivityType.TRAINING;
            case 19:
                return ActivityType.DANCE;
            case 20:
                return ActivityType.BADMINTON;
            case 21:
                return ActivityType.BASKETBALL;
            case 22:
                return ActivityType.JUMPING_JACK;
            case 29:
                return ActivityType.RUGBY;
            case 30:
                return ActivityType.TENNIS;
            case 42:
                return ActivityType.FISHING;
            case 31:
                return ActivityType.VOLLEYBALL;
            case 32:
                return ActivityType.COMBAT_SPORT;
            case 34:
                return ActivityType.GYMNASTICS;
            case 36:
                return ActivityType.GOLF;
            case 43:
                return ActivityType.SKATEBOARDING;
            case 44:
            case 49:
                return ActivityType.MARTIAL_ARTS;
            case 47:
            case 50:
                return ActivityType.GYMNASTICS;
            case 45:
                return ActivityType.JUMP_ROPE;
            case 46:
                return ActivityType.CRICKET;
            case 48:
                return ActivityType.COMBAT_SPORT;
            case 51:
                return ActivityType.SIT_UP;
            case 52:
                return ActivityType.WALKING;
            case 105:
                return ActivityType.ROWING;
            case 27:
                return ActivityType.FOOTBALL;
            case 61:
                return ActivityType.BASEBALL;
            case 119:
                return ActivityType.WALKING;
            case 128:
                return ActivityType.VOLLEYBALL;
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
                return ActivityType.DANCE;
            case 82:
            case 83:case 84:case 85:case 86:case 87:case 88:case 89:
            case 90:case 91:case 92:case 93:
                return ActivityType.COMBAT_SPORT;
            case 110:
            case 111:case 112:case 113:case 114:
                return ActivityType.TRAINING;
            case 131:
            case 132:
            case 133:
            case 134:
            case 135:case 136:
                return ActivityType.DANCE;
            // Numbers not listed, such as 4 or 200, become UNKNOWN, so callers always get a
            // non-null type.
            default:
                return ActivityType.UNKNOWN;
        }
    }

    @Override
    public final void processInitData(byte[] initData) {
        // The raw init bytes are decrypted with the session's HwBandUuids and split into value
        // units. The cast requires the session's band UUIDs to be an HwBandUuids instance.
        ArrayList valueUnits = ValueUnit.parseUnits(((HwBandUuids) session.getBandUuids()).decrypt(initData));
        // Only a reply with exactly one unit is usable. Zero or several units end the fetch at
        // once by marking the data end, and no request is sent.
        if (valueUnits.size() != 1) {
            dataEndReceived = true;
            return;
        }

        // resultSize comes from the single unit's data. Each branch below copies it into
        // fetchTotal, which is the number of data packets onDataPacket waits for before parsing.
        final int resultSize = com.bumptech.glide.com3_2.strictfp_(((ValueUnit) valueUnits.get(0)).data);

        CommandType fetchCmd;
        byte[][] fetchRequest;

        // The default receive buffer holds 15 * 1024 = 15,360 bytes. Only the workout END branch
        // can enlarge it.
        int bufferSize = 15 * 1024; // initial size
        switch (fetchType) {
            case ACTIVITY: {
                // fetchTotal must be set before the buffer is allocated, because the check after
                // the switch only sends the request when it is above zero.
                fetchTotal = resultSize;

                // Eight entries per expected packet is only an initial capacity for the list; the
                // list still grows if more entries arrive.
                pendingEntries0 = new ArrayList<>(fetchTotal * 8);
                fetchCmd = CommandType.FETCH_DATA_START_ACTIVITY;

                final byte[] dataType = session.getBandUuids().getDataBytes(DataRecordType.DATA_ACTIVITY_VALUE_DATA);
                // The request reuses the window that buildStartPackets stored in fetchStartTime
                // and fetchEndTime, so that method has to have run for this fetch type first.
                fetchRequest = buildFetchRequest(fetchStartTime.getTimeInMillis(), dataType, fetchEndTime.getTimeInMillis());
                break;
            }
            case PULSE: {
                fetchTotal = resultSize;

                pendingEntries1 = new ArrayList<>(fetchTotal * 20);
                fetchCmd = CommandType.FETCH_DATA_START_PULSE;

                final byte[] dataType = session.getBandUuids().getDataBytes(DataRecordType.DATA_PULSE_VALUE_DATA);
                fetchRequest = buildFetchRequest(fetchStartTime.getTimeInMillis(), dataType, fetchEndTime.getTimeInMillis());

                break;
            }
            case SLEEP: {
                fetchTotal = resultSize;

                sleepEntries = new ArrayList<>(fetchTotal * 20);
                fetchCmd = CommandType.FETCH_DATA_START_SLEEP;

                final byte[] dataType = session.getBandUuids().getDataBytes(DataRecordType.DATA_SLEEP_VALUE_DATA);
                fetchRequest = buildFetchRequest(fetchStartTime.getTimeInMillis(), dataType, fetchEndTime.getTimeInMillis());

                break;
            }
            case WORKOUT: {
                // The raw, undecrypted init bytes are compared from offset 5 against the workout
                // INIT record type. A match means this is the summary round, which needs a fresh
                // pendingEntries5 to collect workouts.
                if (ByteArrayUtils.regionMatches(initData, 5, session.getBandUuids().getDataBytes(DataRecordType.DATA_WORKOUT_VALUE_INIT))) {
                    fetchTotal = resultSize;
                    // Capacity hint only, at 450 entries per expected packet. Re-creating the list
                    // here empties any workouts held from an earlier round.
                    pendingEntries5 = new ArrayList<>(fetchTotal * 450);
                    fetchCmd = CommandType.FETCH_DATA_START_WORKOUT;

                    final byte[] dataType = session.getBandUuids().getDataBytes(DataRecordType.DATA_WORKOUT_VALUE_DATE);
                    fetchRequest = buildFetchRequest(fetchStartTime.getTimeInMillis(), dataType, fetchEndTime.getTimeInMillis());
                } else if (ByteArrayUtils.regionMatches(initData, 5, session.getBandUuids().getDataBytes(DataRecordType.DATA_WORKOUT_VALUE_END))) {
                    fetchTotal = resultSize;
                    // The buffer is sized at 110 bytes per expected packet when that beats the
                    // default. For example, fetchTotal 200 gives 22,000 bytes, which is above
                    // 15,360, so 22,000 is used; fetchTotal 100 gives 11,000 bytes, so 15,360
                    // stays.
                    bufferSize = fetchTotal * 110 > bufferSize ? fetchTotal * 110 : bufferSize;
                    fetchCmd = CommandType.FETCH_DATA_START_WORKOUT;

                    final byte[] dataType = session.getBandUuids().getDataBytes(DataRecordType.DATA_WORKOUT_VALUE_DATA);
                    fetchRequest = buildFetchRequest(fetchStartTime.getTimeInMillis(), dataType, fetchEndTime.getTimeInMillis());
                } else {
                    // Neither record type matched, so no request is built and the fetch ends
                    // through dataEndReceived below.
                    fetchCmd = null;
                    fetchRequest = null;
                }
                break;
            }
            case BLOOD_OXYGEN: {
                fetchTotal = resultSize;

                pendingEntries2 = new ArrayList<>(fetchTotal * 20);
                fetchCmd = CommandType.FETCH_DATA_START_BLOOD_OXYGEN;

                final byte[] dataType = session.getBandUuids().getDataBytes(DataRecordType.DATA_BLOOD_OXYGEN_VALUE_DATA);
                fetchRequest = buildFetchRequest(fetchStartTime.getTimeInMillis(), dataType, fetchEndTime.getTimeInMillis());

                break;
            }
            default:
                // Fetch types without a branch build no request; the fetch is then closed by the
                // dataEndReceived line below.
                fetchCmd = null;
                fetchRequest = null;
        }

        // The request is sent only when packets are expected and a request exists. A count of
        // zero, for example, skips straight to ending the fetch.
        if (fetchTotal > 0 && fetchRequest != null) {
            // A fresh buffer is allocated on every init, which drops any bytes left from a
            // previous fetch. Little-endian order matches the byte order the rest of this class
            // reads from the band.
            buffer = ByteBuffer.allocate(bufferSize);
            buffer.order(ByteOrder.LITTLE_ENDIAN);

            final CommandType finalFetchCmd = fetchCmd;
            final byte[][] finalFetchRequest = fetchRequest;
            try {
                // The request is sent on the handler's thread rather than the caller's. The
                // TaskRunnable carries this helper, the start command, the encrypted request and
                // the number 10.
                AndroidNotificationListenerService.getHandler().post(new TaskRunnable(this, finalFetchCmd, finalFetchRequest, 10));
            } catch (final Exception e) {
                Log.e("TiBoWa", "FetchServiceHelperHW.onInitWatch() ", e);
            }
            return;
        }

        // Reached when the count is zero or no request was built. This flag also blocks every
        // parsing branch in onDataPacket.
        dataEndReceived = true;
    }

    @Override
    public final void onDataPacket(final byte[] value) {
        final int length = value.length;

        // Every packet needs more than 6 bytes, because bytes 3 and 4 and the 6-byte header are
        // read below. A 6-byte packet or a missing buffer cancels the whole fetch instead of
        // parsing.
        if (buffer == null || length <= 6) {
            if (logEnabled) AppContext.getInstance().logError(
                    new StringBuilder("FetchServiceHelperHW.onDataWatch() invalid value length: ").append(length).append(", fetchType: ")
                            .append(getFetchType()).toString(),
                    new IllegalArgumentException(MiBandSupport.bytesToHexList(value)));

            onCancel();
            return;
        }

        switch (getFetchType()) {
            case ACTIVITY: {
                // Each accepted packet counts once. Parsing starts only on the packet that brings
                // this counter up to fetchTotal.
                fetchCounter++;

                // Bytes 3 and 4 are combined as a little-endian 16-bit number. For example, 0x0A
                // then 0x00 gives 10.
                fetchPacketTotal = MiBandSupport.bytesToIntLittleEndian(value[3], value[4]);
                // The payload is everything after the 6 header bytes, so a 20-byte packet
                // contributes 14 bytes to the buffer.
                fetchPacketCounter = value.length - 6;

                // Payloads are appended to the shared buffer in arrival order. The final parse
                // relies on that order to rebuild the key/value stream across packet boundaries.
                writeToBuffer(fetchPacketCounter, value);

                // Since both comparisons must hold, this runs only when fetchCounter equals
                // fetchTotal exactly, and only once per fetch as long as dataEndReceived is still
                // false.
                if (!dataEndReceived && pendingEntries0 != null && fetchCounter >= fetchTotal && fetchTotal == fetchCounter) {
                    // The position equals the total payload bytes written. Flipping then copying
                    // that many bytes gives a plain array that holds only received data.
                    int position = buffer.position();
                    byte[] values = new byte[position];
                    ((Buffer) buffer).flip();
                    buffer.get(values);

                    // the payload is a sequence of key/value pairs
                    long fetchTime = 0L;
                    int field1 = 0;
                    boolean isKey = true;
                    ActivityEntity bufferActivityEntity = null;
                    // Each step yields one number and the index to continue from. Numbers
                    // alternate key, value, key, value, starting with a key, so isKey tells which
                    // role the current number plays.
                    for (int i = 0; i < position; ) {
                        final io.sentry.config.com4_2 p = com.bumptech.glide.com3_2.k(i, values);
                        i = (Integer) p.c;
                        final long longValue = (Long) p.b;
                        if (isKey) {
                            // A key only selects the field that the following number fills; keys
                            // the chain below does not handle are skipped along with their value.
                            field1 = (int) longValue;
                        } else if (field1 == 0) { // base time (seconds)
                            // The base time arrives in seconds. For example, 1,000 becomes
                            // 1,000,000 ms, and later offsets are added to this value.
                            fetchTime = longValue * 1000L;
                            // fetchEndTime is reused as a scratch calendar to split the timestamp
                            // into fields. After parsing it holds the last entry's time, not the
                            // requested window end.
                            fetchEndTime.setTimeInMillis(fetchTime);
                            // A new entity is created for each time key. Calendar.MONTH starts at
                            // 0, hence the +1: January is stored as 1.
                            bufferActivityEntity = new ActivityEntity(fetchEndTime.getTimeInMillis(),
                                    fetchEndTime.get(Calendar.YEAR),
                                    fetchEndTime.get(Calendar.WEEK_OF_YEAR),
                                    fetchEndTime.get(Calendar.MONTH) + 1,
                                    fetchEndTime.get(Calendar.DAY_OF_MONTH),
                                    fetchEndTime.get(Calendar.HOUR_OF_DAY),
                                    fetchEndTime.get(Calendar.MINUTE),
                                    0,
                                    0,
                                    0);
                            pendingEntries0.add(bufferActivityEntity);
                        } else if (field1 == 1) { // seconds after the base time
                            // For example, a base of 1,000 s and an offset of 60 give 1,060,000
                            // ms.
                            fetchEndTime.setTimeInMillis(fetchTime + longValue * 1000L);
                            bufferActivityEntity = new ActivityEntity(fetchEndTime.getTimeInMillis(),
                                    fetchEndTime.get(Calendar.YEAR),
                                    fetchEndTime.get(Calendar.WEEK_OF_YEAR),
                                    fetchEndTime.get(Calendar.MONTH) + 1,
                                    fetchEndTime.get(Calendar.DAY_OF_MONTH),
                                    fetchEndTime.get(Calendar.HOUR_OF_DAY),
                                    fetchEndTime.get(Calendar.MINUTE),
                                    0,
                                    0,
                                    0);
                            pendingEntries0.add(bufferActivityEntity);
                        } else if (field1 == 2) { // seconds before the base time
                            // Multiplying by -1000 subtracts the offset. For example, a base of
                            // 1,000 s and a value of 60 give 940,000 ms.
                            fetchEndTime.setTimeInMillis(fetchTime + (longValue * -1000L));
                            bufferActivityEntity = new ActivityEntity(fetchEndTime.getTimeInMillis(),
                                    fetchEndTime.get(Calendar.YEAR),
                                    fetchEndTime.get(Calendar.WEEK_OF_YEAR),
                                    fetchEndTime.get(Calendar.MONTH) + 1,
                                    fetchEndTime.get(Calendar.DAY_OF_MONTH),
                                    fetchEndTime.get(Calendar.HOUR_OF_DAY),
                                    fetchEndTime.get(Calendar.MINUTE),
                                    0,
                                    0,
                                    0);
                            pendingEntries0.add(bufferActivityEntity);
                        } else if (field1 == 3) {
                            // Keys 3, 4 and 5 fill in the entity made by the most recent time key.
                            // They assume a time key came earlier in the stream.
                            bufferActivityEntity.setValue((int) longValue);
                        } else if (field1 == 4) { // CALORIES
                            bufferActivityEntity.setCalorie((int) longValue);
                        } else if (field1 == 5) { // DISTANCE
                            bufferActivityEntity.setDistance((int) longValue);
                        }
                        // Toggling after every number keeps the key/value pairing in step. A
                        // single missing number would swap the roles of everything after it.
                        isKey = !isKey;
                    }

                    // dataReceived is set before onDataEnd, which receives the last packet and the
                    // fetch type.
                    dataReceived = true;
                    onDataEnd(value, getFetchType());
                }
                break;
            }
            case PULSE: {
                // The pulse branch handles packets the same way as activity; only the value key
                // and the entity type differ.
                fetchCounter++;

                fetchPacketTotal = MiBandSupport.bytesToIntLittleEndian(value[3], value[4]);
                fetchPacketCounter = value.length - 6;

                writeToBuffer(fetchPacketCounter, value);

                // As with activity, parsing runs once, on the packet where the count equals
                // fetchTotal, and only when the pulse list was prepared by processInitData.
                if (!dataEndReceived && pendingEntries1 != null && fetchCounter >= fetchTotal && fetchTotal == fetchCounter) {
                    int position = buffer.position();
                    byte[] values = new byte[position];
                    ((Buffer) buffer).flip();
                    buffer.get(values);

                    long fetchTime = 0L;
                    int field1 = 0;
                    boolean isKey = true;
                    PulseEntity bufferPulseEntity = null;
                    for (int i = 0; i < position; ) {
                        // The same alternating key/value walk as activity. Keys 0, 1 and 2 start a
                        // new PulseEntity at the derived time.
                        final io.sentry.config.com4_2 p = com.bumptech.glide.com3_2.k(i, values);
                        i = (Integer) p.c;
                        final long longValue = (Long) p.b;
                        if (isKey) {
                            field1 = (int) longValue;
                        } else if (field1 == 0) { // base time (seconds)
                            fetchTime = longValue * 1000L;
                            fetchEndTime.setTimeInMillis(fetchTime);
                            bufferPulseEntity = new PulseEntity(fetchEndTime.getTimeInMillis(),
                                    fetchEndTime.get(Calendar.YEAR),
                                    fetchEndTime.get(Calendar.WEEK_OF_YEAR),
                                    fetchEndTime.get(Calendar.MONTH) + 1,
                                    fetchEndTime.get(Calendar.DAY_OF_MONTH),
                                    fetchEndTime.get(Calendar.HOUR_OF_DAY),
                                    fetchEndTime.get(Calendar.MINUTE),
                                    0,
                                    true);
                            pendingEntries1.add(bufferPulseEntity);
                        } else if (field1 == 1) { // seconds after the base time
                            fetchEndTime.setTimeInMillis(fetchTime + longValue * 1000L);
                            bufferPulseEntity = new PulseEntity(fetchEndTime.getTimeInMillis(),
                                    fetchEndTime.get(Calendar.YEAR),
                                    fetchEndTime.get(Calendar.WEEK_OF_YEAR),
                                    fetchEndTime.get(Calendar.MONTH) + 1,
                                    fetchEndTime.get(Calendar.DAY_OF_MONTH),
                                    fetchEndTime.get(Calendar.HOUR_OF_DAY),
                                    fetchEndTime.get(Calendar.MINUTE),
                                    0,
                                    true);
                            pendingEntries1.add(bufferPulseEntity);
                        } else if (field1 == 2) { // seconds before the base time
                            fetchEndTime.setTimeInMillis(fetchTime + (longValue * -1000L));
                            bufferPulseEntity = new PulseEntity(fetchEndTime.getTimeInMillis(),
                                    fetchEndTime.get(Calendar.YEAR),
                                    fetchEndTime.get(Calendar.WEEK_OF_YEAR),
                                    fetchEndTime.get(Calendar.MONTH) + 1,
                                    fetchEndTime.get(Calendar.DAY_OF_MONTH),
                                    fetchEndTime.get(Calendar.HOUR_OF_DAY),
                                    fetchEndTime.get(Calendar.MINUTE),
                                    0,
                                    true);
                            pendingEntries1.add(bufferPulseEntity);
                        } else if (field1 == 7) {
                            // Key 7 carries the pulse value for the entity from the most recent
                            // time key. Other keys are ignored.
                            bufferPulseEntity.setValue((int) longValue);
                        }
                        isKey = !isKey;
                    }

                    dataReceived = true;
                    onDataEnd(value, getFetchType());
                }

                break;
            }
            case SLEEP: {
                fetchCounter++;

                fetchPacketTotal = MiBandSupport.bytesToIntLittleEndian(value[3], value[4]);
                fetchPacketCounter = value.length - 6;

                writeToBuffer(fetchPacketCounter, value);

                // Sleep parsing needs sleepEntries, which processInitData creates. Like the other
                // types, it runs only on the packet where the count equals fetchTotal.
                if (!dataEndReceived && sleepEntries != null && fetchCounter >= fetchTotal && fetchTotal == fetchCounter) {

                    // With logging on, the whole buffer array is dumped twice, once as hex and
                    // once as display text, before it is flipped.
                    if (logEnabled) {
                        Log.i("TiBoWa", "FetchServiceHelperHW.onDataWatch() onDataEnd: " + dataEndReceived + ", all data: " + (fetchCounter == fetchTotal) + ", bytes: " + MiBandSupport.bytesToHexList(buffer.array()));
                        Log.i("TiBoWa", "FetchServiceHelperHW.onDataWatch() onDataEnd: " + dataEndReceived + ", all data: " + (fetchCounter == fetchTotal) + ", bytes: " + MiBandSupport.bytesToDisplayString(buffer.array()));
                    }

                    int position = buffer.position();
                    byte[] values = new byte[position];
                    ((Buffer) buffer).flip();
                    buffer.get(values);

                    long fetchTime = 0L;
                    int field1 = 0;
                    boolean isKey = true;
                    ArrayList<SleepPoint> sleepPoints = new ArrayList<>();
                    // point starts as a detached instance, so a type key arriving before any time
                    // key updates an object that is never added to sleepPoints.
                    SleepPoint point = new SleepPoint();

                    for (int i = 0; i < position; ) {
                        final io.sentry.config.com4_2 p = com.bumptech.glide.com3_2.k(i, values);
                        // The next index is held in a variable and only assigned to i at the end
                        // of the loop body, so the log line can still print the current index.
                        final int next = (Integer) p.c;
                        final long longValue = (Long) p.b;
                        if (logEnabled) {
                            if (isKey) {
                                Log.i("TiBoWa", "FetchServiceHelperHW.onDataWatch() ------");
                            }
                            Log.i("TiBoWa", new StringBuilder().append("FetchServiceHelperHW.onDataWatch() index: ").append(i).append(", i2: ").append(field1).append(", z: ").append(isKey)
                                    .append(", startTime: ").append(fetchTime).append(", intValue: ").append(next)
                                    .append(", longValue: ").append(longValue).toString());
                        }
                        if (isKey) {
                            field1 = (int) longValue;
                        } else if (field1 == 0) {
                            // Keys 0, 1 and 2 give timestamps the same way as for activity, but
                            // here each one starts a SleepPoint whose type is filled in by a later
                            // key 13.
                            fetchTime = longValue * 1000L;
                            point = new SleepPoint();
                            point.timestamp = fetchTime;
                            sleepPoints.add(point);
                            if (logEnabled) Log.i("TiBoWa", "FetchServiceHelperHW.onDataWatch() 0 : " + point);
                        } else if (field1 == 1) {
                            point = new SleepPoint();
                            point.timestamp = fetchTime + longValue * 1000L;
                            sleepPoints.add(point);
                            if (logEnabled) Log.i("TiBoWa", "FetchServiceHelperHW.onDataWatch() 1 : " + point);
                        } else if (field1 == 2) {
                            point = new SleepPoint();
                            point.timestamp = fetchTime + (longValue * -1000L);
                            sleepPoints.add(point);
                            if (logEnabled) Log.i("TiBoWa", "FetchServiceHelperHW.onDataWatch() 2 : " + point);
                        } else if (field1 == 13) {
                            final int code = (int) longValue;
                            // Key 13 sets the event type on the point made by the most recent time
                            // key. The stage mapping here only feeds the log.
                            point.setType(SleepEventType.fromCode(code));
                            if (logEnabled) {
                                final SleepStage stage = toSleepStage(code);
                                Log.i("TiBoWa", "FetchServiceHelperHW.onDataWatch() 13: " + point + ", longValue: " + longValue + ", " + stage);
                            }
                        }

                        isKey = !isKey;
                        i = next;
                    }

                    // A placeholder session with time 0. Values attached to it before the first
                    // qualifying Enter are removed by the cleanup loop below, because their sleep
                    // time is 0.
                    SleepEntity sleepEntity = new SleepEntity(0L, 0, 0, 0, 0, 0L, 0L);

                    for (SleepPoint sleepPoint : sleepPoints) {
                        if (logEnabled) Log.i("TiBoWa", "FetchServiceHelperHW.onDataWatch() sleepPoint: " + sleepPoint);
                        boolean store;
                        // The point's timestamp is split into calendar fields through
                        // fetchEndTime, and the new SleepValueEntity copies them.
                        fetchEndTime.setTimeInMillis(sleepPoint.timestamp);

                        // Every value starts as AWAKE. Only the non-Enter, non-Exit branch
                        // replaces this with the mapped stage, so each Enter value is stored as
                        // AWAKE.
                        final SleepStage stage = SleepStage.AWAKE;
                        final SleepValueEntity sleepValue = new SleepValueEntity(sleepEntity,
                                fetchEndTime.getTimeInMillis(),
                                fetchEndTime.get(Calendar.YEAR),
                                fetchEndTime.get(Calendar.WEEK_OF_YEAR),
                                fetchEndTime.get(Calendar.MONTH) + 1,
                                fetchEndTime.get(Calendar.DAY_OF_MONTH),
                                fetchEndTime.get(Calendar.HOUR_OF_DAY),
                                fetchEndTime.get(Calendar.MINUTE),
                                stage,
                                0L);

                        final SleepEventType type = sleepPoint.type;
                        if (type == SleepEventType.Enter) {
                            // Minutes since the current session ended. With the placeholder,
                            // timeEnd is 0, so the gap is huge and the first Enter always opens a
                            // new session.
                            long diff = (sleepValue.getTime() - sleepEntity.timeEnd) / 60000L; // min since the previous sleep ended
                            if (logEnabled) Log.i("TiBoWa", "FetchServiceHelperHW.onDataWatch() ENTER diffMinutes: " + diff + "min.");
                            int hourOfDay = fetchEndTime.get(Calendar.HOUR_OF_DAY);
                            // A new session opens when the gap is over 15 minutes and either the
                            // hour is 5 or later or the gap is over an hour. For example, after an
                            // end at 02:00, an Enter at 02:40 (gap 40, hour 2) continues the
                            // session, while an Enter at 03:30 (gap 90) opens a new one.
                            if (diff > 15L && (hourOfDay >= 5 || diff > 60L)) {
                                // The start is derived from a clone, so fetchEndTime keeps the
                                // Enter time for the last two constructor arguments.
                                Calendar startSleep = (Calendar) fetchEndTime.clone();
                                androidx.media3.exoplayer.hls.con_2.static_(startSleep, Calendar.HOUR_OF_DAY, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.MINUTE);
                                // The clone's seconds and milliseconds are set to their minimum,
                                // so the session start has a whole-minute time.
                                startSleep.set(Calendar.SECOND, startSleep.getActualMinimum(Calendar.SECOND));
                                startSleep.set(Calendar.MILLISECOND, startSleep.getActualMinimum(Calendar.MILLISECOND));
                                // The day fields come from the truncated start. Both remaining
                                // arguments carry the Enter timestamp, and a later Exit point
                                // overwrites timeEnd.
                                sleepEntity = new SleepEntity(startSleep.getTimeInMillis(),
                                        startSleep.get(Calendar.YEAR),
                                        startSleep.get(Calendar.WEEK_OF_YEAR),
                                        startSleep.get(Calendar.MONTH) + 1,
                                        startSleep.get(Calendar.DAY_OF_MONTH),
                                        fetchEndTime.getTimeInMillis(),
                                        fetchEndTime.getTimeInMillis());

                                if (logEnabled) Log.i("TiBoWa", "FetchServiceHelperHW.onDataWatch() sleepEntity: " + sleepEntity);
                            } else {
                                if (logEnabled && diff <= 15L) Log.w("TiBoWa", "FetchServiceHelperHW.onDataWatch() continuos ENTER diffMinutes: " + diff + ".min < 15.min");
                                else if (logEnabled && (hourOfDay < 5 && diff <= 60L)) Log.w("TiBoWa", "FetchServiceHelperHW.onDataWatch() continuos ENTER hour       : " + hourOfDay + "hour");
                                // continuing sleep: reset the last duration and move this value to the end of the sleep
                                if (!sleepEntries.isEmpty()) {
                                    // Continuing a session: the last stored value's duration is
                                    // reset to 0, and this Enter value is moved to the current
                                    // session's timeEnd.
                                    final SleepValueEntity lastValue = (SleepValueEntity) ListUtils.getFromEnd(1, sleepEntries);
                                    lastValue.setDuration(0L);
                                    // The moved value's calendar fields are recomputed one by one
                                    // from timeEnd, so every stored field matches the new time.
                                    fetchEndTime.setTimeInMillis(sleepEntity.timeEnd);
                                    sleepValue.setTime(fetchEndTime.getTimeInMillis());
                                    sleepValue.setYear(fetchEndTime.get(Calendar.YEAR));
                                    sleepValue.setWeek(fetchEndTime.get(Calendar.WEEK_OF_YEAR));
                                    sleepValue.setMonth(fetchEndTime.get(Calendar.MONTH) + 1);
                                    sleepValue.day = fetchEndTime.get(Calendar.DAY_OF_MONTH);
                                    sleepValue.setHour(fetchEndTime.get(Calendar.HOUR_OF_DAY));
                                    sleepValue.setMinute(fetchEndTime.get(Calendar.MINUTE));
                                }
                            }

                            // The value is tied to whichever session is current, whether new or
                            // continued. The cleanup and duration passes below compare these
                            // references.
                            sleepValue.setSleep(sleepEntity);
                            sleepValue.value = stage.name();
                            sleepEntries.add(sleepValue);
                            store = true;
                        } else if (type == SleepEventType.Exit) {
                            // An Exit closes the current session at the point's time, even when
                            // that session is the placeholder.
                            sleepEntity.timeEnd = sleepPoint.timestamp;
                            // A session is treated as invalid when it is still the placeholder or
                            // when it would end at or before its start. In that case no duration
                            // is set.
                            if (sleepEntity.getTime() == 0L || sleepEntity.timeEnd <= sleepEntity.timeStart) {
                                if (logEnabled) Log.e("TiBoWa", "FetchServiceHelperHW.onDataWatch() INVALID sleepEntity: " + sleepEntity);
                            } else {
                                if (!sleepEntries.isEmpty()) {
                                    SleepValueEntity lastValue = (SleepValueEntity) ListUtils.getFromEnd(1, sleepEntries);
                                    // The last stored value runs until the Exit. For example, a
                                    // value at 06:00 and an Exit at 06:30 give 1,800,000 ms.
                                    lastValue.setDuration(sleepValue.getTime() - lastValue.getTime());
                                    if (logEnabled) Log.w("TiBoWa", "FetchServiceHelperHW.onDataWatch() EXIT modify previous duration: " + lastValue);
                                }
                            }
                            // The Exit itself is never added to sleepEntries; it only shapes the
                            // session and the previous value.
                            store = false;
                        } else {
                            // Other event types are stored with the stage mapped from their code.
                            // Unknown codes become AWAKE through toSleepStage.
                            sleepValue.value = toSleepStage(type.getCode()).name();
                            sleepEntries.add(sleepValue);
                            // A value added while the placeholder session is still current is
                            // logged here and dropped later by the cleanup loop.
                            if (sleepEntity.getTime() == 0L) {
                                Log.e("TiBoWa", "FetchServiceHelperHW.onDataWatch() INVALID sleepEntity: " + sleepEntity);
                            }
                            store = true;
                        }

                        if (store) {
                            if (logEnabled) Log.i("TiBoWa", "FetchServiceHelperHW.onDataWatch() sleepValue: " + sleepValue);
                        } else {
                            // This log line is written even when logging is off, unlike the stored
                            // case above.
                            Log.i("TiBoWa", "FetchServiceHelperHW.onDataWatch() NOT STORE sleepValue: " + sleepValue);
                        }
                    }

                    // drop values that have no valid sleep entity
                    for (Iterator iterator = sleepEntries.iterator(); iterator.hasNext(); ) {
                        SleepValueEntity sleepValueEntry = (SleepValueEntity) iterator.next();
                        // Values still tied to the placeholder session (time 0) are removed
                        // through the iterator, so the list can shrink while it is being walked
                        // without an index error.
                        if (sleepValueEntry.getSleep().getTime() == 0L) {
                            if (logEnabled) {
                                Log.e("TiBoWa", "FetchServiceHelperHW.save() remove INVALID value: " + sleepValueEntry.getSleep());
                                Log.e("TiBoWa", "FetchServiceHelperHW.save() remove INVALID value: " + sleepValueEntry);
                            }
                            iterator.remove();
                        }
                    }

                    // At least two values are needed to derive durations. With zero or one left,
                    // the list is emptied and no sleep values are stored.
                    if (sleepEntries.size() > 1) {
                        SleepValueEntity lastValue = (SleepValueEntity) sleepEntries.get(0);

                        for (int i2 = 1; i2 < sleepEntries.size(); i2++) {
                            final SleepValueEntity currentValue = (SleepValueEntity) sleepEntries.get(i2);
                            // Sessions are compared by reference. Each value gets the time up to
                            // the next value of the same session, so values at 23:00 and 23:20
                            // give the first one 1,200,000 ms. The last value of each session
                            // keeps its earlier duration.
                            if (lastValue.getSleep() == currentValue.getSleep()) {
                                lastValue.setDuration(currentValue.getTime() - lastValue.getTime());
                            }

                            lastValue = currentValue;
                        }
                    } else {
                        sleepEntries.clear();
                    }

                    dataReceived = true;
                    onDataEnd(value, getFetchType());
                }
                break;
            }
            case WORKOUT: {
                fetchCounter++;

                fetchPacketTotal = MiBandSupport.bytesToIntLittleEndian(value[3], value[4]);
                fetchPacketCounter = value.length - 6;

                writeToBuffer(fetchPacketCounter, value);

                // The workout branch runs in two rounds that share pendingEntries5. Whether it is
                // empty when the last packet arrives decides which round this fetch is.
                if (!dataEndReceived && pendingEntries5 != null && fetchCounter >= fetchTotal) {
                    // Summary round: pendingEntries5 was just created empty by the INIT branch of
                    // processInitData.
                    if (pendingEntries5.isEmpty() && fetchTotal == fetchCounter) {
                        int position = buffer.position();
                        byte[] values = new byte[position];
                        ((Buffer) buffer).flip();
                        buffer.get(values);

                        // value1 holds the current key. Unlike the other branches, keys are read
                        // in the else arm of the check below.
                        int value1 = 0;
                        boolean isKey = true;
                        WorkoutEntity bufferWorkoutEntity = null;

                        for (int i = 0; i < position; ) {
                            final io.sentry.config.com4_2 p = com.bumptech.glide.com3_2.k(i, values);
                            i = (Integer) p.c;
                            final long longValue = (Long) p.b;
                            if (!isKey) {
                                switch (value1) {
                                    case 0x0010: { // time (seconds)
                                        // Key 0x10 starts a new workout. This start time is also
                                        // the first value of both end-time arguments until key
                                        // 0x11 sets timeEnd.
                                        fetchEndTime.setTimeInMillis(longValue * 1000L);

                                        Calendar startTime = (Calendar) fetchEndTime.clone();

                                        // As with sleep, the clone is normalised by con_2.static_,
                                        // then its seconds and milliseconds are zeroed, to give
                                        // the workout's day fields and start.
                                        androidx.media3.exoplayer.hls.con_2.static_(startTime, Calendar.HOUR_OF_DAY, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.MINUTE);
                                        startTime.set(Calendar.SECOND, startTime.getActualMinimum(Calendar.SECOND));
                                        startTime.set(Calendar.MILLISECOND, startTime.getActualMinimum(Calendar.MILLISECOND));

                                        bufferWorkoutEntity = new WorkoutEntity(startTime.getTimeInMillis(),
                                                startTime.get(Calendar.YEAR),
                                                startTime.get(Calendar.WEEK_OF_YEAR),
                                                startTime.get(Calendar.MONTH) + 1,
                                                startTime.get(Calendar.DAY_OF_MONTH),
                                                fetchEndTime.getTimeInMillis(),
                                                fetchEndTime.getTimeInMillis(),
                                                ActivityType.UNKNOWN,
                                                0, 0, 0, 0, 0, 0);

                                        // A heart-rate value with value 0 is queued only to carry
                                        // the workout, so that the next round can rebuild each
                                        // workout's time range from pendingEntries5.
                                        WorkoutValueEntity bufferValueEntity = new WorkoutValueEntity(bufferWorkoutEntity,
                                                fetchEndTime.getTimeInMillis(),
                                                fetchEndTime.get(Calendar.YEAR),
                                                fetchEndTime.get(Calendar.WEEK_OF_YEAR),
                                                fetchEndTime.get(Calendar.MONTH) + 1,
                                                fetchEndTime.get(Calendar.DAY_OF_MONTH),
                                                fetchEndTime.get(Calendar.HOUR_OF_DAY),
                                                fetchEndTime.get(Calendar.MINUTE),
                                                MeasurementType.HEART_RATE,
                                                0,
                                                0L);
                                        pendingEntries5.add(bufferValueEntity);

                                        break;
                                    }
                                    case 0x0011: { // time (seconds)
                                        // Key 0x11 sets the end in milliseconds, for example 3,600
                                        // s becomes 3,600,000 ms. The sample round later needs
                                        // this end to be after the start.
                                        bufferWorkoutEntity.timeEnd = longValue * 1000L;
                                        break;
                                    }
                                    case 0x0012: { // type
                                        // The band's type number is mapped through toActivityType
                                        // and stored by name, so unknown numbers are saved as
                                        // UNKNOWN.
                                        ActivityType activityType = toActivityType((int) longValue);
                                        bufferWorkoutEntity.type = activityType.name();
                                        break;
                                    }
                                    case 0x0013: { // step
                                        bufferWorkoutEntity.step = (int) longValue;
                                        break;
                                    }
                                    case 0x0014: { // calorie
                                        bufferWorkoutEntity.calorie = (int) longValue;
                                        break;
                                    }
                                    case 0x0015: { // distance
                                        bufferWorkoutEntity.distance = (int) longValue;
                                        break;
                                    }
                                    case 0x0021: { // hr avg
                                        bufferWorkoutEntity.heartRateAvg = (int) longValue;
                                        break;
                                    }
                                    case 0x0022: { // hr min
                                        bufferWorkoutEntity.heartRateMin = (int) longValue;
                                        break;
                                    }
                                    case 0x0023: { // hr max
                                        bufferWorkoutEntity.heartRateMax = (int) longValue;
                                        break;
                                    }
                                }
                            } else {
                                value1 = (int) longValue;
                            }

                            isKey = !isKey;
                        }

                        // request the workout values for the received workouts
                        try {
                            AppDatabase database = AppContext.getInstance().getDatabase();
                            // Fetches the newest stored workout on the database's secondary
                            // executor and waits up to 5 seconds. A timeout or failure lands in
                            // the catch block, and no sample request is sent.
                            final WorkoutEntity workoutEntity = (WorkoutEntity) database.getDbHolder().secondary.submit(new AdHolder(database, 16)).get(5L, TimeUnit.SECONDS);

                            // With no stored workout the window starts at midnight one month ago;
                            // otherwise at midnight of the newest workout's day. A workout at
                            // 14:30 gives 00:00 that day.
                            final long timeFetchStart = workoutEntity == null ? LocalDate.now().minusMonths(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
                                    : Instant.ofEpochMilli(workoutEntity.getTime()).atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();

                            // LocalTime.MAX ends the window at the last instant of today;
                            // toEpochMilli drops the sub-millisecond part, so the end ends in 999
                            // ms.
                            final long timeFetchEnd = LocalDate.now().atTime(LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();

                            if (logEnabled) Log.i("TiBoWa", "FetchServiceHelperHW.sendFetchInit() timeFetchStart: " + timeFetchStart + ": " + new Date(timeFetchStart) + ", timeFetchEnd: " + timeFetchEnd + ": " + new Date(timeFetchEnd) + ", workoutEntityLast: " + workoutEntity);

                            // Fresh calendars replace the window fields, so the summary round's
                            // scratch use of fetchEndTime does not leak into the next request.
                            fetchStartTime = Calendar.getInstance();
                            fetchStartTime.setTimeInMillis(timeFetchStart);

                            fetchEndTime = Calendar.getInstance();
                            fetchEndTime.setTimeInMillis(timeFetchEnd);

                            // The sample request uses the SUM record type with the new window. It
                            // is posted to the handler thread, and this round does not call
                            // onDataEnd.
                            byte[][] fetchRequest = buildFetchRequest(timeFetchStart,
                                    getSession().getBandUuids().getDataBytes(DataRecordType.DATA_WORKOUT_VALUE_SUM),
                                    timeFetchEnd);

                            AndroidNotificationListenerService.getHandler().post(new ObfuscatedTask(27, this, fetchRequest));
                        } catch (ExecutionException | InterruptedException | TimeoutException e) {
                            // Errors are only logged. The summary workouts stay in
                            // pendingEntries5, but no second round is started.
                            AppContext.getInstance().logError("FetchServiceHelperHW.sendFetchInit() " + getFetchType(), e);
                        }
                    } else if (!pendingEntries5.isEmpty() && fetchTotal == fetchCounter) {
                        // Sample round: pendingEntries5 still holds the summary round's carrier
                        // values.
                        int position = buffer.position();
                        byte[] values = new byte[position];
                        ((Buffer) buffer).flip();
                        buffer.get(values);

                        // The time ranges are rebuilt from each carrier's workout. Range.open
                        // requires timeStart below timeEnd, and if ranges overlap a later put
                        // replaces the earlier mapping on the shared part.
                        final TreeRangeMap<Long, WorkoutEntity> rangeRef = TreeRangeMap.create();
                        for (WorkoutValueEntity e : (ArrayList<WorkoutValueEntity>) pendingEntries5) {
                            rangeRef.put(Range.open(e.workout.timeStart, e.workout.timeEnd), e.workout);
                        }
                        // Clearing drops the carrier values. From here on the list holds only the
                        // real samples matched below.
                        pendingEntries5.clear();

                        long fetchTime = 0L;
                        int value1 = 0;
                        boolean isKey = true;
                        WorkoutValueEntity value5Entity = null;

                        for (int i = 0; i < position; ) {
                            final io.sentry.config.com4_2 p = com.bumptech.glide.com3_2.k(i, values);
                            i = (Integer) p.c;
                            final long longValue = (Long) p.b;
                            if (!isKey) {
                                switch (value1) {
                                    case 0x0000: { // base time (seconds)
                                        fetchTime = longValue * 1000L;
                                        fetchEndTime.setTimeInMillis(fetchTime);

                                        // Open ranges exclude both ends. For a workout from 10:00
                                        // to 10:30, a sample at 10:15 matches, but one at exactly
                                        // 10:30 gets no workout.
                                        final WorkoutEntity value4Entity = rangeRef.get(fetchEndTime.getTimeInMillis());
                                        // Resetting to null means a sample outside every workout
                                        // makes the following duration, value and removal keys do
                                        // nothing.
                                        value5Entity = null;
                                        if (value4Entity != null) {
                                            value5Entity = new WorkoutValueEntity(value4Entity,
                                                    fetchEndTime.getTimeInMillis(),
                                                    fetchEndTime.get(Calendar.YEAR),
                                                    fetchEndTime.get(Calendar.WEEK_OF_YEAR),
                                                    fetchEndTime.get(Calendar.MONTH) + 1,
                                                    fetchEndTime.get(Calendar.DAY_OF_MONTH),
                                                    fetchEndTime.get(Calendar.HOUR_OF_DAY),
                                                    fetchEndTime.get(Calendar.MINUTE),
                                                    MeasurementType.HEART_RATE,
                                                    0,
                                                    0L);
                                            pendingEntries5.add(value5Entity);
                                        }
                                        break;
                                    }
                                    case 0x0001: { // seconds after the base time
                                        fetchEndTime.setTimeInMillis(fetchTime + longValue * 1000L);

                                        final WorkoutEntity value4Entity = rangeRef.get(fetchEndTime.getTimeInMillis());
                                        value5Entity = null;
                                        if (value4Entity != null) {
                                            value5Entity = new WorkoutValueEntity(value4Entity,
                                                    fetchEndTime.getTimeInMillis(),
                                                    fetchEndTime.get(Calendar.YEAR),
                                                    fetchEndTime.get(Calendar.WEEK_OF_YEAR),
                                                    fetchEndTime.get(Calendar.MONTH) + 1,
                                                    fetchEndTime.get(Calendar.DAY_OF_MONTH),
                                                    fetchEndTime.get(Calendar.HOUR_OF_DAY),
                                                    fetchEndTime.get(Calendar.MINUTE),
                                                    MeasurementType.HEART_RATE,
                                                    0,
                                                    0L);
                                            pendingEntries5.add(value5Entity);
                                        }
                                        break;
                                    }
                                    case 0x0002: { // seconds before the base time
                                        // A negative offset, the same as for the other types: a
                                        // base of 1,000 s and a value of 60 give 940,000 ms.
                                        fetchEndTime.setTimeInMillis(fetchTime + longValue * -1000L);

                                        final WorkoutEntity value4Entity1 = rangeRef.get(fetchEndTime.getTimeInMillis());
                                        value5Entity = null;
                                        if (value4Entity1 != null) {
                                            value5Entity = new WorkoutValueEntity(value4Entity1,
                                                    fetchEndTime.getTimeInMillis(),
                                                    fetchEndTime.get(Calendar.YEAR),
                                                    fetchEndTime.get(Calendar.WEEK_OF_YEAR),
                                                    fetchEndTime.get(Calendar.MONTH) + 1,
                                                    fetchEndTime.get(Calendar.DAY_OF_MONTH),
                                                    fetchEndTime.get(Calendar.HOUR_OF_DAY),
                                                    fetchEndTime.get(Calendar.MINUTE),
                                                    MeasurementType.HEART_RATE,
                                                    0,
                                                    0L);
                                            pendingEntries5.add(value5Entity);
                                        }
                                        break;
                                    }
                                    case 0x0006: { // duration
                                        // Key 6 sets the current sample's duration, cast straight
                                        // from the raw number.
                                        if (value5Entity != null) {
                                            value5Entity.setDuration((int) longValue);
                                        }
                                        break;
                                    }
                                    case 0x0007:
                                        if (value5Entity != null) {
                                            value5Entity.setValue((int) longValue);
                                        }
                                        break;
                                    // Key 8 takes the current sample back out of the results.
                                    // remove matches by equals, so it relies on how
                                    // WorkoutValueEntity defines equality.
                                    case 0x0008: { // remove from results
                                        if (value5Entity != null) {
                                            pendingEntries5.remove(value5Entity);
                                        }
                                        break;
                                    }
                                }
                            } else {
                                value1 = (int) longValue;
                            }

                            isKey = !isKey;
                        }

                        // Only the sample round finishes the fetch. The summary round ends by
                        // posting the next request instead.
                        dataReceived = true;
                        onDataEnd(value, getFetchType());
                    }
                }

                break;
            }
            case BLOOD_OXYGEN: {
                fetchCounter++;

                fetchPacketTotal = MiBandSupport.bytesToIntLittleEndian(value[3], value[4]);
                fetchPacketCounter = value.length - 6;

                writeToBuffer(fetchPacketCounter, value);

                // Blood oxygen uses the same packet handling and time keys as pulse; key 11
                // carries the reading.
                if (!dataEndReceived && pendingEntries2 != null && fetchCounter >= fetchTotal && fetchTotal == fetchCounter) {
                    int position = buffer.position();
                    byte[] values = new byte[position];
                    ((Buffer) buffer).flip();
                    buffer.get(values);

                    long fetchTime = 0L;
                    int field1 = 0;
                    boolean isKey = true;
                    BloodOxygenEntity bufferSPO2Entity = null;
                    for (int i = 0; i < position; ) {
                        final io.sentry.config.com4_2 p = com.bumptech.glide.com3_2.k(i, values);
                        i = (Integer) p.c;
                        final long longValue = (Long) p.b;
                        if (isKey) {
                            field1 = (int) longValue;
                        } else if (field1 == 0) { // base time (seconds)
                            fetchTime = longValue * 1000L;
                            fetchEndTime.setTimeInMillis(fetchTime);
                            bufferSPO2Entity = new BloodOxygenEntity(fetchEndTime.getTimeInMillis(),
                                    fetchEndTime.get(Calendar.YEAR),
                                    fetchEndTime.get(Calendar.WEEK_OF_YEAR),
                                    fetchEndTime.get(Calendar.MONTH) + 1,
                                    fetchEndTime.get(Calendar.DAY_OF_MONTH),
                                    fetchEndTime.get(Calendar.HOUR_OF_DAY),
                                    fetchEndTime.get(Calendar.MINUTE),
                                    0,
                                    true);
                            pendingEntries2.add(bufferSPO2Entity);
                        } else if (field1 == 1) { // seconds after the base time
                            fetchEndTime.setTimeInMillis(fetchTime + longValue * 1000L);
                            bufferSPO2Entity = new BloodOxygenEntity(fetchEndTime.getTimeInMillis(),
                                    fetchEndTime.get(Calendar.YEAR),
                                    fetchEndTime.get(Calendar.WEEK_OF_YEAR),
                                    fetchEndTime.get(Calendar.MONTH) + 1,
                                    fetchEndTime.get(Calendar.DAY_OF_MONTH),
                                    fetchEndTime.get(Calendar.HOUR_OF_DAY),
                                    fetchEndTime.get(Calendar.MINUTE),
                                    0,
                                    true);
                            pendingEntries2.add(bufferSPO2Entity);
                        } else if (field1 == 2) { // seconds before the base time
                            fetchEndTime.setTimeInMillis(fetchTime + (longValue * -1000L));
                            bufferSPO2Entity = new BloodOxygenEntity(fetchEndTime.getTimeInMillis(),
                                    fetchEndTime.get(Calendar.YEAR),
                                    fetchEndTime.get(Calendar.WEEK_OF_YEAR),
                                    fetchEndTime.get(Calendar.MONTH) + 1,
                                    fetchEndTime.get(Calendar.DAY_OF_MONTH),
                                    fetchEndTime.get(Calendar.HOUR_OF_DAY),
                                    fetchEndTime.get(Calendar.MINUTE),
                                    0,
                                    true);
                            pendingEntries2.add(bufferSPO2Entity);
                        } else if (field1 == 11) {
                            // The reading is applied to the entity from the most recent time key;
                            // other keys are skipped.
                            bufferSPO2Entity.setValue((int) longValue);
                        }
                        isKey = !isKey;
                    }

                    dataReceived = true;
                    onDataEnd(value, getFetchType());
                }
                break;
            }
            default:
                break;
        }

        // Any int modulo 1 is 0, so a DATA status with the current count is sent after every
        // packet that passed the length check.
        if ((fetchCounter % 1) == 0) {
            sendStatus(SyncPhase.DATA, fetchCounter);
        }
    }

    @Override
    public final byte[][][] buildStartPackets(CommandType startCmd) {
        // Stays null when the fetch type has no branch or the database lookup fails. The caller
        // then gets an array whose only element is null.
        byte[][] fetchRequest = null;

        switch (getFetchType()) {
            case ACTIVITY: {
                try {
                    AppDatabase db = AppContext.getInstance().getDatabase();
                    // Looks up the newest stored activity through the secondary executor, waiting
                    // at most 5 seconds; a timeout goes to the catch block.
                    final ActivityEntity activityEntityLast = (ActivityEntity) db.getDbHolder().secondary.submit(new AdHolder(db, 11)).get(5L, TimeUnit.SECONDS);

                    final long timeFetchStart;
                    // With nothing stored the window starts at midnight one month before today.
                    if (activityEntityLast == null) {
                        timeFetchStart = LocalDate.now().minusMonths(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                    } else {
                        // A record less than 60,000 ms old skips the fetch. For example, a record
                        // 30 s old returns null, while one 90 s old goes on to fetch.
                        final boolean fullSync = (activityEntityLast.getTimestamp() > (System.currentTimeMillis() - 60 * 1000L));

                        if (fullSync) {
                            if (logEnabled)
                                Log.i("TiBoWa", "FetchServiceHelperHW.sendFetchInit() NEM KELL SZINKRON 1 precen belül vagyunk");
                            // Returning null, not an array holding null, is how this method
                            // signals that no fetch is needed.
                            return null;
                        } else {
                            // fetch from the start of the day of the last record
                            timeFetchStart = Instant.ofEpochMilli(activityEntityLast.getTimestamp()).atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                        }
                    }

                    // The window always ends at the last instant of today, and the start is
                    // snapped back to midnight of the newest record's day. Records from earlier
                    // that day are therefore requested again.
                    final long timeFetchEnd = LocalDate.now().atTime(LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();

                    if (logEnabled)
                        Log.i("TiBoWa", "FetchServiceHelperHW.sendFetchInit() timeFetchStart: " + timeFetchStart + ": " + new Date(timeFetchStart) + ", timeFetchEnd: " + timeFetchEnd + ": " + new Date(timeFetchEnd) + ", activityEntityLast: " + activityEntityLast);

                    // These calendars are what processInitData later reuses to build the data
                    // request for this fetch type.
                    fetchStartTime = Calendar.getInstance();
                    fetchStartTime.setTimeInMillis(timeFetchStart);

                    fetchEndTime = Calendar.getInstance();
                    fetchEndTime.setTimeInMillis(timeFetchEnd);

                    // The start command's bytes for this session are used as the data type in the
                    // request.
                    fetchRequest = buildFetchRequest(timeFetchStart,
                            startCmd.getCommandBytes(getSession()),
                            timeFetchEnd);
                } catch (ExecutionException | InterruptedException | TimeoutException e) {
                    // On failure only a log entry is made; fetchRequest stays null and the window
                    // fields may be left unchanged.
                    AppContext.getInstance().logError("FetchServiceHelperHW.sendFetchInit() " + getFetchType(), e);
                }

                break;
            }
            case PULSE: {
                try {
                    AppDatabase db = AppContext.getInstance().getDatabase();
                    final PulseEntity pulseEntityLast = (PulseEntity) db.getDbHolder().secondary.submit(new AdHolder(db, 12)).get(5L, TimeUnit.SECONDS);

                    final long timeFetchStart;
                    if (pulseEntityLast == null) {
                        timeFetchStart = LocalDate.now().minusMonths(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                    } else {
                        // Pulse, sleep and blood oxygen skip when their newest record is under 2
                        // minutes old, which is 120,000 ms.
                        final boolean fullSync = (pulseEntityLast.getTime() > (System.currentTimeMillis() - (2 * 60 * 1000L)));

                        if (fullSync) {
                            if (logEnabled)
                                Log.i("TiBoWa", "FetchServiceHelperHW.sendFetchInit() NEM KELL SZINKRON 2 precen belül vagyunk");
                            return null;
                        } else {
                            timeFetchStart = Instant.ofEpochMilli(pulseEntityLast.getTime()).atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                        }
                    }

                    final long timeFetchEnd = LocalDate.now().atTime(LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();

                    if (logEnabled)
                        Log.i("TiBoWa", "FetchServiceHelperHW.sendFetchInit() timeFetchStart: " + timeFetchStart + ": " + new Date(timeFetchStart) + ", timeFetchEnd: " + timeFetchEnd + ": " + new Date(timeFetchEnd) + ", pulseEntityLast: " + pulseEntityLast);

                    fetchStartTime = Calendar.getInstance();
                    fetchStartTime.setTimeInMillis(timeFetchStart);

                    fetchEndTime = Calendar.getInstance();
                    fetchEndTime.setTimeInMillis(timeFetchEnd);

                    fetchRequest = buildFetchRequest(timeFetchStart,
                            startCmd.getCommandBytes(getSession()),
                            timeFetchEnd);
                } catch (ExecutionException | InterruptedException | TimeoutException e) {
                    AppContext.getInstance().logError("FetchServiceHelperHW.sendFetchInit() " + getFetchType(), e);
                }

                break;
            }
            case SLEEP: {
                try {
                    AppDatabase db = AppContext.getInstance().getDatabase();
                    final SleepEntity sleepEntityLast = (SleepEntity) db.getDbHolder().secondary.submit(new AdHolder(db, 13)).get(5L, TimeUnit.SECONDS);

                    final long timeFetchStart;
                    if (sleepEntityLast == null) {
                        // Sleep windows start at 18:00 rather than midnight. With nothing stored,
                        // that is 18:00 one month before today.
                        timeFetchStart = LocalDate.now().minusMonths(1).atStartOfDay(ZoneId.systemDefault()).withHour(18).toInstant().toEpochMilli();
                    } else {
                        final boolean fullSync = (sleepEntityLast.getTime() > (System.currentTimeMillis() - (2 * 60 * 1000L)));

                        if (fullSync) {
                            if (logEnabled)
                                Log.i("TiBoWa", "FetchServiceHelperHW.sendFetchInit() NEM KELL SZINKRON 2 precen belül vagyunk");
                            return null;
                        } else {
                            // With a stored sleep, the window starts at 18:00 of that sleep's day.
                            // For example, a sleep starting at 23:00 gives 18:00 the same day.
                            timeFetchStart = Instant.ofEpochMilli(sleepEntityLast.getTime()).atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneId.systemDefault()).withHour(18).toInstant().toEpochMilli();
                        }
                    }

                    final long timeFetchEnd = LocalDate.now().atTime(LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();

                    if (logEnabled)
                        Log.i("TiBoWa", "FetchServiceHelperHW.sendFetchInit() timeFetchStart: " + timeFetchStart + ": " + new Date(timeFetchStart) + ", timeFetchEnd: " + timeFetchEnd + ": " + new Date(timeFetchEnd) + ", sleepEntityLast: " + sleepEntityLast);

                    fetchStartTime = Calendar.getInstance();
                    fetchStartTime.setTimeInMillis(timeFetchStart);

                    fetchEndTime = Calendar.getInstance();
                    fetchEndTime.setTimeInMillis(timeFetchEnd);

                    fetchRequest = buildFetchRequest(timeFetchStart,
                            startCmd.getCommandBytes(getSession()),
                            timeFetchEnd);

                } catch (ExecutionException | InterruptedException | TimeoutException e) {
                    AppContext.getInstance().logError("FetchServiceHelperHW.sendFetchInit() " + getFetchType(), e);
                }

                break;
            }
            case WORKOUT: {
                try {
                    AppDatabase db = AppContext.getInstance().getDatabase();
                    final WorkoutEntity workoutEntityLast = (WorkoutEntity) db.getDbHolder().secondary.submit(new AdHolder(db, 14)).get(5L, TimeUnit.SECONDS);

                    final long timeFetchStart;
                    if (workoutEntityLast == null) {
                        timeFetchStart = LocalDate.now().minusMonths(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                    } else {
                        // Workouts use an hour-long window: a newest workout under 3,600,000 ms
                        // old skips the fetch.
                        if (workoutEntityLast.getTime() > (System.currentTimeMillis() - (60 * 60 * 1000L))) {
                            if (logEnabled) Log.i("TiBoWa", "FetchServiceHelperHW.sendFetchInit() NEM KELL SZINKRON 1 órán belül vagyunk");
                            // Like the other skip branches, this returns null before the window
                            // fields are changed.
                            return null;
                        } else {
                            timeFetchStart = Instant.ofEpochMilli(workoutEntityLast.getTime()).atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                        }
                    }

                    final long timeFetchEnd = LocalDate.now().atTime(LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();

                    if (logEnabled) Log.i("TiBoWa", "FetchServiceHelperHW.sendFetchInit() timeFetchStart: " + timeFetchStart + ": " + new Date(timeFetchStart) + ", timeFetchEnd: " + timeFetchEnd + ": " + new Date(timeFetchEnd) + ", workoutEntityLast: " + workoutEntityLast);

                    fetchStartTime = Calendar.getInstance();
                    fetchStartTime.setTimeInMillis(timeFetchStart);

                    fetchEndTime = Calendar.getInstance();
                    fetchEndTime.setTimeInMillis(timeFetchEnd);

                    fetchRequest = buildFetchRequest(timeFetchStart,
                            startCmd.getCommandBytes(getSession()),
                            timeFetchEnd);

                } catch (ExecutionException | InterruptedException | TimeoutException e) {
                    AppContext.getInstance().logError("FetchServiceHelperHW.sendFetchInit() " + getFetchType(), e);
                }
                break;
            }
            case BLOOD_OXYGEN: {
                try {
                    final AppDatabase db = AppContext.getInstance().getDatabase();
                    final BloodOxygenEntity bloodOxygenEntityLast = (BloodOxygenEntity) db.getDbHolder().secondary.submit(new AdHolder(db, 15)).get(5L, TimeUnit.SECONDS);

                    final long timeFetchStart;
                    if (bloodOxygenEntityLast == null) {
                        timeFetchStart = LocalDate.now().minusMonths(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                    } else {
                        final boolean fullSync = (bloodOxygenEntityLast.getTime() > (System.currentTimeMillis() - (2 * 60 * 1000L)));

                        if (fullSync) {
                            if (logEnabled) Log.i("TiBoWa", "FetchServiceHelperHW.sendFetchInit() NEM KELL SZINKRON 2 precen belül vagyunk");
                            return null;
                        } else {
                            timeFetchStart = Instant.ofEpochMilli(bloodOxygenEntityLast.getTime()).atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
                        }
                    }

                    final long timeFetchEnd = LocalDate.now().atTime(LocalTime.MAX).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();

                    if (logEnabled) Log.i("TiBoWa", "FetchServiceHelperHW.sendFetchInit() timeFetchStart: " + timeFetchStart + ": " + new Date(timeFetchStart) + ", timeFetchEnd: " + timeFetchEnd + ": " + new Date(timeFetchEnd) + ", pulseEntityLast: " + bloodOxygenEntityLast);

                    fetchStartTime = Calendar.getInstance();
                    fetchStartTime.setTimeInMillis(timeFetchStart);

                    fetchEndTime = Calendar.getInstance();
                    fetchEndTime.setTimeInMillis(timeFetchEnd);

                    fetchRequest = buildFetchRequest(timeFetchStart,
                            startCmd.getCommandBytes(getSession()),
                            timeFetchEnd);

                } catch (ExecutionException | InterruptedException | TimeoutException e) {
                    AppContext.getInstance().logError("FetchServiceHelperHW.sendFetchInit() " + getFetchType(), e);
                }

                break;
            }
            default:
                break;
        }

        // Only one request group is ever returned, wrapped in an array of length one.
        return new byte[][][] { fetchRequest };
    }

    @Override
    public final byte[][] buildCancelPackets(final CommandType cancelCommand) {
        // Returns null, so no cancel packets are built for any command.
        return null;
    }

    /**
     * Builds an encrypted request for one data type over a time window given in epoch
     * milliseconds. Both times are sent in seconds.
     */
    public final byte[][] buildFetchRequest(long timeFetchStart, byte[] dataType, long timeFetchEnd) {
        // The buffer has room for the data type bytes plus 15 more, enough for the 0x08 byte and
        // the two timestamps.
        ByteBuffer bob = ByteBuffer.allocate(dataType.length + 15);
        bob.put(dataType);
        bob.put((byte) 0x08);
        // Division truncates to whole seconds; for example, 90,500 ms becomes 90 s.
        bob.put(MiBandSupport.uint32ToBytesLittleEndian(timeFetchStart / 1000L));
        bob.put(MiBandSupport.uint32ToBytesLittleEndian(timeFetchEnd / 1000L));

        // The array is sized to the bytes written so far, so it covers exactly the unencrypted
        // request.
        byte[] bufferUnencrypted = new byte[bob.position()];
        androidx.media3.exoplayer.hls.con_2.return_(bob, bufferUnencrypted);

        // the encrypted request is written back into the same buffer
        ((HwBandUuids) session.getBandUuids()).encrypt(bob, new byte[]{(byte) 0xBE, 0x70}, bufferUnencrypted);
        // After encryption the buffer position marks the end of the encrypted bytes, and the
        // command array is sized to that.
        byte[] command = new byte[bob.position()];
        androidx.media3.exoplayer.hls.con_2.return_(bob, command);
        // The request is returned as a pair whose second element is null.
        return new byte[][]{command, null};
    }
}
