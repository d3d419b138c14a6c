/*
 * Downloads stored measurement history from a connected device and turns the raw bytes into
 * database entities for activity, workouts, pulse, sleep, blood oxygen and blood pressure.
 * canStart runs first: it creates the packet codec and calendar and reads feature flags from the
 * firmware string. buildStartPackets then builds the request. processInitData takes the total byte
 * count, allocates a buffer of that size and creates the target list. onDataPacket appends each
 * packet to the buffer and, once the byte count reaches the total, parses the 8-byte-header blocks
 * for the current fetch type. isValid sends a one-byte response and reports whether every
 * announced byte arrived, and onReset clears the codec and calendar.
 */
package app.device;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.Com1_2;
import androidx.media3.exoplayer.hls.con_2;

import app.sort.SortComparator;
import dial.FirmwareVersion;
import util.ListUtils;

import hu.selronia.tibowa.db.ActivityEntity;
import hu.selronia.tibowa.db.ActivityType;
import hu.selronia.tibowa.db.BloodOxygenEntity;
import hu.selronia.tibowa.db.BloodPressureEntity;
import hu.selronia.tibowa.db.PulseEntity;
import hu.selronia.tibowa.db.SleepEntity;
import hu.selronia.tibowa.db.SleepStage;
import hu.selronia.tibowa.db.SleepValueEntity;
import hu.selronia.tibowa.db.WorkoutEntity;
import hu.selronia.tibowa.db.WorkoutValueEntity;

import com.google.common.collect.Lists;

import java.time.Duration;
import java.time.LocalTime;

import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Counters, the byte buffer, fetch times, the fetch type and the pending entity lists are not
 * declared here and come from the parent class. Every method below reads or writes that shared
 * state, so the order canStart, processInitData, onDataPacket, isValid must hold for one fetch.
 */
public final class DataFetcher extends FetchServiceHelperAbstract {
   /**
    * Set by canStart from session.createCodec() and used only by isValid to send the response
    * packet. onReset sets it to null, so isValid needs a fresh canStart after a reset.
    */
   public PacketCodec codec2;
   /**
    * Passed to PacketCodec.parseTime for every block header and to parseMeasuredTime for every
    * measured record. canStart creates it and onReset drops it, so parsing needs canStart first.
    */
   public GregorianCalendar calendar;
   /**
    * When set, each activity record is 6 bytes (steps, distance, calories) instead of 2 (steps
    * only). Each workout record is 13 bytes instead of 12.
    */
   public boolean hasExtraFields;
   /**
    * Workout heart rate is read from byte 12 only when this is set and the record is 13 bytes
    * long. In every other case it is stored as 0.
    */
   public boolean hasHeartRate;
   /**
    * When set, a workout block with records first skips a length-prefixed run of bytes (state 1).
    * Otherwise it goes straight to the records (state 3).
    */
   public boolean hasStepCount;
   /**
    * When set, each sleep record is 5 bytes with its own time in bytes 0-3 and the stage in byte
    * 4. When clear, it is a single stage byte whose time advances by the header interval. A block
    * count of 0 or 1 also marks that block's values invalid.
    */
   public boolean hasExtendedSleep;
   /**
    * Widens the accepted sleep stage bytes from 0-3 to 0-4, so that 4 can reach sleepStageOf and
    * become REM.
    */
   public boolean hasDeepSleep;
   /**
    * Makes each measured blood pressure record 7 bytes instead of 6. Only bytes 0-5 are read from
    * the record.
    */
   public boolean hasPulseInBp;

   /**
    * Maps 1 to DEEP, 2 to LIGHT, 4 to REM, and 0, 3 and every other value to AWAKE. Callers check
    * the byte range first and pass null for bytes outside it, so a byte such as 7 becomes null
    * there rather than AWAKE here.
    */
   public static SleepStage sleepStageOf(int value) {
      if (value != 0) {
         if (value != 1) {
            if (value != 2) {
               if (value != 3) {
                  return value != 4 ? SleepStage.AWAKE : SleepStage.REM;
               }
               return SleepStage.AWAKE;
            }
            return SleepStage.LIGHT;
         }
         return SleepStage.DEEP;
      }
      return SleepStage.AWAKE;
   }

   /**
    * Works in two steps. The first switch folds the device code into an index from 0 to 50, and
    * some codes share an index (5 and 153 both give 1). The second switch maps the index to an
    * ActivityType, and several indices share a type. For example, 9 gives index 2 and TREADMILL,
    * while 61 gives 13 and SPINNING.
    */
   public static ActivityType workoutTypeOf(int type) {
      // Starts at -1 so that a code missing from the first switch falls through to the default
      // branch of the second and yields UNKNOWN.
      byte index = -1;
      switch (type) {
         case 1:
            index = 0;
            break;
         case 5:
         case 153:
            index = 1;
            break;
         case 9:
         case 37:
         case 93:
         case 409:
            index = 2;
            break;
         case 13:
            index = 3;
            break;
         case 17:
         case 133:
            index = 4;
            break;
         case 21:
            index = 5;
            break;
         case 25:
            index = 6;
            break;
         case 29:
            index = 7;
            break;
         case 33:
            index = 8;
            break;
         case 41:
            index = 9;
            break;
         case 45:
            index = 10;
            break;
         case 49:
            index = 11;
            break;
         case 53:
         case 141:
            index = 12;
            break;
         case 61:
            index = 13;
            break;
         case 65:
            index = 14;
            break;
         case 69:
            index = 15;
            break;
         case 73:
            index = 16;
            break;
         case 77:
            index = 17;
            break;
         case 81:
            index = 18;
            break;
         case 85:
            index = 19;
            break;
         case 89:
            index = 20;
            break;
         case 97:
            index = 21;
            break;
         case 105:
            index = 22;
            break;
         case 113:
            index = 23;
            break;
         case 117:
            index = 24;
            break;
         case 121:
            index = 25;
            break;
         case 125:
            index = 26;
            break;
         case 145:
            index = 27;
            break;
         case 169:
            index = 28;
            break;
         case 173:
            index = 29;
            break;
         case 177:
            index = 30;
            break;
         case 181:
            index = 31;
            break;
         case 185:
            index = 32;
            break;
         case 189:
            index = 33;
            break;
         case 193:
         case 197:
            index = 34;
            break;
         case 201:
         case 205:
            index = 35;
            break;
         case 229:
            index = 36;
            break;
         case 241:
            index = 37;
            break;
         case 253:
            index = 38;
            break;
         case 257:
            index = 39;
            break;
         case 261:
            index = 40;
            break;
         case 273:
            index = 41;
            break;
         case 285:
         case 289:
            index = 42;
            break;
         case 293:
            index = 43;
            break;
         case 313:
            index = 44;
            break;
         case 321:
            index = 45;
            break;
         case 325:
            index = 46;
            break;
         case 329:
            index = 47;
            break;
         case 333:
            index = 48;
            break;
         case 397:
            index = 49;
            break;
         case 449:
            index = 50;
            break;
      }

      // Several indices collapse into one type here. For example, code 65 gives index 14 and
      // TRAINING, and so do 109-free codes such as 145 (index 27) and 169 (index 28). Code 93
      // shares index 2, and with it TREADMILL, with code 9.
      switch (index) {
         case 0:
            return ActivityType.OUTDOOR_CYCLING;
         case 1:
            return ActivityType.OUTDOOR_RUNNING;
         case 2:
            return ActivityType.TREADMILL;
         case 3:
            return ActivityType.WALKING;
         case 4:
            return ActivityType.HIKING;
         case 5:
            return ActivityType.BASKETBALL;
         case 6:
            return ActivityType.SWIMMING;
         case 7:
            return ActivityType.BADMINTON;
         case 8:
            return ActivityType.FOOTBALL;
         case 9:
            return ActivityType.YOGA;
         case 10:
            return ActivityType.TABLE_TENNIS;
         case 11:
            return ActivityType.JUMP_ROPE;
         case 12:
            return ActivityType.ROWING;
         case 13:
         case 21:
            return ActivityType.SPINNING;
         case 14:
         case 20:
         case 27:
         case 28:
         case 30:
         case 31:
         case 32:
         case 37:
            return ActivityType.TRAINING;
         case 15:
            return ActivityType.TENNIS;
         case 16:
            return ActivityType.BASEBALL;
         case 17:
         case 41:
            return ActivityType.RUGBY;
         case 18:
            return ActivityType.CRICKET;
         case 19:
         case 29:
         case 33:
         case 38:
         case 39:
         case 46:
         case 47:
            return ActivityType.GYMNASTICS;
         case 22:
         case 34:
         case 50:
            return ActivityType.DANCE;
         case 23:
            return ActivityType.GOLF;
         case 24:
            return ActivityType.JUMPING_JACK;
         case 25:
            return ActivityType.SIT_UP;
         case 26:
            return ActivityType.VOLLEYBALL;
         case 36:
            return ActivityType.FISHING;
         case 35:
         case 40:
         case 42:
         case 44:
         case 45:
            return ActivityType.COMBAT_SPORT;
         case 43:
         case 48:
            return ActivityType.MARTIAL_ARTS;
         case 49:
            return ActivityType.SKATEBOARDING;
         // Covers index -1 and any index without a case. When onDataPacket gets UNKNOWN for a
         // workout, it logs an analytics event but still stores the workout.
         default:
            return ActivityType.UNKNOWN;
      }
   }


   @Override
   public final void onReset() {
      // Only the codec and calendar are cleared; the feature flags, buffer and counters keep their
      // values. A new fetch must go through canStart again before isValid or parsing can use these
      // two fields.
      this.codec2 = null;
      this.calendar = null;
   }

   @Override
   public final boolean isValid(byte[] data) {
      // Taken from the first four bytes of the incoming data with Com1_2.interface_. It is then
      // compared against both byte counters.
      int received = Com1_2.interface_(data, 0, 4, true);
      // True only when all three values agree. For example, with fetchTotal 120 and fetchCounter
      // 120, data carrying 120 gives true, but data carrying 100 gives false.
      boolean complete = this.fetchCounter == this.fetchTotal && this.fetchCounter == received;

      // The response byte is 0 only for a complete transfer. Each check below can only raise it to
      // 1, never lower it back to 0.
      byte response = complete ? (byte) 0 : (byte) 1;
      // A sleep fetch answers 1 whenever the local hour is before 12, even when the bytes are
      // complete.
      if (this.fetchType == MeasurementType.SLEEP && LocalTime.now().getHour() < 12) {
         response = 1;
      }

      AppState appState = ByteArrayUtils.NUL_SEQUENCE;
      // Forces 1 when settings exist, are not linked, and the device is connected. With null
      // settings this check is skipped.
      if (appState.settings != null && !appState.settings.linked && MiBandSupport.isConnected()) {
         response = 1;
      }

      // With logging on, the response byte is always 1.
      if (this.logEnabled) {
         response = 1;
      }

      // Wraps the single response byte with SEED_A and SEED_B, adds its checksum and sends it as
      // WRITE_RESPONSE. The send goes through codec2, which must not be null here.
      byte[] packet = PacketCodec.buildPacket(PacketCodec.SEED_A, PacketCodec.SEED_B, new byte[]{response});
      byte[] checksum = PacketCodec.packetChecksum(packet);
      this.codec2.sendPacket(this.codec, true, CommandType.WRITE_RESPONSE, packet, checksum);
      // The return value follows only the byte comparison, not the response byte sent. A complete
      // sleep fetch before noon therefore returns true while answering 1.
      return complete;
   }

   @Override
   public final boolean canStart() {
      // Any exception during setup, whether from createCodec, FirmwareVersion or isBitSet, makes
      // this return false. Fields assigned before the failure keep their new values.
      try {
         this.codec2 = this.session.createCodec();
         this.calendar = new GregorianCalendar();
         // The flags are read fresh from the firmware string on each start. onDataPacket picks
         // record sizes from them, so they must be set before the first data packet.
         FirmwareVersion firmwareVersion = new FirmwareVersion(this.preferences.getFirmware());
         this.hasExtraFields = firmwareVersion.isBitSet(259);
         this.hasHeartRate = firmwareVersion.isBitSet(9);
         this.hasStepCount = firmwareVersion.isBitSet(24);
         this.hasExtendedSleep = firmwareVersion.isBitSet(268);
         this.hasDeepSleep = firmwareVersion.isBitSet(523);
         this.hasPulseInBp = firmwareVersion.isBitSet(21);
         return true;
      } catch (Exception e) {
         return false;
      }
   }

    @Override
    public final byte[][][] buildStartPackets(CommandType commandType) {
        // Every fetch type that onDataPacket parses gets the same pair: a request built from
        // SEED_A, SEED_C and the command bytes for this session, followed by its checksum.
        byte[][] packets;
        switch (this.fetchType) {
            case ACTIVITY:
            case WORKOUT:
            case PULSE:
            case SLEEP:
            case BLOOD_OXYGEN:
            case BLOOD_PRESSURE:
            case PULSE_MEASURED:
            case BLOOD_OXYGEN_MEASURED:
            case BLOOD_PRESSURE_MEASURED:
                byte[] request = PacketCodec.buildPacket(PacketCodec.SEED_A, PacketCodec.SEED_C, commandType.getCommandBytes(this.session));
                packets = new byte[2][];
                packets[0] = request;
                packets[1] = PacketCodec.packetChecksum(request);
                break;
            default:
                // Fetch types without a case leave the inner array null.
                packets = null;
                break;
        }
        // The outer array always holds exactly one element: the two-packet pair, or null for types
        // without a case.
        return new byte[][][]{packets};
    }

   @Override
   public final byte[][] buildCancelPackets(CommandType commandType) {
      // This fetcher sends no cancel packets and returns null in every case.
      return null;
   }

    // Each block starts with an 8 byte header: record count, start time and interval in minutes.
    @Override
    public final void onDataPacket(byte[] data) {
        // A packet is ignored when it is null or empty, or when no buffer was allocated. The
        // counter is raised before the dataEndReceived check, so isValid sees bytes that arrived
        // even when they are no longer buffered.
        if (data != null && data.length > 0 && this.buffer != null) {
            this.fetchCounter += data.length;
            // Once dataEndReceived is set, packets are counted but neither buffered nor reported
            // through sendStatus.
            if (!this.dataEndReceived) {
                try {
                // Each case buffers a packet only while its target list is still empty. After a
                // parse has added entries, later packets are counted but not stored, so one fetch
                // parses at most once per list.
                switch (getFetchType()) {
                    case ACTIVITY: {
                        // Activity records are added to pendingEntries0. processInitData must have
                        // created it, or the whole case is skipped.
                        if (this.pendingEntries0 != null && this.pendingEntries0.isEmpty()) {
                            this.buffer.put(data);
                            // Parsing waits until the announced byte total has arrived. The buffer
                            // holds exactly fetchTotal bytes, so an extra byte throws
                            // BufferOverflowException, which the catch below absorbs.
                            if (this.fetchCounter == this.fetchTotal) {
                                ((Buffer) this.buffer).flip();
                                int count = 0;
                                int interval = 0;
                                // The parse alternates between header and records. A header sets
                                // count, time and interval, the next pass reads count records, and
                                // then it expects a header again.
                                boolean readHeader = true;
                                while (this.buffer.hasRemaining()) {
                                    if (!readHeader) {
                                        for (int index = 0; index < count; index++) {
                                            // Steps form a big-endian 16-bit value, and masking
                                            // with 0xff keeps each byte unsigned. For example,
                                            // bytes 0x01 and 0x2C give 256 + 44 = 300.
                                            int steps = ((this.buffer.get() & 0xff) << 8) | (this.buffer.get() & 0xff);
                                            int distance;
                                            int calories;
                                            if (this.hasExtraFields) {
                                                // The raw distance is divided by 100 with integer
                                                // division, so 1234 is stored as 12 and anything
                                                // below 100 as 0.
                                                distance = (((this.buffer.get() & 0xff) << 8) | (this.buffer.get() & 0xff)) / 100;
                                                calories = ((this.buffer.get() & 0xff) << 8) | (this.buffer.get() & 0xff);
                                            } else {
                                                distance = 0;
                                                calories = 0;
                                            }
                                            // Only step counts from 1 to 2999 with a time in the
                                            // past are kept. Skipped records still advance the
                                            // clock below, so later records keep their own time
                                            // slots.
                                            if (steps > 0 && steps < 3000 && this.fetchEndTime.getTimeInMillis() < System.currentTimeMillis()) {
                                                // Calendar fields 1, 3, 2, 5, 11 and 12 are YEAR,
                                                // WEEK_OF_YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY and
                                                // MINUTE. MONTH is 0-based, hence the +1.
                                                ActivityEntity activityEntity = new ActivityEntity(this.fetchEndTime.getTimeInMillis(), this.fetchEndTime.get(1), this.fetchEndTime.get(3), this.fetchEndTime.get(2) + 1, this.fetchEndTime.get(5), this.fetchEndTime.get(11), this.fetchEndTime.get(12), steps, distance, calories);
                                                this.pendingEntries0.add(activityEntity);
                                            }
                                            // Field 14 is MILLISECOND, so adding interval moves
                                            // the record time forward by the header interval. For
                                            // example, a header interval of 15 gives 900000 ms, or
                                            // 15 minutes per record.
                                            this.fetchEndTime.add(14, interval);
                                        }
                                        readHeader = true;
                                        continue;
                                    }
                                    byte[] header = new byte[8];
                                    this.buffer.get(header);
                                    // Header bytes 0-1 hold the record count, parseTime reads the
                                    // start time from offset 2, and bytes 6-7 hold the interval in
                                    // minutes.
                                    count = ((header[0] & 0xff) << 8) | (header[1] & 0xff);
                                    this.fetchEndTime = PacketCodec.parseTime(header, 2, this.calendar);
                                    // Converts minutes to milliseconds. For example, header bytes
                                    // 0x00 and 0x05 give 5 × 60000 = 300000 ms.
                                    interval = (((header[6] & 0xff) << 8) | (header[7] & 0xff)) * 60000;
                                    // A count of 65535 (both bytes 0xFF) stops the parse, and any
                                    // bytes after it are ignored.
                                    if (count == 65535) {
                                        break;
                                    }
                                    // With count 0 the parser stays in header mode, so the next 8
                                    // bytes are read as another header.
                                    if (count > 0) {
                                        readHeader = false;
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case WORKOUT: {
                        // Workout values go into pendingEntries5. processInitData must have
                        // created it first.
                        if (this.pendingEntries5 != null && this.pendingEntries5.isEmpty()) {
                            this.buffer.put(data);
                            if (this.fetchCounter == this.fetchTotal) {
                                ((Buffer) this.buffer).flip();
                                // state 0 reads a header, state 1 skips a length-prefixed byte
                                // run, and state 3 reads count records, fills the workout and
                                // returns to 0.
                                int state = 0;
                                int heartRateMax = 0;
                                int heartRateSum = 0;
                                int steps = 0;
                                int distance = 0;
                                int calories = 0;
                                // Starts at 255, the largest unsigned byte, so any reading lowers
                                // it. A block whose readings are all 0 gets a minimum of 0.
                                int heartRateMin = 255;
                                int count = 0;
                                WorkoutEntity workoutEntity = null;
                                while (this.buffer.hasRemaining()) {
                                    if (state != 0) {
                                        if (state == 1) {
                                            // The first byte gives the length of the run to skip,
                                            // read as unsigned. For example, a byte of 4 skips the
                                            // next 4 bytes, after which records follow.
                                            byte[] skipped = new byte[this.buffer.get() & 0xff];
                                            this.buffer.get(skipped);
                                            state = 3;
                                            continue;
                                        }
                                        if (state == 2) {
                                            continue;
                                        }
                                        // type is overwritten by each record, so the block's
                                        // workout type comes from its last record.
                                        int type = -1;
                                        int index = 0;
                                        int previousTime = 0;
                                        // The totals are reset for each block, so every
                                        // WorkoutEntity gets only its own block's sums.
                                        steps = distance = calories = heartRateMax = heartRateSum = 0;
                                        heartRateMin = 255;
                                        while (index < count) {
                                            // Record layout: bytes 0-1 hold the type, 2-3 a
                                            // running time in seconds, 4-5 steps, 6-7 distance
                                            // (divided by 100) and 8-9 calories. Byte 12, when
                                            // present, holds the heart rate.
                                            byte[] record = new byte[this.hasExtraFields ? 13 : 12];
                                            this.buffer.get(record);
                                            type = Com1_2.interface_(record, 0, 2, true);
                                            int time = Com1_2.interface_(record, 2, 2, true) * 1000;
                                            int recordSteps = Com1_2.interface_(record, 4, 2, true);
                                            int recordDistance = Com1_2.interface_(record, 6, 2, true) / 100;
                                            int recordCalories = Com1_2.interface_(record, 8, 2, true);
                                            int heartRate;
                                            if (this.hasHeartRate && record.length > 12) {
                                                heartRate = record[12] & 0xff;
                                            } else {
                                                heartRate = 0;
                                            }
                                            // The time field is cumulative, so each duration is
                                            // its difference from the previous record. For
                                            // example, times of 60 s and 180 s give durations of
                                            // 60000 ms and 120000 ms.
                                            int duration = time - previousTime;
                                            // Every record becomes a HEART_RATE value linked to
                                            // this block's workoutEntity and stamped with the
                                            // record's start time. This happens even when the
                                            // heart rate is 0.
                                            WorkoutValueEntity workoutValueEntity = new WorkoutValueEntity(workoutEntity, this.fetchEndTime.getTimeInMillis(), this.fetchEndTime.get(1), this.fetchEndTime.get(3), this.fetchEndTime.get(2) + 1, this.fetchEndTime.get(5), this.fetchEndTime.get(11), this.fetchEndTime.get(12), hu.selronia.tibowa.db.MeasurementType.HEART_RATE, heartRate, duration);
                                            this.pendingEntries5.add(workoutValueEntity);
                                            steps += recordSteps;
                                            distance += recordDistance;
                                            calories += recordCalories;
                                            // A heart rate of 0 still counts toward the minimum
                                            // and the sum, so missing readings pull both down.
                                            if (heartRate < heartRateMin) {
                                                heartRateMin = heartRate;
                                            }
                                            if (heartRate > heartRateMax) {
                                                heartRateMax = heartRate;
                                            }
                                            heartRateSum += heartRate;
                                            // Advancing by the duration places the next record at
                                            // its own start. After the last record, fetchEndTime
                                            // holds the workout end.
                                            this.fetchEndTime.add(14, duration);
                                            index++;
                                            previousTime = time;
                                        }
                                        ActivityType workoutType = workoutTypeOf(type);
                                        // An unmapped type code is reported as an analytics event
                                        // with the raw code. The workout is still stored with the
                                        // UNKNOWN type.
                                        if (workoutType == ActivityType.UNKNOWN) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("item_id", "type: " + type + ", workoutType: " + workoutType);
                                            bundle.putString("content_type", "fetch.workout");
                                            AppState.getAppContext().logEvent(bundle, "select_content");
                                        }
                                        workoutEntity.type = workoutType.name();
                                        // The end time is the header start plus the sum of all
                                        // record durations.
                                        workoutEntity.timeEnd = this.fetchEndTime.getTimeInMillis();
                                        workoutEntity.step = steps;
                                        workoutEntity.distance = distance;
                                        workoutEntity.calorie = calories;
                                        workoutEntity.heartRateMin = heartRateMin;
                                        workoutEntity.heartRateMax = heartRateMax;
                                        workoutEntity.heartRateAvg = count > 0 ? Math.round(heartRateSum / count) : 0;
                                        state = 0;
                                        continue;
                                    }
                                    byte[] header = new byte[8];
                                    this.buffer.get(header);
                                    count = ((header[0] & 0xff) << 8) | (header[1] & 0xff);
                                    this.fetchEndTime = PacketCodec.parseTime(header, 2, this.calendar);
                                    // A copy is taken so the block's start stays fixed while
                                    // fetchEndTime advances through the records.
                                    this.fetchStartTime = (Calendar) this.fetchEndTime.clone();
                                    Calendar day = (Calendar) this.fetchStartTime.clone();
                                    con_2.static_(day, 11, 11, 12, 12);
                                    // Fields 13 and 14 are SECOND and MILLISECOND; both are set to
                                    // their smallest allowed values.
                                    day.set(13, day.getActualMinimum(13));
                                    day.set(14, day.getActualMinimum(14));
                                    // Created with type UNKNOWN and zero totals, with start and
                                    // end both at the header time. State 3 fills in the real
                                    // values after the records.
                                    workoutEntity = new WorkoutEntity(day.getTimeInMillis(), day.get(1), day.get(3), day.get(2) + 1, day.get(5), this.fetchStartTime.getTimeInMillis(), this.fetchStartTime.getTimeInMillis(), ActivityType.UNKNOWN, 0, 0, 0, 0, 0, 0);
                                    if (count == 65535) {
                                        break;
                                    }
                                    if (count > 0) {
                                        // Blocks with records skip the length-prefixed run first
                                        // only when the firmware flag is set. Otherwise they go
                                        // straight to reading records.
                                        state = this.hasStepCount ? 1 : 3;
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case PULSE: {
                        // Interval pulse values go into pendingEntries1, which is also used by
                        // PULSE_MEASURED.
                        if (this.pendingEntries1 != null && this.pendingEntries1.isEmpty()) {
                            this.buffer.put(data);
                            if (this.fetchCounter == this.fetchTotal) {
                                ((Buffer) this.buffer).flip();
                                boolean readHeader = true;
                                int count = 0;
                                int interval = 0;
                                while (this.buffer.hasRemaining()) {
                                    if (!readHeader) {
                                        for (int index = 0; index < count; index++) {
                                            // Each record is a single unsigned byte. A value of 0
                                            // is dropped, but it still advances the clock.
                                            int pulse = this.buffer.get() & 0xff;
                                            if (pulse > 0 && this.fetchEndTime.getTimeInMillis() < System.currentTimeMillis()) {
                                                // The final argument is true here and false in the
                                                // measured pulse case.
                                                PulseEntity pulseEntity = new PulseEntity(this.fetchEndTime.getTimeInMillis(), this.fetchEndTime.get(1), this.fetchEndTime.get(3), this.fetchEndTime.get(2) + 1, this.fetchEndTime.get(5), this.fetchEndTime.get(11), this.fetchEndTime.get(12), pulse, true);
                                                this.pendingEntries1.add(pulseEntity);
                                            }
                                            this.fetchEndTime.add(14, interval);
                                        }
                                        readHeader = true;
                                        continue;
                                    }
                                    // Reads the next byte through the backing array without moving
                                    // the position. The buffer comes from ByteBuffer.allocate, so
                                    // position and array index coincide.
                                    int next = this.buffer.array()[this.buffer.position()] & 0xff;
                                    // bytes that cannot start a header are skipped
                                    if (next > 30) {
                                        // Consumes the skipped byte, so the next pass checks the
                                        // following byte.
                                        this.buffer.get();
                                        continue;
                                    }
                                    byte[] header = new byte[8];
                                    this.buffer.get(header);
                                    count = ((header[0] & 0xff) << 8) | (header[1] & 0xff);
                                    this.fetchEndTime = PacketCodec.parseTime(header, 2, this.calendar);
                                    interval = (((header[6] & 0xff) << 8) | (header[7] & 0xff)) * 60000;
                                    if (count == 65535) {
                                        break;
                                    }
                                    if (count > 0) {
                                        readHeader = false;
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case SLEEP: {
                        // Sleep values go into sleepEntries. The list is rebuilt once the parse
                        // ends, so the isEmpty guard also blocks a second parse.
                        if (this.sleepEntries != null && this.sleepEntries.isEmpty()) {
                            this.buffer.put(data);
                            if (this.logEnabled) {
                                Log.i("", "FetchServiceHelperFC.onDataWatch() onDataEnd: " + this.dataEndReceived + ", all data: " + (this.fetchCounter == this.fetchTotal));
                            }
                            if (this.fetchCounter == this.fetchTotal) {
                                if (this.logEnabled) {
                                    Log.i("", "FetchServiceHelperFC.onDataWatch() bytes: " + MiBandSupport.bytesToHexList(this.buffer.array()));
                                    Log.i("", "FetchServiceHelperFC.onDataWatch() bytes: " + MiBandSupport.bytesToDisplayString(this.buffer.array()));
                                }
                                ((Buffer) this.buffer).flip();
                                boolean readHeader = true;
                                int count = 0;
                                // Numbers each new SleepEntity from 0 and is passed as its first
                                // constructor argument.
                                int sleepIndex = 0;
                                boolean continued = false;
                                int interval = 0;
                                SleepEntity sleepEntity = null;
                                while (this.buffer.hasRemaining()) {
                                    if (readHeader) {
                                        byte[] header = new byte[8];
                                        this.buffer.get(header);
                                        count = ((header[0] & 0xff) << 8) | (header[1] & 0xff);
                                        // Marks a block whose count is 0 or 1 as invalid when the
                                        // extended sleep format is on. This flag only affects the
                                        // logging in the header branch.
                                        boolean valid = !(this.hasExtendedSleep && count <= 1);
                                        this.fetchEndTime = PacketCodec.parseTime(header, 2, this.calendar);
                                        // A block counts as continued when its start time equals
                                        // the time of the last stored value. Its values are then
                                        // attached to the previous SleepEntity instead of a new
                                        // one.
                                        continued = !this.sleepEntries.isEmpty() && ((SleepValueEntity) ListUtils.getFromEnd(1, this.sleepEntries)).getTime() == this.fetchEndTime.getTimeInMillis();
                                        int intervalMinutes = ((header[6] & 0xff) << 8) | (header[7] & 0xff);
                                        interval = intervalMinutes * 60000;
                                        this.fetchStartTime = (Calendar) this.fetchEndTime.clone();
                                        // A copy of the block time, passed through con_2.static_
                                        // for hour/minute and for second/millisecond, becomes the
                                        // SleepEntity's day value.
                                        Calendar day = (Calendar) this.fetchEndTime.clone();
                                        con_2.static_(day, 11, 11, 12, 12);
                                        con_2.static_(day, 13, 13, 14, 14);
                                        // A new SleepEntity is made for a non-continued block, or
                                        // when none exists yet. Its start and end are both the
                                        // header time.
                                        if (!continued || sleepEntity == null) {
                                            sleepEntity = new SleepEntity((long) sleepIndex, day.getTimeInMillis(), day.get(1), day.get(3), day.get(2) + 1, day.get(5), this.fetchStartTime.getTimeInMillis(), this.fetchEndTime.getTimeInMillis());
                                            sleepIndex++;
                                        }
                                        if (this.logEnabled) {
                                            if (continued) {
                                                Log.w("", "FetchServiceHelperFC.onDataWatch() head  - isContinued: " + continued);
                                            }
                                            if (valid) {
                                                Log.i("", new StringBuilder().append("FetchServiceHelperFC.onDataWatch() head  - counter: ").append(count).append(", intervallTemp: ").append(intervalMinutes).append(", interval: ").append(interval).append(", time: ").append(String.format("", this.fetchStartTime)).toString());
                                                Log.i("", "FetchServiceHelperFC.onDataWatch() head  - entity - time: " + String.format("", this.fetchEndTime) + ", " + sleepEntity);
                                            } else {
                                                Log.e("", new StringBuilder().append("FetchServiceHelperFC.onDataWatch() ERROR head  - counter: ").append(count).append(", intervallTemp: ").append(intervalMinutes).append(", interval: ").append(interval).append(", time: ").append(String.format("", this.fetchStartTime)).toString());
                                                Log.e("", "FetchServiceHelperFC.onDataWatch() ERROR head  - entity - time: " + String.format("", this.fetchEndTime) + ", " + sleepEntity);
                                            }
                                        }
                                        // Unlike the other fetch types, a count of 65535 does not
                                        // stop the sleep parse. It is only logged, and the record
                                        // loop then runs with that count.
                                        if (count == 65535) {
                                            if (this.logEnabled) {
                                                Log.e("", "FetchServiceHelperFC.onDataWatch() head  - hibas counter position: " + this.buffer.position());
                                            }
                                        } else if (count <= 0) {
                                            // With a count of 0, readHeader stays true, so the
                                            // next 8 bytes are read as another header.
                                            continue;
                                        }
                                        readHeader = false;
                                        continue;
                                    }
                                    // Recomputed per block. Once a record clears it, it stays
                                    // false for the rest of the block, because nothing inside the
                                    // loop sets it back.
                                    boolean valid = !(this.hasExtendedSleep && count <= 1);
                                    int index = 0;
                                    while (index < count) {
                                        byte[] record = new byte[this.hasExtendedSleep ? 5 : 1];
                                        this.buffer.get(record);
                                        int stageByte;
                                        SleepStage stage;
                                        if (this.hasExtendedSleep) {
                                            // Extended records carry their own time in bytes 0-3,
                                            // so fetchEndTime comes from each record rather than
                                            // from the header interval.
                                            this.fetchEndTime = PacketCodec.parseTime(record, 0, this.calendar);
                                            stageByte = record[4] & 0xff;
                                            if (this.hasDeepSleep) {
                                                // Bytes outside the accepted range give null. A null
                                                // stage marks the value invalid and keeps it from
                                                // being stored.
                                                stage = stageByte >= 0 && stageByte < 5 ? sleepStageOf(stageByte) : null;
                                            } else {
                                                stage = stageByte >= 0 && stageByte < 4 ? sleepStageOf(stageByte) : null;
                                            }
                                        } else {
                                            stageByte = record[0] & 0xff;
                                            if (this.hasDeepSleep) {
                                                stage = stageByte >= 0 && stageByte < 5 ? sleepStageOf(stageByte) : null;
                                            } else {
                                                stage = stageByte >= 0 && stageByte < 4 ? sleepStageOf(stageByte) : null;
                                            }
                                        }
                                        // Invalidates the block when its first value continues a
                                        // sleep, is AWAKE, and lies more than 30 minutes (1800000
                                        // ms) after the last stored value. Since valid is not
                                        // reset, the block's later values are dropped too.
                                        if (index == 0 && continued && !this.sleepEntries.isEmpty() && stage == SleepStage.AWAKE && this.fetchEndTime.getTimeInMillis() - ((SleepValueEntity) ListUtils.getFromEnd(1, this.sleepEntries)).getTime() > 1800000L) {
                                            if (this.logEnabled) {
                                                Log.e("", "FetchServiceHelperFC.onDataWatch() ERROR value - AWAKE elapsed time: " + ((this.fetchEndTime.getTimeInMillis() - ((SleepValueEntity) ListUtils.getFromEnd(1, this.sleepEntries)).getTime()) / 60000L) + "min.");
                                            }
                                            valid = false;
                                        }
                                        // A value is also invalid when its stage is null, when it
                                        // is older than 60 days (5184000000 ms = 60 × 86400000),
                                        // or when it lies in the future.
                                        if (stage == null || this.fetchEndTime.getTimeInMillis() < System.currentTimeMillis() - 5184000000L || this.fetchEndTime.getTimeInMillis() > System.currentTimeMillis()) {
                                            valid = false;
                                        }
                                        if (this.logEnabled) {
                                            try {
                                                // Pauses about 100 nanoseconds between log lines,
                                                // and only while logging is on.
                                                Thread.sleep(0L, 100);
                                            } catch (InterruptedException e) {
                                            }
                                            if (valid) {
                                                Log.i("", "FetchServiceHelperFC.onDataWatch() value - time: " + String.format("", this.fetchEndTime) + " - sleepByte: " + stageByte + ", sleepValue: " + stage + ", counter: " + index + "/" + count + ", position: " + this.buffer.position());
                                            } else {
                                                Log.e("", "FetchServiceHelperFC.onDataWatch() ERROR value - time: " + String.format("", this.fetchEndTime) + " - sleepByte: " + stageByte + ", sleepValue: " + stage + ", counter: " + index + "/" + count + ", position: " + this.buffer.position());
                                            }
                                        }
                                        // An entity is built for every non-null stage but added
                                        // only when valid. Invalid ones appear only in the log.
                                        if (stage != null && sleepEntity != null) {
                                            SleepValueEntity sleepValueEntity = new SleepValueEntity(sleepEntity, this.fetchEndTime.getTimeInMillis(), this.fetchEndTime.get(1), this.fetchEndTime.get(3), this.fetchEndTime.get(2) + 1, this.fetchEndTime.get(5), this.fetchEndTime.get(11), this.fetchEndTime.get(12), stage, 0L);
                                            if (valid) {
                                                this.sleepEntries.add(sleepValueEntity);
                                            }
                                            if (this.logEnabled) {
                                                try {
                                                    Thread.sleep(0L, 100);
                                                } catch (InterruptedException e) {
                                                }
                                                if (valid) {
                                                    Log.i("", "FetchServiceHelperFC.onDataWatch() value - entity - time: " + String.format("", this.fetchEndTime) + ", counter: " + index + "/" + count + ", " + sleepValueEntity);
                                                } else {
                                                    Log.e("", "FetchServiceHelperFC.onDataWatch() ERROR value - entity - time: " + String.format("", this.fetchEndTime) + ", counter: " + index + "/" + count + ", " + sleepValueEntity);
                                                }
                                            }
                                        }
                                        // The normal path advances the time by the interval for
                                        // 1-byte records; extended records already carry their own
                                        // time. Only a null stage together with a count of 65535
                                        // falls through to the seek below.
                                        if (stage != null || count != 65535) {
                                            if (!this.hasExtendedSleep) {
                                                this.fetchEndTime.add(14, interval);
                                            }
                                            index++;
                                            continue;
                                        }
                                        // faulty counter: seek the buffer to the next block header
                                        if (this.logEnabled) {
                                            Log.e("", "FetchServiceHelperFC.onDataWatch() hibas counter position v\u00e9ge value - entity - time: " + String.format("", this.fetchEndTime) + " - sleepByte: " + stageByte + ", sleepValue: " + stage + ", counter: " + index + "/" + count + ", position: " + this.buffer.position());
                                        }
                                        // The search for the next header starts from the byte just
                                        // past the current record.
                                        int position = this.buffer.position();
                                        if (this.logEnabled && interval != 300000) {
                                            Log.e("", "FetchServiceHelperFC.onDataWatch() hibas counter position v\u00e9ge value - entity - hibas interval: " + interval);
                                        }
                                        byte[] prefix = MiBandSupport.intToBytesBigEndian(5);
                                        int year = Calendar.getInstance().get(1);
                                        byte[] pattern = MiBandSupport.concatBytes(prefix, new byte[]{});
                                        if (this.logEnabled) {
                                            Log.e("", "FetchServiceHelperFC.onDataWatch() hibas counter position v\u00e9ge value header keres\u00e9s: " + MiBandSupport.bytesToDisplayString(pattern));
                                        }
                                        // Looks for the pattern in the backing array from the
                                        // current position and returns -1 when it is absent.
                                        int found = ByteArrayUtils.indexOfBytes(this.buffer.array(), position, pattern);
                                        if (found == -1) {
                                            year -= 1999;
                                            byte[] nextPattern = MiBandSupport.concatBytes(prefix, new byte[]{});
                                            found = ByteArrayUtils.indexOfBytes(this.buffer.array(), position, nextPattern);
                                            if (this.logEnabled) {
                                                Log.e("", "FetchServiceHelperFC.onDataWatch() hibas counter position v\u00e9ge value header keres\u00e9s k\u00f6vetkez\u0151 \u00e9v: " + MiBandSupport.bytesToDisplayString(nextPattern));
                                            }
                                        }
                                        // When the match sits at index 6 or later, the position
                                        // moves 6 bytes before it. Otherwise the position stays
                                        // where it is, and the header read after the break starts
                                        // there.
                                        if (found >= 6) {
                                            found -= 6;
                                            ((Buffer) this.buffer).position(found);
                                        }
                                        if (this.logEnabled) {
                                            Log.e("", "FetchServiceHelperFC.onDataWatch() hibas counter position v\u00e9ge value header keres\u00e9s position: " + this.buffer.position());
                                        }
                                        break;
                                    }
                                    // The sleep's end moves to the last value time only for a
                                    // valid block. Invalid blocks leave timeEnd unchanged.
                                    if (sleepEntity != null && valid) {
                                        sleepEntity.timeEnd = this.fetchEndTime.getTimeInMillis();
                                    }
                                    readHeader = true;
                                }
                                if (!this.sleepEntries.isEmpty()) {
                                    // group the values by sleep and drop short or sparse sleeps
                                    TreeMap treeMap = new TreeMap<>(new SortComparator(17));
                                    // The map's order and key equality come from
                                    // SortComparator(17). Values whose sleeps that comparator
                                    // ranks equal end up in one list.
                                    for (int index = 0; index < this.sleepEntries.size(); index++) {
                                        SleepValueEntity sleepValueEntity = (SleepValueEntity) this.sleepEntries.get(index);
                                        ArrayList values = (ArrayList) treeMap.get(sleepValueEntity.getSleep());
                                        if (values == null) {
                                            ArrayList newValues = new ArrayList<>();
                                            newValues.add(sleepValueEntity);
                                            treeMap.put(sleepValueEntity.getSleep(), newValues);
                                        } else {
                                            values.add(sleepValueEntity);
                                        }
                                    }
                                    // sleepEntries is rebuilt at the end from the groups that
                                    // survive the filters below.
                                    this.sleepEntries = new ArrayList<>();
                                    Iterator it = treeMap.entrySet().iterator();
                                    while (it.hasNext()) {
                                        Map.Entry entry = (Map.Entry) it.next();
                                        // Drops a sleep with 5 or fewer values, or one lasting 3
                                        // hours or less. toHours truncates, so 3 h 59 min counts
                                        // as 3 and is dropped, while exactly 4 h is kept.
                                        if (((ArrayList) entry.getValue()).size() <= 5) {
                                            it.remove();
                                            continue;
                                        }
                                        SleepEntity key = (SleepEntity) entry.getKey();
                                        if (Duration.ofMillis(key.timeEnd - key.timeStart).toHours() <= 3L) {
                                            it.remove();
                                        }
                                    }
                                    if (!treeMap.isEmpty()) {
                                        for (Map.Entry entry : (Set<Map.Entry>) treeMap.entrySet()) {
                                            ArrayList values = (ArrayList) entry.getValue();
                                            if (!values.isEmpty()) {
                                                // drop leading runs of awake values
                                                int index = 2;
                                                // index stays at 2, so each pass looks at the first
                                                // three values and removes the first while all three
                                                // are AWAKE. For example, A,A,A,A,D becomes A,A,D
                                                // and then stops.
                                                while (index < values.size()) {
                                                    int firstIndex = index - 2;
                                                    SleepValueEntity first = (SleepValueEntity) values.get(firstIndex);
                                                    SleepValueEntity second = (SleepValueEntity) values.get(index - 1);
                                                    SleepValueEntity third = (SleepValueEntity) values.get(index);
                                                    SleepStage awake = SleepStage.AWAKE;
                                                    if (first.getValueType() == awake && second.getValueType() == awake && third.getValueType() == awake) {
                                                        values.remove(firstIndex);
                                                        continue;
                                                    }
                                                    if (first.getValueType() != awake || second.getValueType() != awake || third.getValueType() != awake) {
                                                        break;
                                                    }
                                                    index++;
                                                }
                                                // merge consecutive values of the same stage into one with a duration
                                                ArrayList merged = new ArrayList<>();
                                                SleepValueEntity current = null;
                                                // Values earlier than their predecessor are removed
                                                // and equal times are skipped. Example with D@0,
                                                // L@5, L@10, A@15 (minutes): the first pair gives
                                                // L@0 for 5, the next extends it to 10, and the last
                                                // gives A@10 for 5. The result is L@0 (10 min) and
                                                // A@10 (5 min).
                                                for (int valueIndex = 1; valueIndex < values.size(); valueIndex++) {
                                                    SleepValueEntity value = (SleepValueEntity) values.get(valueIndex);
                                                    SleepValueEntity previous = (SleepValueEntity) values.get(valueIndex - 1);
                                                    // Comparing with the previous value after a removal
                                                    // works because valueIndex steps back. The next pass
                                                    // then compares the shifted value with the same
                                                    // predecessor.
                                                    int compare = Long.compare(value.getTime(), previous.getTime());
                                                    if (compare < 0) {
                                                        values.remove(valueIndex);
                                                        valueIndex--;
                                                    } else if (compare != 0) {
                                                        if (current != null) {
                                                            if (current.getValueType() == value.getValueType()) {
                                                                current.setDuration(value.getTime() - current.getTime());
                                                            } else {
                                                                current = null;
                                                            }
                                                        }
                                                        if (current == null) {
                                                            current = new SleepValueEntity(previous.getSleep(), previous.getTime(), previous.getYear(), previous.getWeek(), previous.getMonth(), previous.getDay(), previous.getHour(), previous.getMinute(), value.getValueType(), value.getTime() - previous.getTime());
                                                            merged.add(current);
                                                        }
                                                    }
                                                }
                                                // Replaces the contents of the list in place, so the
                                                // map now holds the merged values. A list with one
                                                // value ends up empty.
                                                values.clear();
                                                values.addAll(merged);
                                            }
                                        }
                                        if (treeMap.size() > 1) {
                                            // of two sleeps with the same time keep the one with more values
                                            ArrayList keys = Lists.newArrayList(treeMap.keySet().iterator());
                                            // Neighbouring keys in map order with the same time
                                            // are compared. The one with fewer values is removed,
                                            // and on a tie the earlier one goes. index-- then
                                            // checks the new pair at this position.
                                            for (int index = 1; index < keys.size(); index++) {
                                                int previousIndex = index - 1;
                                                SleepEntity previousSleep = (SleepEntity) keys.get(previousIndex);
                                                SleepEntity currentSleep = (SleepEntity) keys.get(index);
                                                if (previousSleep.getTime() == currentSleep.getTime()) {
                                                    if (((ArrayList) treeMap.get(previousSleep)).size() <= ((ArrayList) treeMap.get(currentSleep)).size()) {
                                                        keys.remove(previousIndex);
                                                        treeMap.remove(previousSleep);
                                                    } else {
                                                        keys.remove(index);
                                                        treeMap.remove(currentSleep);
                                                    }
                                                    index--;
                                                }
                                            }
                                        }
                                        // Calls resetId on the sleep of every merged value, then
                                        // appends each group in map order to the rebuilt
                                        // sleepEntries.
                                        for (ArrayList values : (Collection<ArrayList>) treeMap.values()) {
                                            for (SleepValueEntity sleepValueEntity : (ArrayList<SleepValueEntity>) values) {
                                                sleepValueEntity.getSleep().resetId();
                                            }
                                            this.sleepEntries.addAll(values);
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case BLOOD_OXYGEN: {
                        // Interval blood oxygen values go into pendingEntries2, which is also used
                        // by BLOOD_OXYGEN_MEASURED.
                        if (this.pendingEntries2 != null && this.pendingEntries2.isEmpty()) {
                            this.buffer.put(data);
                            if (this.fetchCounter == this.fetchTotal) {
                                ((Buffer) this.buffer).flip();
                                boolean readHeader = true;
                                int count = 0;
                                int interval = 0;
                                while (this.buffer.hasRemaining()) {
                                    if (!readHeader) {
                                        for (int index = 0; index < count; index++) {
                                            int oxygen = this.buffer.get() & 0xff;
                                            // Keeps only values from 61 to 100 with a past time.
                                            // Each record still advances the clock.
                                            if (oxygen > 60 && oxygen < 101 && this.fetchEndTime.getTimeInMillis() < System.currentTimeMillis()) {
                                                BloodOxygenEntity bloodOxygenEntity = new BloodOxygenEntity(this.fetchEndTime.getTimeInMillis(), this.fetchEndTime.get(1), this.fetchEndTime.get(3), this.fetchEndTime.get(2) + 1, this.fetchEndTime.get(5), this.fetchEndTime.get(11), this.fetchEndTime.get(12), oxygen, true);
                                                this.pendingEntries2.add(bloodOxygenEntity);
                                            }
                                            this.fetchEndTime.add(14, interval);
                                        }
                                        readHeader = true;
                                        continue;
                                    }
                                    byte[] header = new byte[8];
                                    this.buffer.get(header);
                                    count = ((header[0] & 0xff) << 8) | (header[1] & 0xff);
                                    this.fetchEndTime = PacketCodec.parseTime(header, 2, this.calendar);
                                    interval = (((header[6] & 0xff) << 8) | (header[7] & 0xff)) * 60000;
                                    if (count == 65535) {
                                        break;
                                    }
                                    if (count > 0) {
                                        readHeader = false;
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case BLOOD_PRESSURE: {
                        // Interval blood pressure values go into pendingEntries3, which is also
                        // used by BLOOD_PRESSURE_MEASURED.
                        if (this.pendingEntries3 != null && this.pendingEntries3.isEmpty()) {
                            this.buffer.put(data);
                            if (this.fetchCounter == this.fetchTotal) {
                                ((Buffer) this.buffer).flip();
                                boolean readHeader = true;
                                int count = 0;
                                int interval = 0;
                                while (this.buffer.hasRemaining()) {
                                    if (!readHeader) {
                                        for (int index = 0; index < count; index++) {
                                            // Each record is two unsigned bytes, systolic then
                                            // diastolic.
                                            int systolic = this.buffer.get() & 0xff;
                                            int diastolic = this.buffer.get() & 0xff;
                                            // Both values must lie between 21 and 219 and the time
                                            // must be in the past. Otherwise the pair is dropped
                                            // but the clock still advances.
                                            if (systolic > 20 && systolic < 220 && diastolic > 20 && diastolic < 220 && this.fetchEndTime.getTimeInMillis() < System.currentTimeMillis()) {
                                                BloodPressureEntity bloodPressureEntity = new BloodPressureEntity(this.fetchEndTime.getTimeInMillis(), this.fetchEndTime.get(1), this.fetchEndTime.get(3), this.fetchEndTime.get(2) + 1, this.fetchEndTime.get(5), this.fetchEndTime.get(11), this.fetchEndTime.get(12), systolic, diastolic, true);
                                                this.pendingEntries3.add(bloodPressureEntity);
                                            }
                                            this.fetchEndTime.add(14, interval);
                                        }
                                        readHeader = true;
                                        continue;
                                    }
                                    byte[] header = new byte[8];
                                    this.buffer.get(header);
                                    count = ((header[0] & 0xff) << 8) | (header[1] & 0xff);
                                    this.fetchEndTime = PacketCodec.parseTime(header, 2, this.calendar);
                                    interval = (((header[6] & 0xff) << 8) | (header[7] & 0xff)) * 60000;
                                    if (count == 65535) {
                                        break;
                                    }
                                    if (count > 0) {
                                        readHeader = false;
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case PULSE_MEASURED: {
                        if (this.pendingEntries1 != null && this.pendingEntries1.isEmpty()) {
                            this.buffer.put(data);
                            if (this.fetchCounter == this.fetchTotal) {
                                ((Buffer) this.buffer).flip();
                                boolean readHeader = true;
                                int count = 0;
                                int interval = 0;
                                while (this.buffer.hasRemaining()) {
                                    if (!readHeader) {
                                        for (int index = 0; index < count; index++) {
                                            // Each measured record is 5 bytes: parseMeasuredTime
                                            // supplies the time and byte 4 holds the pulse. The
                                            // header interval plays no part in the stored time.
                                            byte[] record = new byte[5];
                                            this.buffer.get(record);
                                            Calendar measuredTime = PacketCodec.parseMeasuredTime(record, this.calendar);
                                            int pulse = record[4] & 0xff;
                                            if (pulse > 0 && measuredTime.getTimeInMillis() < System.currentTimeMillis()) {
                                                PulseEntity pulseEntity = new PulseEntity(measuredTime.getTimeInMillis(), measuredTime.get(1), measuredTime.get(3), measuredTime.get(2) + 1, measuredTime.get(5), measuredTime.get(11), measuredTime.get(12), pulse, false);
                                                this.pendingEntries1.add(pulseEntity);
                                            }
                                            // Advances the header clock even though measured
                                            // records take their time from the record itself.
                                            this.fetchEndTime.add(14, interval);
                                        }
                                        readHeader = true;
                                        continue;
                                    }
                                    byte[] header = new byte[8];
                                    this.buffer.get(header);
                                    count = ((header[0] & 0xff) << 8) | (header[1] & 0xff);
                                    this.fetchEndTime = PacketCodec.parseTime(header, 2, this.calendar);
                                    interval = (((header[6] & 0xff) << 8) | (header[7] & 0xff)) * 60000;
                                    if (count == 65535) {
                                        break;
                                    }
                                    if (count > 0) {
                                        readHeader = false;
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case BLOOD_OXYGEN_MEASURED: {
                        if (this.pendingEntries2 != null && this.pendingEntries2.isEmpty()) {
                            this.buffer.put(data);
                            if (this.fetchCounter == this.fetchTotal) {
                                ((Buffer) this.buffer).flip();
                                boolean readHeader = true;
                                int count = 0;
                                int interval = 0;
                                while (this.buffer.hasRemaining()) {
                                    if (!readHeader) {
                                        for (int index = 0; index < count; index++) {
                                            // Same 5-byte layout as measured pulse, with the
                                            // oxygen value in byte 4, kept only from 61 to 100.
                                            byte[] record = new byte[5];
                                            this.buffer.get(record);
                                            Calendar measuredTime = PacketCodec.parseMeasuredTime(record, this.calendar);
                                            int oxygen = record[4] & 0xff;
                                            if (oxygen > 60 && oxygen < 101 && measuredTime.getTimeInMillis() < System.currentTimeMillis()) {
                                                BloodOxygenEntity bloodOxygenEntity = new BloodOxygenEntity(measuredTime.getTimeInMillis(), measuredTime.get(1), measuredTime.get(3), measuredTime.get(2) + 1, measuredTime.get(5), measuredTime.get(11), measuredTime.get(12), oxygen, false);
                                                this.pendingEntries2.add(bloodOxygenEntity);
                                            }
                                            this.fetchEndTime.add(14, interval);
                                        }
                                        readHeader = true;
                                        continue;
                                    }
                                    byte[] header = new byte[8];
                                    this.buffer.get(header);
                                    count = ((header[0] & 0xff) << 8) | (header[1] & 0xff);
                                    this.fetchEndTime = PacketCodec.parseTime(header, 2, this.calendar);
                                    interval = (((header[6] & 0xff) << 8) | (header[7] & 0xff)) * 60000;
                                    if (count == 65535) {
                                        break;
                                    }
                                    if (count > 0) {
                                        readHeader = false;
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case BLOOD_PRESSURE_MEASURED: {
                        if (this.pendingEntries3 != null && this.pendingEntries3.isEmpty()) {
                            this.buffer.put(data);
                            if (this.fetchCounter == this.fetchTotal) {
                                ((Buffer) this.buffer).flip();
                                boolean readHeader = true;
                                int count = 0;
                                int interval = 0;
                                while (this.buffer.hasRemaining()) {
                                    if (!readHeader) {
                                        for (int index = 0; index < count; index++) {
                                            // Systolic is in byte 4 and diastolic in byte 5. The
                                            // time comes from parseMeasuredTime, and the same
                                            // 21-219 range check applies.
                                            byte[] record = new byte[this.hasPulseInBp ? 7 : 6];
                                            this.buffer.get(record);
                                            Calendar measuredTime = PacketCodec.parseMeasuredTime(record, this.calendar);
                                            int systolic = record[4] & 0xff;
                                            int diastolic = record[5] & 0xff;
                                            if (systolic > 20 && systolic < 220 && diastolic > 20 && diastolic < 220 && measuredTime.getTimeInMillis() < System.currentTimeMillis()) {
                                                BloodPressureEntity bloodPressureEntity = new BloodPressureEntity(measuredTime.getTimeInMillis(), measuredTime.get(1), measuredTime.get(3), measuredTime.get(2) + 1, measuredTime.get(5), measuredTime.get(11), measuredTime.get(12), systolic, diastolic, false);
                                                this.pendingEntries3.add(bloodPressureEntity);
                                            }
                                            this.fetchEndTime.add(14, interval);
                                        }
                                        readHeader = true;
                                        continue;
                                    }
                                    byte[] header = new byte[8];
                                    this.buffer.get(header);
                                    count = ((header[0] & 0xff) << 8) | (header[1] & 0xff);
                                    this.fetchEndTime = PacketCodec.parseTime(header, 2, this.calendar);
                                    interval = (((header[6] & 0xff) << 8) | (header[7] & 0xff)) * 60000;
                                    if (count == 65535) {
                                        break;
                                    }
                                    if (count > 0) {
                                        readHeader = false;
                                    }
                                }
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
                } catch (BufferUnderflowException | BufferOverflowException e) {
                    if (this.logEnabled) {
                        Log.e("", "FetchServiceHelperFC.onDataWatch() incomplete data at position: " + this.buffer.position());
                    }
                }
                // Reports progress with the running byte count for each packet handled while
                // dataEndReceived is not set.
                if (this.fetchCounter % 1 == 0) {
                    sendStatus(SyncPhase.DATA, this.fetchCounter);
                }
            }
        }
    }

    @Override
    public final void processInitData(byte[] data) {
        // Needs at least 4 bytes. A negative value from the first four bytes returns without
        // touching fetchTotal, the lists or the buffer.
        if (data == null || data.length < 4) {
            return;
        }
        if (Com1_2.interface_(data, 0, 4, true) < 0) {
            return;
        }
        switch (this.fetchType) {
            case ACTIVITY:
                // The total byte count sets fetchTotal, and the list capacity is only a size hint.
                // For example, 600 bytes give room for 20 activity entries.
                this.fetchTotal = Com1_2.interface_(data, 0, 4, true);
                this.pendingEntries0 = new ArrayList<>(this.fetchTotal / 30);
                break;
            case WORKOUT:
                this.fetchTotal = Com1_2.interface_(data, 0, 4, true);
                this.pendingEntries5 = new ArrayList<>(this.fetchTotal / 20);
                break;
            case PULSE:
                this.fetchTotal = Com1_2.interface_(data, 0, 4, true);
                // PULSE and PULSE_MEASURED share pendingEntries1. Likewise, oxygen shares
                // pendingEntries2 and pressure shares pendingEntries3.
                this.pendingEntries1 = new ArrayList<>(this.fetchTotal / 2);
                break;
            case SLEEP:
                this.fetchTotal = Com1_2.interface_(data, 0, 4, true);
                this.sleepEntries = new ArrayList<>(this.fetchTotal / 20);
                break;
            case BLOOD_OXYGEN:
                this.fetchTotal = Com1_2.interface_(data, 0, 4, true);
                this.pendingEntries2 = new ArrayList<>(this.fetchTotal / 2);
                break;
            case BLOOD_PRESSURE:
                this.fetchTotal = Com1_2.interface_(data, 0, 4, true);
                this.pendingEntries3 = new ArrayList<>(this.fetchTotal / 2);
                break;
            case PULSE_MEASURED:
                this.fetchTotal = Com1_2.interface_(data, 0, 4, true);
                this.pendingEntries1 = new ArrayList<>(this.fetchTotal / 2);
                break;
            case BLOOD_OXYGEN_MEASURED:
                this.fetchTotal = Com1_2.interface_(data, 0, 4, true);
                this.pendingEntries2 = new ArrayList<>(this.fetchTotal / 2);
                break;
            case BLOOD_PRESSURE_MEASURED:
                this.fetchTotal = Com1_2.interface_(data, 0, 4, true);
                this.pendingEntries3 = new ArrayList<>(this.fetchTotal / 2);
                break;
            default:
                // For other fetch types the total is 0, so no new buffer is allocated below.
                this.fetchTotal = 0;
                break;
        }
        if (this.fetchTotal > 0) {
            // The buffer holds exactly the announced total, so onDataPacket's final packet fills
            // it to capacity. Values are assembled by hand from bytes, not read with the byte
            // order set here.
            this.buffer = ByteBuffer.allocate(this.fetchTotal);
            this.buffer.order(ByteOrder.BIG_ENDIAN);
        }
    }
}
