package app.device;

import com.google.common.primitives.Bytes;

import java.util.UUID;

/**
 * A band's protocol ids as the watch-side tasks use them: its service, the header of the replies it
 * answers a command with, the bytes that name each record type in a fetch, and the command payloads
 * built for the band (device). The watch's values stand hidden here as in the band protocol's
 * own classes.
 */
public class BandUuids extends DeviceHelper {
    public static final UUID SERVICE_UUID = UUID.fromString("");
    public static final byte[] RESPONSE_HEADER = new byte[]{};

    /** The band the commands are written to. */
    public DeviceCapabilities device;

    /** The prefix followed by the bytes. */
    public static byte[] prefixBytes(byte[] prefix, byte[] bytes) {
        return Bytes.concat(prefix, bytes);
    }

    /** A command's payload: the command bytes followed by its data. */
    public byte[] buildPayload(byte[] command, byte[] data) {
        return Bytes.concat(command, data);
    }

    /** The bytes that name the record type in a fetch request and its replies (hidden). */
    public byte[] getDataBytes(DataRecordType type) {
        return new byte[]{};
    }
}
