package app.device;

import androidx.appcompat.app.Com1_2;

import com.google.common.primitives.Bytes;

import java.util.UUID;

/**
 * The firmware transfer's packet helpers: the OTA and control characteristics, the acknowledgements the watch
 * answers each step with, and the packet, checksum and CRC helpers FirmwareTransfer builds its writes with.
 * The watch's characteristic ids and acknowledgement bytes stand hidden here, in the blank form the device
 * classes give such values.
 */
public class PacketCodec extends DeviceHelper {
    public static final UUID SERVICE_UUID = UUID.fromString("");
    public static final UUID NOTIFY_UUID = UUID.fromString("");
    public static final UUID CONTROL_UUID = UUID.fromString("");
    public static final UUID DATA_UUID = UUID.fromString("");
    public static final UUID OTA_SERVICE_UUID = UUID.fromString("");
    public static final UUID OTA_NOTIFY_UUID = UUID.fromString("");
    public static final UUID OTA_WRITE_UUID = UUID.fromString("");

    public static final byte[] INIT_DATA = new byte[]{};
    public static final byte[] BLOCK_VERIFY_ACK = new byte[]{};
    public static final byte[] NORMAL_START_ACK = new byte[]{};
    public static final byte[] NORMAL_EMPTY_ACK = new byte[]{};
    public static final byte[] NORMAL_HEADER_ACK = new byte[]{};
    public static final byte[] SILENT_START_ACK = new byte[]{};
    public static final byte[] SILENT_FIRST_EMPTY_ACK = new byte[]{};
    public static final byte[] SILENT_SECOND_EMPTY_ACK = new byte[]{};
    public static final byte[] SILENT_HEADER_ACK = new byte[]{};
    public static final byte[] FINALIZE_ACK = new byte[]{};

    // The data fetch's packet heads (DataFetcher), hidden like the values above.
    public static final byte[] SEED_A = new byte[]{};
    public static final byte[] SEED_B = new byte[]{};
    public static final byte[] SEED_C = new byte[]{};

    /** CRC-16 (polynomial 0x1021, start 0xFFFF) over the first length bytes of data. */
    public static short crc16(int length, byte[] data) {
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return (short) crc;
    }

    /** The 16-bit sum of the bytes, each taken unsigned. */
    public static short sum16(byte[] data) {
        int sum = 0;
        for (byte b : data) {
            sum += b & 0xFF;
        }
        return (short) sum;
    }

    /** The header, then the payload, then the extra bytes; a null part adds nothing. */
    public static byte[] buildPacket(byte[] header, byte[] payload, byte[] extra) {
        return Bytes.concat(header, payload == null ? new byte[0] : payload, extra == null ? new byte[0] : extra);
    }

    /** The packet's CRC-16, in the byte order the transfer writes its other shorts in. */
    public static byte[] packetChecksum(byte[] packet) {
        return Com1_2.p(crc16(packet.length, packet));
    }

    /**
     * Keeps the entries the watch sent, as the band and feature helpers do (TaskRunnable kinds 12, 13):
     * a table holding more rows than the model's history limit is emptied first, and the batch goes in
     * only while the table holds fewer rows than it.
     */
    public static void saveToDatabase(PacketCodec codec, hu.selronia.tibowa.db.AppDatabase database, java.util.ArrayList entries) {
        int count = database.activityDao().getEntryCount();
        if (count > codec.config.getHistoryLimit()) {
            database.activityDao().deleteAll();
            count = 0;
        }
        if (count < codec.config.getHistoryLimit()) {
            database.activityDao().insertAll(entries);
        }
    }

    /**
     * The time of a fetched block or record: four bytes from offset, big-endian seconds, read the way the
     * fetcher reads its other record times; the calendar given is left as it is.
     */
    public static java.util.Calendar parseTime(byte[] data, int offset, java.util.GregorianCalendar calendar) {
        java.util.Calendar time = (java.util.Calendar) calendar.clone();
        time.setTimeInMillis((Com1_2.interface_(data, offset, 4, true) & 0xFFFFFFFFL) * 1000L);
        return time;
    }

    /** The time a measured record starts with (its value follows the four time bytes). */
    public static java.util.Calendar parseMeasuredTime(byte[] record, java.util.GregorianCalendar calendar) {
        return parseTime(record, 0, calendar);
    }

    /** Writes the packet; with waitForReply the write waits for the watch's reply, otherwise it goes alone. */
    public final boolean sendPacket(MiBandSupport support, boolean waitForReply, CommandType commandType, byte[] packet, byte[] reply) {
        try {
            return support.writeCommand(commandType, config, packet, waitForReply ? reply : null);
        } catch (hu.selronia.tibowa.WatchException e) {
            return false;
        }
    }
}
