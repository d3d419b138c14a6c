/*
 * Reads variable-length integers from an ExtractorInput into an 8-byte buffer. The length is set
 * by the position of the highest set bit in the first byte. readVarint keeps state across calls:
 * it becomes 1 once the marker byte is read and its length found, and returns to 0 after the value
 * is assembled or rejected. A call that throws during the second read therefore resumes on the
 * next call without re-reading the marker.
 */
package media.extractor;

import app.callbacks2.MultiHandler;

import extractor.ExtractorInput;

public final class VarintReader {

    public static final long[] VARINT_MASKS = {
            0x80L, 0x40L, 0x20L, 0x10L, 0x08L, 0x04L, 0x02L, 0x01L
    };

    public int varintLength;
    public int state;
    public final byte[] buffer = new byte[8];

    // Assembles a big-endian value from the buffer, optionally clearing the length marker bit.
    public static long parseVarint(byte[] buffer, int length, boolean removeMarker) {
        long value = ((long) buffer[0] & 0xFF);
        if (removeMarker) {
            value &= ~VARINT_MASKS[length - 1];
        }

        for (int i = 1; i < length; i++) {
            value = (value << 8) | ((long) buffer[i] & 0xFF);
        }

        return value;
    }

    public final long readVarint(
            ExtractorInput input,
            boolean markOptional,
            boolean removeMarker,
            int maxVarintLength
    ) {
        if (state == 0) {
            // Read varint marker
            if (!input.readFully(buffer, 0, 1, markOptional)) {
                // -1 is returned when readFully reports no marker byte, and state stays 0.
                return -1;
            }

            int firstByte = buffer[0] & 0xFF;
            varintLength = -1;
            // A first byte of 0x1A first matches mask 0x10 at index 3, so the value spans 4 bytes.
            for (int i = 0; i < 8; i++) {
                if ((firstByte & VARINT_MASKS[i]) != 0) {
                    varintLength = i + 1;
                    break;
                }
            }
            if (varintLength == -1) {
                MultiHandler.log("No valid varint length mask found");
                return 0;
            }
            state = 1;
        }

        // The limit is checked before the remaining bytes are read, so an oversized value returns
        // -2 without consuming them. state resets, so the next call reads a fresh marker.
        if (varintLength > maxVarintLength) {
            state = 0;
            return -2; // Indicates that the varint was out of bounds.
        }

        if (varintLength != 1) {
            input.readFully(buffer, 1, varintLength - 1);
        }
        state = 0;
        return parseVarint(buffer, varintLength, removeMarker);
    }

}
