/*
 * Each call to w parses one SCTE-35 splice section into a ParseResult holding zero or one
 * SpliceCommand. A bit reader walks the fixed header and a byte reader walks the command body,
 * both reset over the same array. The header's command type picks which fields are read. The
 * timestamp adjuster persists across calls and is rebuilt only when the incoming timestamp
 * changes.
 */
package scte35;

import app.ads.view.ResourceType;
import app.model2.StampedValue;

import bitstream.DataKey;

import io.ktor.client.engine.lpt2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mediautil.AppHolder;
import mediautil.FlagRecord;

import metadata.Chunk;
import metadata.ParseResult;

public final class Scte35Parser extends io.sentry.config.Com1_2 {
    /**
     * Both readers are reused by every call, so one instance must not parse two buffers at once.
     */
    public final FlagRecord dataBuffer = new FlagRecord();
    public final DataKey bitBuffer = new DataKey(6);
    /**
     * Null before the first call; kept so later samples with an unchanged timestamp reuse it.
     */
    public AppHolder timestampAdjuster;

    public Scte35Parser() {
        super(0);
    }

    @Override
    public final ParseResult w(StampedValue stampedValue, ByteBuffer byteBuffer) {
        SpliceCommand command;
        AppHolder adjuster = this.timestampAdjuster;
        // Example: baseTimestamp 1000 and timestamp 400 give a new adjuster with offset 600.
        if (adjuster == null || stampedValue.timestamp != adjuster.getLastTimestamp()) {
            long baseTimestamp = stampedValue.baseTimestamp;
            AppHolder newAdjuster = new AppHolder(baseTimestamp);
            this.timestampAdjuster = newAdjuster;
            newAdjuster.setOffset(stampedValue.baseTimestamp - stampedValue.timestamp);
        }
        // array() requires an accessible backing array, otherwise ByteBuffer throws. Only the
        // array and limit are passed on, not position or arrayOffset.
        byte[] array = byteBuffer.array();
        int limit = byteBuffer.limit();
        FlagRecord parsableByteArray = this.dataBuffer;
        parsableByteArray.reset(array, limit);
        DataKey parsableBitArray = this.bitBuffer;
        parsableBitArray.reset(array, limit);
        parsableBitArray.skipBits(39);
        // 33-bit PTS adjustment: the high bit first, then the low 32 bits
        long ptsAdjustment = (long) parsableBitArray.readBits(1) << 32 | parsableBitArray.readBits(32);
        // The 20 skipped bits, a 12-bit length and an 8-bit type complete a header of 39 + 33 + 20
        // + 12 + 8 = 112 bits.
        parsableBitArray.skipBits(20);
        int commandLength = parsableBitArray.readBits(12);
        int commandType = parsableBitArray.readBits(8);
        // 112 header bits make 14 bytes, the count handed to the byte reader before it reads the
        // command body.
        parsableByteArray.skipBits(14);
        // Type 0 gives SpliceNullCommand, 255 and 6 give ActivityRecord, 5 gives
        // SpliceInsertCommand and 4 gives SpliceScheduleCommand; any other type leaves command
        // null.
        if (commandType != 0) {
            if (commandType == 255) {
                long identifier = parsableByteArray.readUnsignedInt();
                // The 4-byte identifier counts toward commandLength, so a length of 10 leaves 6
                // bytes to drop.
                int length = commandLength - 4;
                // the command's remaining bytes are read and dropped
                parsableByteArray.readBytes(new byte[length], 0, length);
                command = new ActivityRecord(identifier, ptsAdjustment, 0);
            } else if (commandType != 4) {
                if (commandType != 5) {
                    if (commandType != 6) {
                        command = null;
                    } else {
                        AppHolder currentAdjuster = this.timestampAdjuster;
                        long timestamp = ActivityRecord.readTimestamp(ptsAdjustment, parsableByteArray);
                        command = new ActivityRecord(timestamp, currentAdjuster.adjust(timestamp), 1);
                    }
                } else {
                    AppHolder currentAdjuster = this.timestampAdjuster;
                    // The first 4-byte value is discarded. The next byte's 128 bit decides whether
                    // any further fields follow.
                    parsableByteArray.readUnsignedInt();
                    List spliceEvents = Collections.EMPTY_LIST;
                    long programSplicePts;
                    // With bit 128 set nothing more is read, the event list stays empty and the
                    // fixed value -9223372036854775807L is used.
                    if ((parsableByteArray.readUnsignedByte() & 128) != 0) {
                        programSplicePts = -9223372036854775807L;
                    } else {
                        int flags = parsableByteArray.readUnsignedByte();
                        boolean programSpliceFlag = (flags & 64) != 0;
                        boolean durationFlag = (flags & 32) != 0;
                        boolean spliceImmediateFlag = (flags & 16) != 0;
                        // A timestamp is read only when bit 64 is set and bit 16 is clear. Flags
                        // 0x60 read it plus the duration fields; 0x50 skip it.
                        programSplicePts = (!programSpliceFlag || spliceImmediateFlag) ? -9223372036854775807L : ActivityRecord.readTimestamp(ptsAdjustment, parsableByteArray);
                        if (!programSpliceFlag) {
                            // Each component is read only to advance the reader: the adjusted
                            // value is dropped, and each entry is a fresh lpt2(7).
                            int componentCount = parsableByteArray.readUnsignedByte();
                            ArrayList arrayList = new ArrayList(componentCount);
                            for (int i = 0; i < componentCount; i++) {
                                parsableByteArray.readUnsignedByte();
                                currentAdjuster.adjust(!spliceImmediateFlag ? ActivityRecord.readTimestamp(ptsAdjustment, parsableByteArray) : -9223372036854775807L);
                                arrayList.add(new lpt2(7));
                            }
                            spliceEvents = arrayList;
                        }
                        if (durationFlag) {
                            parsableByteArray.readUnsignedByte();
                            parsableByteArray.readUnsignedInt();
                        }
                        parsableByteArray.skipReservedBits();
                        parsableByteArray.readUnsignedByte();
                        parsableByteArray.readUnsignedByte();
                    }
                    // adjust also runs on the fixed value, so the third argument always comes from
                    // the adjuster.
                    command = new SpliceInsertCommand(spliceEvents, programSplicePts, currentAdjuster.adjust(programSplicePts));
                }
            } else {
                int eventCount = parsableByteArray.readUnsignedByte();
                ArrayList arrayList2 = new ArrayList(eventCount);
                for (int i2 = 0; i2 < eventCount; i2++) {
                    parsableByteArray.readUnsignedInt();
                    boolean eventCancelled = (parsableByteArray.readUnsignedByte() & 128) != 0;
                    ArrayList arrayList3 = new ArrayList();
                    // Unlike type 5, a program-level value here is a plain 4-byte read, not
                    // readTimestamp. Each component takes one byte plus four.
                    if (!eventCancelled) {
                        int flags = parsableByteArray.readUnsignedByte();
                        boolean programSpliceFlag = (flags & 64) != 0;
                        boolean durationFlag = (flags & 32) != 0;
                        if (programSpliceFlag) {
                            parsableByteArray.readUnsignedInt();
                        }
                        if (!programSpliceFlag) {
                            int componentCount = parsableByteArray.readUnsignedByte();
                            arrayList3 = new ArrayList(componentCount);
                            for (int i3 = 0; i3 < componentCount; i3++) {
                                parsableByteArray.readUnsignedByte();
                                parsableByteArray.readUnsignedInt();
                                arrayList3.add(new io.bidmachine.util.network.com2_2());
                            }
                        }
                        if (durationFlag) {
                            parsableByteArray.readUnsignedByte();
                            parsableByteArray.readUnsignedInt();
                        }
                        parsableByteArray.skipReservedBits();
                        parsableByteArray.readUnsignedByte();
                        parsableByteArray.readUnsignedByte();
                    }
                    // Cancelled events still add an entry wrapping an empty list. This
                    // ResourceType is the app.ads.view one.
                    arrayList2.add(new ResourceType(arrayList3));
                }
                command = new SpliceScheduleCommand(arrayList2);
            }
        } else {
            command = new SpliceNullCommand();
        }
        // Unrecognised types yield an empty chunk array, never null.
        return command == null ? new ParseResult(new Chunk[0]) : new ParseResult(new Chunk[]{command});
    }
}
