/*
 * Builds the command packets a Bluetooth LE band expects and sorts the notifications it sends
 * back. Each builder takes the function code that getFunctionBytes gives for a CommandType and
 * appends a payload filled from AppContext preferences or from the arguments. It returns that
 * packet beside a response prefix, which a BandConnection writes and waits for. Alarms are read
 * from the app database on an executor before being written slot by slot, and sendChunked cuts
 * long texts into fixed-size packets; both stop at the first failed write. Values arriving on
 * mainServiceUuid flag authentication results, and values on authUuid are handed to the band
 * manager by prefix.
 */
package app.device;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.google.common.primitives.Bytes;

import app.band.BandData;
import app.band.BandEvent;
import app.device.MiBandSupport.MiBandBluetoothGattCallback;
import hu.selronia.tibowa.db.AlarmEntity;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.NotificationGroupEntity;
import hu.selronia.tibowa.uimanager.ListPayloadHelper;
import hu.selronia.tibowa.uimanager.ScheduleUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * config, read throughout, comes from BandProtocol and is the DeviceCapabilities that writes and
 * slot limits use. Several payload arrays below are shared static buffers that the builders fill
 * in place. Bytes.concat then copies the filled buffer into a new packet, so values written by one
 * call stay in the buffer for the next.
 */
public final class BandCommands extends BandProtocol {

    public static final UUID serviceUuid2 = UUID.fromString("");

    public static final UUID deviceUuid = UUID.fromString("");

    /**
     * Characteristic whose values handleCharacteristic treats as authentication replies. The
     * isStatus, isAck and isVolatileMatch checks all require it, and getPrimaryUuid returns it.
     */
    public static final UUID mainServiceUuid = UUID.fromString("");
    public static final UUID alarmUuid = UUID.fromString("");
    /**
     * Characteristic that carries measurement data: handleCharacteristic routes its values by
     * prefix, and getUuidFor returns it for every MeasurementType.
     */
    public static final UUID authUuid = UUID.fromString("");

    /**
     * Prefix that isVolatileMatch looks for on the main characteristic.
     */
    public static final byte[] sleepHeader = new byte[]{0x02,(byte) 0x01};
    public static final byte[] emptySleep = new byte[]{};

    /**
     * These prefixes are routed in handleCharacteristic, and the measurement type follows the
     * branch order there rather than the field name. heartRateHeader and pulseHeader both go to
     * PULSE, workoutHeader and activityHeader go to ACTIVITY, and sleepModeHeader goes to SLEEP.
     */
    public static final byte[] heartRateHeader = new byte[]{(byte) 0x08,(byte) 0x7};
    public static final byte[] emptyHeartRate = new byte[]{};

    public static final byte[] pulseHeader = new byte[]{(byte) 0x08,(byte) 0x8};
    public static final byte[] emptyPulse = new byte[]{};

    public static final byte[] workoutHeader = new byte[]{(byte) 0x08,(byte) 0x3};
    public static final byte[] emptyWorkout = new byte[]{};

    public static final byte[] activityHeader = new byte[]{(byte) 0x08,(byte) 0x5};
    public static final byte[] emptyActivity = new byte[]{};

    public static final byte[] sleepModeHeader = new byte[]{(byte) 0x08,(byte) 0x4};

    public static final byte[] notifyHeader = new byte[]{};

    public static final byte[] notifyAllHeader = new byte[]{};

    public static final byte[] notifyOtherHeader = new byte[]{};

    /**
     * Routed in handleCharacteristic to dispatchDataAlt as WORKOUT.
     */
    public static final byte[] returnHeader = new byte[]{(byte) 0x09,(byte) 0x6};

    public static final byte[] staticHeader = new byte[]{};

    /**
     * Handed to dispatchDataNull with no measurement type, the same as staticHeader.
     */
    public static final byte[] forHeader = new byte[]{(byte) 0x08,(byte) 0xee};

    public static final byte[] newHeader = new byte[]{(byte) 0x08,(byte) 0x2};

    /**
     * Reply prefix on the main characteristic; when byte 2 is non-zero, handleCharacteristic
     * broadcasts an authentication error.
     */
    public static final byte[] tryHeader = new byte[]{(byte) 0x04,(byte) 0x01};
    /**
     * Reply prefix on the main characteristic; when byte 2 is zero it resets callback.authState.
     * buildDeviceMessage also gives it as the expected response.
     */
    public static final byte[] caseHeader = new byte[]{(byte) 0x04,(byte) 0x03};

    public static final byte[] unitsBuffer = new byte[]{};

    public static final byte[] unitsOffHeader = new byte[]{};

    public static final byte[] timeOffHeader = new byte[]{};

    public static final byte[] alarmOn = new byte[]{};
    public static final byte[] alarmOff = new byte[]{};
    public static final byte[] userBuffer = new byte[]{};
    public static final byte[] alarmBuffer = new byte[]{};

    public static final byte[] timeBuffer = new byte[]{};

    public static final byte[] timeRangeBuffer = new byte[]{};

    public static final byte[] ackPrefix = new byte[]{};

    public static final byte[] emptyAck = new byte[]{};
    public static final byte[] sleepAck = new byte[]{};

    public static final byte[] heartRateAck = new byte[]{};

    /**
     * Second payload sent by onInitDevice; its first byte is appended to the function code to form
     * the expected response.
     */
    public static final byte[] initFlagBytes = new byte[]{(byte) 0x2a, (byte) 0xaa};

    public static final byte[] statusPrefixA = new byte[]{};
    public static final byte[] statusPrefixB = new byte[]{};
    public static final byte[] statusPrefixC = new byte[]{};
    public static final byte[] statusPrefixD = new byte[]{};

    public static final byte[] initPayload = new byte[]{};

    public static final java.util.regex.Pattern emptyPattern = java.util.regex.Pattern.compile("");

    /**
     * Preference keys read by isAuthSupported and isAuthEnabled, one per primary service, each
     * computed once at class load by decodeShifted.
     */
    public static final String mainServicePrefKey = decodeShifted(4, new byte[]{});

    public static final String alarmServicePrefKey = decodeShifted(4, new byte[]{});

    public static final String authServicePrefKey = decodeShifted(5, new byte[]{});

    public BandCommands(DeviceCapabilities devInfo) {
        super(devInfo);
    }

    /**
     * Packs eight flags into one byte, but not in argument order: f0 sets bit 0, f1 sets bit 7,
     * and f2 to f7 set bits 1 to 6. For example, packBits(true, false, true, true, true, true,
     * true, false) gives 1+2+4+8+16+32 = 63 (0x3F). buildAlarmCommand relies on this layout to put
     * the enabled flag in bit 0, Sunday in bit 7 and Monday to Saturday in bits 1 to 6.
     */
    public static byte packBits(boolean f0, boolean f1, boolean f2, boolean f3, boolean f4, boolean f5, boolean f6, boolean f7) {
        return (byte) (
              (f0 ? (byte) 1 : (byte) 0)
            | (f1 ? (byte) 128 : (byte) 0)
            | (f2 ? (byte) 2 : (byte) 0)
            | (f3 ? (byte) 4 : (byte) 0)
            | (f4 ? (byte) 8 : (byte) 0)
            | (f5 ? (byte) 16 : (byte) 0)
            | (f6 ? (byte) 32 : (byte) 0)
            | (f7 ? (byte) 64 : (byte) 0));
    }

    /**
     * Reads the battery level from byte 7 as a signed Java byte, so raw values above 127 come back
     * negative. Values shorter than eight bytes give -1, and a raw 0xFF byte also gives -1.
     */
    @Override
    public int getBatteryLevel(byte[] value) {
        if (value.length < 8) return -1;
        return value[7];
    }

    @Override
    public ResultCode parseResult(FileType devInfo, byte[] payload) {
        return ResultCode.INVALID;
    }

    @Override
    public boolean acceptData(BandConnection support, byte[] data) {
        return true;
    }

    @Override
    public java.util.UUID[] getServiceUuids() {
        return null;
    }

    /**
     * Returns the same array that isAckI compares against.
     */
    @Override
    public byte[] getAckBytes() {
        return sleepAck;
    }

    @Override
    public Pattern getPattern() {
        return emptyPattern;
    }

    /**
     * Stride is height times 0.411 when gender is exactly "MALE" and times 0.415 for any other
     * string or null. For a height of 175 that gives 71.925 or 72.625. The ActivityType argument
     * is not read by this method or by the three that follow.
     */
    @Override
    public float calcStride(ActivityType type, String gender, int height) {
        float ratio = "MALE".equals(gender) ? 0.411f : 0.415f;
        return height * ratio;
    }

    /**
     * Weight factor is weight times 0.84 for "MALE" and 0.94 otherwise; for example, 70 gives 58.8
     * or 65.8.
     */
    @Override
    public float calcWeightFactor(ActivityType type, String gender, int weight) {
        float ratio = "MALE".equals(gender) ? 0.84f : 0.94f;
        return weight * ratio;
    }

    /**
     * Distance is steps times stride, divided by 100. For example, 10000 steps at a stride of
     * 71.925 gives 7192.5.
     */
    @Override
    public float calcDistance(ActivityType type, int steps, String gender, int height, int weight) {
        float stride = calcStride(type, gender, height);
        return (steps * stride) / 100f;
    }

    /**
     * Calories are the calcDistance result multiplied by calcWeightFactor. The 7192.5 distance
     * with a factor of 58.8 gives 422919.
     */
    @Override
    public float calcCalories(ActivityType type, int steps, String gender, int height, int weight) {
        float distance = calcDistance(type, steps, gender, height, weight);
        float caloriesBurnt = distance * calcWeightFactor(type, gender, weight);
        return caloriesBurnt;
    }

    /**
     * Sends two INIT_DEVICE writes, initPayload first and then initFlagBytes. Each expects a reply
     * made of the function code followed by the first byte of the payload just sent. With a null
     * support nothing is sent.
     */
    @Override
    public void onInitDevice(BandConnection support) {
        DeviceCapabilities devInfo = config;
        if (support != null) {
            CommandType commandType = CommandType.INIT_DEVICE;
            byte[] functionCode = getFunctionBytes(commandType);
            byte[] payloadA = Bytes.concat(functionCode, initPayload);
            support.writeCommand(commandType, devInfo, payloadA, Bytes.concat(functionCode, new byte[]{initPayload[0]}));
            byte[] payloadB = Bytes.concat(functionCode, initFlagBytes);
            support.writeCommand(commandType, devInfo, payloadB, Bytes.concat(functionCode, new byte[]{initFlagBytes[0]}));
        }
    }

    @Override
    public void onInitStart(BandConnection support) {}

    /**
     * Both slots hold the same function-code array instance, so the packet and its expected reply
     * are identical.
     */
    @Override
    public byte[][] buildHeaderPair(CommandType commandType) {
        byte[] functionCode = getFunctionBytes(commandType);
        return new byte[][]{
            functionCode,
            functionCode};
    }

    @Override
    public boolean handleNoop(BandConnection support, CommandType commandType) {
        return false;
    }

    /**
     * Same as buildHeaderPair, except that the second slot is null instead of the function code.
     */
    @Override
    public byte[][] buildHeaderNull(CommandType commandType) {
        byte[] cmd = getFunctionBytes(commandType);
        byte[] tag = null;
        return new byte[][]{
            cmd,
            tag};
    }

    /**
     * Encodes the current local time from Calendar.getInstance as eight bytes. Bytes 0 to 1 are
     * the first two bytes intToBytesLittleEndian gives for the year, followed by month, day, hour
     * (24-hour), minute, second and weekday.
     */
    @Override
    public byte[][][] buildDateTime(CommandType commandType) {
        Calendar calendar = Calendar.getInstance();
        byte[] functionCode = getFunctionBytes(commandType);
        byte[] calcDays = new byte[8];

        int year = calendar.get(Calendar.YEAR);
        byte[] yearBytes = BandConnection.intToBytesLittleEndian(year);
        calcDays[0] = yearBytes[0];
        calcDays[1] = yearBytes[1];

        // Calendar.MONTH counts from 0, so the +1 sends March (2) as 3; + binds tighter than &, so
        // the mask applies to the sum.
        int month = calendar.get(Calendar.MONTH);
        calcDays[2] = (byte) (month + 1 & 0xff);

        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        calcDays[3] = (byte) (dayOfMonth & 0xff);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        calcDays[4] = (byte) (hour & 0xff);

        int minute = calendar.get(Calendar.MINUTE);
        calcDays[5] = (byte) (minute & 0xff);

        int second = calendar.get(Calendar.SECOND);
        calcDays[6] = (byte) (second & 0xff);

        // Remaps Calendar's Sunday=1..Saturday=7 to Monday=0..Sunday=6. For example, Wednesday (4)
        // becomes 2, Saturday (7) becomes 5 and Sunday becomes 6.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == Calendar.SUNDAY) {
            calcDays[7] = (byte) 6;
        } else {
            calcDays[7] = (byte) (dayOfWeek - 2);
        }

        byte[] dataPayload = Bytes.concat(functionCode, calcDays);
        return new byte[][][]{{
                dataPayload,
                functionCode
        }};
    }

    /**
     * Fills unitsBuffer in place: byte 0 is 1 for "METRIC" and 2 for any other unit, byte 4 is the
     * language code, and byte 5 is 1 when lift-wrist is enabled and 2 when it is not. The other
     * bytes keep whatever the buffer already held.
     */
    @Override
    public byte[][][] buildUnitsPair(CommandType commandType) {
        boolean flag = AppContext.instance.getPreferences().isLiftWristEnabled();
        String distanceUnit = AppContext.instance.getPreferences().getDistanceUnit();
        String locale = AppContext.instance.getPreferences().getLanguageDevice();
        // "DEFAULT" is replaced by the app's default locale string, such as "de_DE", before
        // matching; any locale not listed falls back to code 2, the same as en_US.
        if ("DEFAULT".equals(locale)) {
            locale = AppContext.getDefaultLocale().toString();
        }
        byte langCode = 2;
        switch (locale) {
            case "zh_CN": langCode = 1; break;
            case "ja_JP": langCode = 7; break;
            case "de_DE": langCode = 4; break;
            case "ru_RU": langCode = 15; break;
            case "en_US": langCode = 2; break;
            default: langCode = 2; break;
        }
        byte[] functionCode = getFunctionBytes(commandType);
        byte[] payload = unitsBuffer;
        payload[0] = (byte) (distanceUnit.equals("METRIC") ? 1 : 2);
        payload[4] = langCode;
        payload[5] = (byte) (flag ? 1 : 2);
        return new byte[][][]{{
                Bytes.concat(functionCode, payload),
                functionCode
        }};
    }

    /**
     * Both wrappers build the same units packet; buildUnitsFirst returns only the single inner
     * pair.
     */
    @Override
    public byte[][][] buildUnits(CommandType commandType) {
        return buildUnitsPair(commandType);
    }

    @Override
    public byte[][] buildUnitsFirst(CommandType commandType) {
        return buildUnitsPair(commandType)[0];
    }

    /**
     * Sends the function code followed by ackPrefix, expecting the bare function code back.
     */
    @Override
    public byte[][][] buildNotifyCommand(CommandType commandType) {
        byte[] functionCode = getFunctionBytes(commandType);
        return new byte[][][]{{
                Bytes.concat(functionCode, ackPrefix),
                functionCode
        }};
    }

    /**
     * Writes the first two bytes of the device height, as intToBytesLittleEndian orders them, into
     * bytes 1 to 2 of the shared timeBuffer. Byte 0 and any later bytes are left unchanged.
     */
    @Override
    public byte[][][] buildUserInfo(CommandType commandType) {
        byte[] heightBytes = BandConnection.intToBytesLittleEndian(AppContext.instance.getPreferences().getDeviceHeight());
        byte[] info = timeBuffer;
        info[1] = heightBytes[0];
        info[2] = heightBytes[1];
        byte[] functionCode = getFunctionBytes(commandType);
        return new byte[][][]{{
                Bytes.concat(functionCode, info),
                functionCode
        }};
    }

    /**
     * Only the exact string "OFF" selects alarmOff; any other action, including null, selects
     * alarmOn.
     */
    @Override
    public byte[][][] buildAlarmToggle(CommandType commandType, String action) {
        byte[] functionCode = getFunctionBytes(commandType);
        boolean skip = "OFF".equals(action);
        byte[] state = skip ? alarmOff : alarmOn;
        return new byte[][][]{{
                Bytes.concat(functionCode, state),
                functionCode
        }};
    }

    /**
     * Same selection as buildAlarmToggle: exactly "OFF" sends timeOffHeader, and anything else
     * sends unitsOffHeader.
     */
    @Override
    public byte[][][] buildUnitsToggle(CommandType commandType, String action) {
        byte[] functionCode = getFunctionBytes(commandType);
        boolean skip = "OFF".equals(action);
        byte[] state = skip ? timeOffHeader : unitsOffHeader;
        return new byte[][][]{{
                Bytes.concat(functionCode, state),
                functionCode
        }};
    }

    /**
     * Builds the sedentary-reminder window in the shared timeRangeBuffer: start hour and minute in
     * bytes 0 to 1, end hour and minute in bytes 2 to 3. The interval goes in byte 4, and the flag
     * byte goes in byte 6.
     */
    @Override
    public byte[][][] buildSleepMode(CommandType commandType) {
        AppPreferences prefs = AppContext.instance.getPreferences();
        String mode = prefs.getSedentaryMode();
        boolean rangeActive;
        byte[] timeRange = timeRangeBuffer;
        switch (mode) {
            // ALL_DAY uses a fixed window of 00:00 to 23:59, since 0x17 is 23 and 0x3b is 59.
            case "ALL_DAY": {
                rangeActive = true;
                timeRange[0] = 0;
                timeRange[1] = 0;
                timeRange[2] = (byte) 0x17;
                timeRange[3] = (byte) 0x3b;
                break;
            }
            case "TIMED": {
                rangeActive = true;
                int[] start = ScheduleUtils.splitToHms(prefs.getSedentaryTimeStart());
                timeRange[0] = (byte) start[0];
                timeRange[1] = (byte) start[1];
                int[] end = ScheduleUtils.splitToHms(prefs.getSedentaryTimeEnd());
                timeRange[2] = (byte) end[0];
                timeRange[3] = (byte) end[1];
                break;
            }
            // Any mode other than ALL_DAY and TIMED still sends the stored times, but clears the
            // active flag.
            default: {
                rangeActive = false;
                int[] start = ScheduleUtils.splitToHms(prefs.getSedentaryTimeStart());
                timeRange[0] = (byte) start[0];
                timeRange[1] = (byte) start[1];
                int[] end = ScheduleUtils.splitToHms(prefs.getSedentaryTimeEnd());
                timeRange[2] = (byte) end[0];
                timeRange[3] = (byte) end[1];
            }
        }
        byte[] userSettings = timeRange;
        // The sedentary time is cast to a byte, so only its low 8 bits are sent.
        userSettings[4] = (byte) prefs.getSedentaryTime();
        // This gives 0x3F when the range is active and 0x3E when it is not; only bit 0 varies.
        userSettings[6] = packBits(rangeActive, false, true, true, true, true, true, false);
        byte[] functionCode = getFunctionBytes(commandType);
        return new byte[][][]{{
                Bytes.concat(functionCode, userSettings),
                functionCode
        }};
    }

    /**
     * Turns the first four characters of code into four byte values; "1234", for example, becomes
     * {1, 2, 3, 4}. A string shorter than four characters, or a non-digit among them, makes
     * substring or parseByte throw. The reply expected is caseHeader, the prefix
     * handleCharacteristic uses to reset authState.
     */
    @Override
    public byte[][][] buildDeviceMessage(CommandType commandType, String code) {
        byte[] deviceMsgA = new byte[]{Byte.parseByte(code.substring(0, 1)), Byte.parseByte(code.substring(1, 2)), Byte.parseByte(code.substring(2, 3)), Byte.parseByte(code.substring(3, 4))};
        byte[] functionCode = getFunctionBytes(commandType);
        byte[] payload = Bytes.concat(functionCode, deviceMsgA);
        return new byte[][][]{{
                payload,
                caseHeader
        }};
    }

    /**
     * Reads the profile from the map returned by getUserAge. The map must hold height, weight,
     * gender and birthday, because a missing key fails the unboxing cast. Values are written into
     * the shared userBuffer.
     */
    @Override
    public byte[][][] buildUserProfile(CommandType commandType) {
        androidx.collection.SimpleArrayMap userProfile = AppContext.instance.getPreferences().getUserAge();
        byte[] functionCode = getFunctionBytes(commandType);
        byte[] payload = userBuffer;
        // Height is cast to a byte, so heights above 127 are sent with the same bits but are
        // negative as Java bytes.
        payload[0] = (byte) ((int) userProfile.get("pref_user_height"));

        // Weight is multiplied by 100 and only two bytes are kept, so 70 becomes 7000 and products
        // above 65535 lose their high part.
        int weightGrams = (int) userProfile.get("pref_user_weight") * 100;
        byte[] weightBytes = BandConnection.intToBytesLittleEndian(weightGrams);
        payload[1] = weightBytes[0];
        payload[2] = weightBytes[1];

        // 0 only for exactly "MALE"; any other value, including null, sends 1.
        payload[3] = (byte) (!"MALE".equals(userProfile.get("pref_user_gender")) ? 1 : 0);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis((long) userProfile.get("pref_user_birthday"));
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
        androidx.media3.exoplayer.hls.con_2.for_(calendar, Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND), Calendar.MILLISECOND, Calendar.MILLISECOND);

        // Bytes 4 to 5 carry the birth year and byte 6 carries the month, counted from 1; the
        // birth day is not sent.
        byte[] year = BandConnection.intToBytesLittleEndian(calendar.get(Calendar.YEAR));
        payload[4] = year[0];
        payload[5] = year[1];
        payload[6] = (byte) (calendar.get(Calendar.MONTH) + 1);

        return new byte[][][]{{
                Bytes.concat(functionCode, payload),
                functionCode
        }};
    }

    /**
     * Writes alarms to the band and returns whether the last write succeeded. REMOVE and SET write
     * either singleAlarm or, when it is null, the list from DeviceQueryTask(12).
     * ALL_CLEAR_REMOVE_SET first clears every slot and then writes the list from
     * DeviceQueryTask(13) as SET. Any other mode writes nothing and returns false.
     */
    @Override
    public boolean setAlarms(BandConnection support, CommandType commandType, String mode, AlarmEntity singleAlarm) {
        ArrayList<AlarmEntity> enabledAlarms = new ArrayList<>();
        boolean result = false;
        byte[][] cmdBytes = null;
        switch (mode) {
            case "REMOVE":
            case "SET":
                if (singleAlarm == null) {
                    AppContext.instance.getDatabase();
                    // Waits at most 10 seconds for the query. On a timeout or any failure the
                    // error is logged and the list stays empty, so no alarm is written and false
                    // is returned.
                    Future future = ((ExecutorService) AppDatabase.dbHolder.secondary).submit(new DeviceQueryTask(12));
                    try {
                        enabledAlarms.addAll((List) future.get(10L, TimeUnit.SECONDS));
                    } catch (Exception e) {
                        StringBuilder builder = new StringBuilder();
                        androidx.media3.exoplayer.hls.con_2.native__2(config, builder, ".setAlarm() ", AppContext.instance, e);
                    }
                } else {
                    enabledAlarms.add(singleAlarm);
                }
                break;
            case "ALL_CLEAR_REMOVE_SET": {
                // Only the 12:00 time used below matters: because the enabled argument is null,
                // buildAlarmCommand sends the removal marker and a zero flag byte, so the holder's
                // day flags have no effect.
                AlarmEntity holder = new AlarmEntity(
                    true,
                    43200000L,
                    0,
                    "",
                    true, true, true, true, true, true, true, true
                );
                // Slots are numbered from 1 to config.getSlotCount(); the first failed write stops
                // the loop. With zero slots, result stays false and the stored alarms are not
                // loaded.
                for (int idx = 1; idx <= config.getSlotCount(); idx++) {
                    CommandType cmdType = CommandType.SET_ALARM;
                    cmdBytes = buildAlarmCommand(
                        cmdType,
                        null,
                        idx, 12, 0,
                        holder.isDaySunday(),
                        holder.isDayMonday(),
                        holder.isDayTuesday(),
                        holder.isDayWednesday(),
                        holder.isDayThursday(),
                        holder.isDayFriday(),
                        holder.isDaySaturday());
                    result = support.writeCharacteristicData(cmdType, config, cmdBytes[0], cmdBytes[1], 4000);
                    if (!result) {
                        break;
                    }
                }
                if (result) {
                    AppContext.instance.getDatabase();
                    Future future = ((ExecutorService) AppDatabase.dbHolder.secondary).submit(new DeviceQueryTask(13));
                    try {
                        enabledAlarms.addAll((List) future.get(10L, TimeUnit.SECONDS));
                    } catch (Exception e) {
                        StringBuilder builder = new StringBuilder();
                        androidx.media3.exoplayer.hls.con_2.native__2(config, builder, ".setAlarm() ", AppContext.instance, e);
                    }
                    // Switching to SET makes the final loop send each stored alarm with its own
                    // enabled flag rather than as a removal.
                    mode = "SET";
                }
                break;
            }
            default:
                break;
        }
        // Each alarm's time is turned into hour and minute through Calendar, and the alarm is
        // written to the slot named by getDeviceId. In REMOVE mode the enabled argument is null,
        // so the slot gets the removal marker. An empty list leaves result as set earlier: true
        // after a successful clear, false otherwise.
        Calendar alarmCal = Calendar.getInstance();
        for (AlarmEntity alarm : enabledAlarms) {
            alarmCal.setTime(ScheduleUtils.toTimeOfDay(alarmCal, alarm.getTime()));
            int hour = alarmCal.get(Calendar.HOUR_OF_DAY);
            int minute = alarmCal.get(Calendar.MINUTE);

            CommandType cmdType = CommandType.SET_ALARM;
            Boolean alarmEnabledOrNull = "SET".equals(mode) ? Boolean.valueOf(alarm.isEnabled()) : null;
            int slot = alarm.getDeviceId();
            cmdBytes = buildAlarmCommand(cmdType, alarmEnabledOrNull,
                slot, hour, minute,
                alarm.isDaySunday(),
                alarm.isDayMonday(),
                alarm.isDayTuesday(),
                alarm.isDayWednesday(),
                alarm.isDayThursday(),
                alarm.isDayFriday(),
                alarm.isDaySaturday());
            result = support.writeCharacteristicData(cmdType, config, cmdBytes[0], cmdBytes[1], 4000);
            if (!result) {
                break;
            }
        }
        return result;
    }

    /**
     * Seven-byte layout: slot (low 8 bits, so 257 becomes 1), 0xAA when enabled is null or 0x55
     * otherwise, 0, hour, minute, day flags, 0. Enabled true at 7:30 in slot 2, Monday to Friday,
     * gives {2, 0x55, 0, 7, 30, 0x3F, 0}; with enabled false the flag byte is 0x3E.
     */
    public byte[][] buildAlarmCommand(CommandType commandType, Boolean enabled, int slot, int hour, int minute, boolean day1, boolean day2, boolean day3, boolean day4, boolean day5, boolean day6, boolean day7) {
        byte[] functionCode = getFunctionBytes(commandType);
        byte[] payload = alarmBuffer;
        payload[0] = (byte) (slot & 0xFF);
        payload[1] = (byte) (enabled == null ? 0xAA : 0x55);
        payload[2] = (byte) 0x00;
        payload[3] = (byte) hour;
        payload[4] = (byte) minute;
        payload[5] = enabled != null ? packBits(enabled, day1, day2, day3, day4, day5, day6, day7) : 0x00;
        payload[6] = (byte) 0x00;
        return new byte[][]{
            Bytes.concat(functionCode, payload),
            functionCode};
    }

    /**
     * Ignores the commandType argument and always sends ALERT_CALL_TEXT with an empty header.
     */
    @Override
    public boolean sendCallAlert(BandConnection support, CommandType commandType, Intent intent, byte[] message) {
        return sendWithoutPayload(support, CommandType.ALERT_CALL_TEXT, intent, message);
    }

    @Override
    public boolean sendWithoutPayload(BandConnection support, CommandType commandType, Intent intent, byte[] message) {
        return sendChunked(support, commandType, intent, null, new byte[0], message);
    }

    /**
     * Splits header plus message into packets of 240 bytes when the device supports large packets,
     * or 20 bytes otherwise. Each packet starts with function code bytes 0 to 1, the chunk count
     * and the chunk index. The first packet also carries the length bytes, and the data fills the
     * rest. Non-call types read functionCode[4], so their function code needs at least five bytes.
     */
    @Override
    public boolean sendChunked(BandConnection support, CommandType commandType, Intent intent, NotificationGroupEntity group, byte[] header, byte[] message) {
        DeviceCapabilities devInfo = config;
        int packetSize;
        if (BandConnection.supportsLargePackets(devInfo)) {
            packetSize = 240;
        } else {
            packetSize = 20;
        }
        byte[] data = Bytes.concat(header, message);
        int length = data.length;
        byte[] functionCode = devInfo.getProtocol().getFunctionBytes(commandType);
        // the call text packet carries two length bytes, the others four header bytes
        int headerLength = functionCode.length + (commandType != CommandType.ALERT_CALL_TEXT ? 3 : 2);
        int roundUp = packetSize - 1;
        // Ceiling division counts packets for one header; with more than one, the continuation
        // packets each lose 4 bytes to their prefix, so the remainder is recounted with 4 bytes
        // added per packet. For example, with packetSize 20, headerLength 8 and length 30, the
        // first estimate of 2 becomes rest 37, then (4+37)/20+1 = 3. Empty data still gives one
        // header-only packet.
        int chunkCount = (headerLength + length + roundUp) / packetSize;
        if (chunkCount > 1) {
            int rest = length - (packetSize - headerLength) + roundUp;
            chunkCount = (rest / packetSize * 4 + rest) / packetSize + 1;
        }
        int offset = 0;
        boolean result = false;
        for (byte chunk = 1; chunk <= chunkCount; chunk++) {
            byte[] packet;
            if (chunk == 1) {
                // The first packet takes up to packetSize - headerLength data bytes; in the
                // example above that is 12, then continuation packets take 16 and 2 bytes.
                offset = Math.min(length, packetSize - headerLength);
                ByteBuffer buffer = ByteBuffer.allocate(packetSize);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.put(functionCode[0]);
                buffer.put(functionCode[1]);
                buffer.put((byte) chunkCount);
                buffer.put(chunk);
                if (commandType == CommandType.ALERT_CALL_TEXT) {
                    // Only the low 8 bits of the header and message lengths are sent.
                    buffer.put((byte) header.length);
                    buffer.put((byte) message.length);
                } else {
                    buffer.put(functionCode[4]);
                    buffer.put((byte) message.length);
                    buffer.put((byte) 0);
                    buffer.put((byte) header.length);
                }
                buffer.put(data, 0, offset);
                if (buffer.hasRemaining()) {
                    buffer.put(new byte[buffer.remaining()]);
                }
                packet = buffer.array();
            } else {
                int count = Math.min(length - offset, packetSize - 4);
                ByteBuffer buffer = ByteBuffer.allocate(packetSize);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                buffer.put(functionCode[0]);
                buffer.put(functionCode[1]);
                buffer.put((byte) chunkCount);
                buffer.put(chunk);
                buffer.put(data, offset, count);
                if (buffer.hasRemaining()) {
                    buffer.put(new byte[buffer.remaining()]);
                }
                packet = buffer.array();
                offset += count;
            }
            // Every packet is padded with zeros to the full size, and the reply expected is its
            // first four bytes: function code, count and index. The first failed write returns
            // false at once, without sending the remaining packets.
            result = support.writeCharacteristicData(commandType, devInfo, packet, Arrays.copyOf(packet, Math.min(4, packet.length)), 4000);
            if (!result) {
                return result;
            }
        }
        return result;
    }

    /**
     * Sends ALERT_CALL_TEXT_STOP and only on success VIBRATE_END; the commandType argument is
     * ignored.
     */
    @Override
    public boolean sendStopAlert(BandConnection support, CommandType commandType) {
        CommandType stopCmd = CommandType.ALERT_CALL_TEXT_STOP;
        boolean res = support.writeEmptyCommand(stopCmd, config, null);
        if (res) {
            res = support.writeEmptyCommand(CommandType.VIBRATE_END, config, null);
        }
        return res;
    }

    @Override
    public boolean sendStopAlertAlt(BandConnection support, CommandType commandType) {
        return sendStopAlert(support, CommandType.ALERT_CALL_TEXT_STOP);
    }

    /**
     * The measurement type is ignored: the same NOTIFICATION_FETCH_DATA subscription is turned on
     * or off by enable.
     */
    @Override
    public boolean fetchData(BandConnection support, MeasurementType measurementType, boolean enable) {
        return support.setNotification(CommandType.NOTIFICATION_FETCH_DATA, config, enable);
    }

    @Override
    public boolean fetchMainData(BandConnection support) {
        return support.setNotification(CommandType.NOTIFICATION_MAIN, config, true);
    }

    /**
     * Returns true when a value was consumed here. On the main characteristic, tryHeader and
     * caseHeader replies are handled as authentication results, and other main values return
     * false. On the data characteristic, values are dispatched only while the band manager is
     * connected. A value that matches no branch, or arrives when the band is not connected,
     * returns false.
     */
    @Override
    public boolean handleCharacteristic(MiBandBluetoothGattCallback callback, BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        if (characteristic.getUuid().equals(mainServiceUuid)) {
            characteristic.getValue();
            if (ByteArrayUtils.startsWithBytes(characteristic.getValue(), tryHeader)) {
                if (characteristic.getValue()[2] != 0) {
                    // The broadcast is limited to this app's own package through setPackage.
                    Intent failIntent = new Intent("hu.sampleapps.mibandage.action.AUTH_RESULT");
                    failIntent.putExtra("com.example.watch.extra.EXTRA_AUTH_RESULT", "com.example.watchapp.action.AUTH_RESULT_ENUM_REQUEST_ERROR");
                    failIntent.setPackage(AppContext.instance.getPackageName());
                    AppContext.instance.sendBroadcast(failIntent);
                    return true;
                }
                return true;
            } else if (ByteArrayUtils.startsWithBytes(characteristic.getValue(), caseHeader)) {
                if (characteristic.getValue()[2] == 0) {
                    callback.authState = 0;
                }
                return true;
            }
        } else if (characteristic.getUuid().equals(authUuid)) {
            // Prefixes are tried in order and the first match wins, so a shorter prefix placed
            // earlier hides any later one that begins with it.
            if (AppContext.instance.getBandManager().isConnected()) {
                byte[] data = characteristic.getValue();
                if (ByteArrayUtils.startsWithBytes(data, emptyPulse)) {
                    AppContext.instance.getBandManager().dispatchData(data, MeasurementType.ACTIVITY);
                    return true;
                }
                if (ByteArrayUtils.startsWithBytes(data, workoutHeader)) {
                    AppContext.instance.getBandManager().dispatchDataAlt(data, MeasurementType.ACTIVITY);
                    return true;
                }
                if (ByteArrayUtils.startsWithBytes(data, emptyWorkout)) {
                    AppContext.instance.getBandManager().dispatchData(data, MeasurementType.ACTIVITY);
                    return true;
                }
                if (ByteArrayUtils.startsWithBytes(data, activityHeader)) {
                    AppContext.instance.getBandManager().dispatchDataAlt(data, MeasurementType.ACTIVITY);
                    return true;
                }
                if (ByteArrayUtils.startsWithBytes(data, emptySleep)) {
                    AppContext.instance.getBandManager().dispatchData(data, MeasurementType.PULSE);
                    return true;
                }
                if (ByteArrayUtils.startsWithBytes(data, heartRateHeader)) {
                    AppContext.instance.getBandManager().dispatchDataAlt(data, MeasurementType.PULSE);
                    return true;
                }
                if (ByteArrayUtils.startsWithBytes(data, emptyHeartRate)) {
                    AppContext.instance.getBandManager().dispatchData(data, MeasurementType.PULSE);
                    return true;
                }
                if (ByteArrayUtils.startsWithBytes(data, pulseHeader)) {
                    AppContext.instance.getBandManager().dispatchDataAlt(data, MeasurementType.PULSE);
                    return true;
                } else if (ByteArrayUtils.startsWithBytes(data, emptyActivity)) {
                    AppContext.instance.getBandManager().dispatchData(data, MeasurementType.SLEEP);
                    return true;
                } else if (ByteArrayUtils.startsWithBytes(data, sleepModeHeader)) {
                    AppContext.instance.getBandManager().dispatchDataAlt(data, MeasurementType.SLEEP);
                    return true;
                } else if (ByteArrayUtils.startsWithBytes(data, notifyHeader)) {
                    AppContext.instance.getBandManager().dispatchData(data, MeasurementType.WORKOUT);
                    return true;
                } else if (ByteArrayUtils.startsWithBytes(data, notifyAllHeader)) {
                    AppContext.instance.getBandManager().dispatchDataAlt(data, MeasurementType.WORKOUT);
                    return true;
                } else if (ByteArrayUtils.startsWithBytes(data, notifyOtherHeader)) {
                    AppContext.instance.getBandManager().dispatchDataAlt(data, MeasurementType.WORKOUT);
                    return true;
                } else if (ByteArrayUtils.startsWithBytes(data, staticHeader)) {
                    AppContext.instance.getBandManager().dispatchDataNull(data, null);
                    return true;
                } else if (ByteArrayUtils.startsWithBytes(data, returnHeader)) {
                    AppContext.instance.getBandManager().dispatchDataAlt(data, MeasurementType.WORKOUT);
                    return true;
                } else if (ByteArrayUtils.startsWithBytes(data, forHeader)) {
                    AppContext.instance.getBandManager().dispatchDataNull(data, null);
                    return true;
                }
                ByteArrayUtils.startsWithBytes(data, newHeader);
            }
        }
        return false;
    }

    @Override
    public boolean isEventEnabled(BandEvent event) {
        return true;
    }

    @Override
    public boolean isEventHandled(BandEvent event) {
        return false;
    }

    @Override
    public boolean isEventQueued(BandEvent event) {
        return false;
    }

    @Override
    public boolean isEventSilent(BandEvent event) {
        return false;
    }

    @Override
    public BandData parseBandData(byte[] bytes) {
        return null;
    }

    @Override
    public Drawable getDrawable(BandEvent event, Drawable drawable) {
        return null;
    }

    @Override
    public String getEventName(BandEvent event) {
        return null;
    }

    @Override
    public int getEventCount(BandEvent event) {
        return 0;
    }

    @Override
    public boolean isNotifyHandled(MiBandBluetoothGattCallback callback, BluetoothGattCharacteristic characteristic) {
        return false;
    }

    @Override
    public void onCharacteristic(BluetoothGattCharacteristic characteristic) {}

    @Override
    public int getVersion(byte[] bytes) {
        return 0;
    }

    @Override
    public int getStatusCode(byte[] bytes) {
        return 0;
    }

    @Override
    public int getZero() {
        return 0;
    }

    /**
     * getScale returns a fixed 0.72 regardless of device or input.
     */
    @Override
    public float getScale() {
        return 0.72f;
    }

    @Override
    public boolean onStartFalse(BandConnection support, boolean b) {
        return false;
    }

    @Override
    public boolean onStopFalse(BandConnection support, boolean b) {
        return false;
    }

    @Override
    public void onStopAll(BandConnection support) {}

    @Override
    public void onStopDevice(BandConnection support) {}

    @Override
    public String getNullName() {
        return null;
    }

    @Override
    public String getNullTag() {
        return null;
    }

    @Override
    public String getNullTitle() {
        return null;
    }

    /**
     * Compares the value the callback last received with the given prefix; a null callback gives
     * false.
     */
    @Override
    public boolean matchCharacteristic(MiBandBluetoothGattCallback callback, byte[] bytes) {
        if(callback != null){
            byte[] characteristicCopy = callback.getOnCharacteristicChangedData();
            return ByteArrayUtils.startsWithBytes(characteristicCopy, bytes);
        }
        return false;
    }

    @Override
    public byte[][][] buildEmptyB(CommandType commandType) {
        return null;
    }

    @Override
    public byte[][][] buildEmptyM(CommandType commandType, boolean b) {
        return null;
    }

    @Override
    public byte[][][] buildEmptyR(CommandType commandType, boolean b) {
        return null;
    }

    /**
     * Folds a three-part alarm text into two parts, writing the result into strings[0] of the
     * caller's array. If the first part is empty and the third is not, the third replaces the
     * first. If all three are non-empty, the first part is cut to getMaxNameLength() - 10
     * characters and joined by "#" to at most 10 characters of the third. Any other case returns
     * the same array unchanged.
     */
    @Override
    public String[] trimAlarmStrings(CommandType commandType, String[] strings) {
      if(strings.length == 3) {
          if (strings[0].isEmpty() && !strings[2].isEmpty()) {
              strings[0] = strings[2];
              return new String[]{strings[0], strings[1]};
          } else if(!strings[0].isEmpty() && !strings[1].isEmpty() && !strings[2].isEmpty()) {
              // With a maximum name length of 32, maxLen is 22, so a 24-character first part keeps
              // 22 characters before the "#".
              int maxLen = config.getMaxNameLength() - 10;
              strings[0] = strings[0].substring(0, Math.min(strings[0].length(), maxLen)) + "#" + strings[2].substring(0, Math.min(strings[2].length(), 10));
              return new String[]{strings[0], strings[1]};
          }
      }
        return strings;
    }

    /**
     * Delegates to encodeTextPayload inherited from BandProtocol.
     */
    @Override
    public byte[] buildTextPayload(int kind, int maxLength, String text) {
        return encodeTextPayload(kind, maxLength, text);
    }

    @Override
    public byte[][][] buildEmptyP(CommandType commandType, androidx.appcompat.widget.x2 value) {
        return null;
    }

    @Override
    public byte[][][] buildEmptyC(CommandType commandType) {
        return null;
    }

    @Override
    public byte[][][] buildEmptyD(CommandType commandType) {
        return null;
    }

    @Override
    public byte[][][] buildEmptyG(CommandType commandType, String s) {
        return null;
    }

    @Override
    public byte[][][] buildEmptyT(CommandType commandType) {
        return null;
    }

    @Override
    public byte[][][] buildEmptyW(CommandType commandType) {
        return null;
    }

    @Override
    public byte[][][] buildEmptyX(CommandType commandType) {
        return null;
    }

    @Override
    public byte[][] buildEmptyPair(CommandType commandType) {
        return null;
    }

    @Override
    public byte[] buildListPayload(ArrayList arrayList, ListPayloadHelper helper, int i, String s) {
        return null;
    }

    /**
     * The three status checks below test prefixes only on the main characteristic: statusPrefixC
     * for isStatusN, A or B for isStatusLM, and D for isStatusO.
     */
    @Override
    public boolean isStatusN(BluetoothGattCharacteristic characteristic) {
        if (characteristic.getUuid().equals(mainServiceUuid)) {
            if (ByteArrayUtils.startsWithBytes(characteristic.getValue(), statusPrefixC)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isStatusLM(BluetoothGattCharacteristic characteristic) {
        if (characteristic.getUuid().equals(mainServiceUuid)) {
            if (ByteArrayUtils.startsWithBytes(characteristic.getValue(), statusPrefixA)
            || ByteArrayUtils.startsWithBytes(characteristic.getValue(), statusPrefixB)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isStatusO(BluetoothGattCharacteristic characteristic) {
        if (characteristic.getUuid().equals(mainServiceUuid)) {
            if (ByteArrayUtils.startsWithBytes(characteristic.getValue(), statusPrefixD)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isFalseChar(BluetoothGattCharacteristic characteristic) {
        return false;
    }

    @Override
    public boolean isFalseCharT(BluetoothGattCharacteristic characteristic) {
        return false;
    }

    @Override
    public boolean isFalseCharQ(BluetoothGattCharacteristic characteristic) {
        return false;
    }

    @Override
    public boolean isVolatileMatch(MiBandBluetoothGattCallback callback, BluetoothGattCharacteristic characteristic) {
        return characteristic.getUuid().equals(mainServiceUuid) && ByteArrayUtils.startsWithBytes(characteristic.getValue(), sleepHeader);
    }

    @Override
    public boolean isFalseCharU(BluetoothGattCharacteristic characteristic) {
        return false;
    }

    @Override
    public boolean isNotifyFalse(MiBandBluetoothGattCallback callback, BluetoothGattCharacteristic characteristic) {
        return false;
    }

    /**
     * Picks the preference key that matches the device's primary service and reads it with a
     * default of false. An unknown service or any exception also gives false. isAuthEnabled below
     * uses the same lookup and returns the same answer.
     */
    @Override
    public boolean isAuthSupported() {
        try {
            if (DeviceCapabilities.MAIN_SERVICE_UUID.equals(config.getPrimaryService())) {
                return PrefsAccessor.readBoolPref(mainServicePrefKey, false);
            } else if (DeviceCapabilities.ALARM_SERVICE_UUID.equals(config.getPrimaryService())) {
                return PrefsAccessor.readBoolPref(alarmServicePrefKey, false);
            } else if (DeviceCapabilities.AUTH_SERVICE_UUID.equals(config.getPrimaryService())) {
                return PrefsAccessor.readBoolPref(authServicePrefKey, false);
            }
        } catch (Exception e) {}
        return false;
    }

    @Override
    public boolean isAuthEnabled() {
        try {
            if (DeviceCapabilities.MAIN_SERVICE_UUID.equals(config.getPrimaryService())) {
                return PrefsAccessor.readBoolPref(mainServicePrefKey, false);
            } else if (DeviceCapabilities.ALARM_SERVICE_UUID.equals(config.getPrimaryService())) {
                return PrefsAccessor.readBoolPref(alarmServicePrefKey, false);
            } else if (DeviceCapabilities.AUTH_SERVICE_UUID.equals(config.getPrimaryService())) {
                return PrefsAccessor.readBoolPref(authServicePrefKey, false);
            }
        } catch (Exception e) {}
        return false;
    }

    /**
     * The ack checks compare the whole value with Arrays.equals, not as a prefix, and only on the
     * main characteristic.
     */
    @Override
    public boolean isAckI(BluetoothGattCharacteristic characteristic) {
        if (characteristic.getUuid().equals(mainServiceUuid)) {
            return Arrays.equals(characteristic.getValue(), sleepAck);
        } else {
            return false;
        }
    }

    @Override
    public boolean isAckJ(BluetoothGattCharacteristic characteristic) {
        if (characteristic.getUuid().equals(mainServiceUuid)) {
            return Arrays.equals(characteristic.getValue(), heartRateAck);
        } else {
            return false;
        }
    }

    @Override
    public boolean isAckH(BluetoothGattCharacteristic characteristic) {
        if (characteristic.getUuid().equals(mainServiceUuid)) {
            return Arrays.equals(characteristic.getValue(), emptyAck);
        } else {
            return false;
        }
    }

    @Override
    public boolean isAlwaysFalse() {
        return false;
    }

    /**
     * Returns the same array that isAckJ compares against.
     */
    @Override
    public byte[] getWorkoutAck() {
        return heartRateAck;
    }

    @Override
    public boolean acceptAlways(BandConnection support, CommandType commandType, byte[] bytes) {
        return true;
    }

    @Override
    public UUID getPrimaryUuid() {
        return mainServiceUuid;
    }

    /**
     * Every measurement type maps to the one data characteristic.
     */
    @Override
    public UUID getUuidFor(MeasurementType type) {
        return authUuid;
    }

}
