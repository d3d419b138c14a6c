package codec;

import java.util.Arrays;

/** The watch-face push protocol's number fields: unsigned, least significant byte first. */
public final class ByteConverter {
    private ByteConverter() {
    }

    /** length bytes of bytes from offset, copied. */
    public static byte[] slice(byte[] bytes, int offset, int length) {
        return Arrays.copyOfRange(bytes, offset, offset + length);
    }

    /** The unsigned 16-bit value of the first two bytes. */
    public static int toUInt16(byte[] bytes) {
        return (bytes[0] & 0xff) | (bytes[1] & 0xff) << 8;
    }

    /** The unsigned 32-bit value of the first four bytes. */
    public static long toUInt32(byte[] bytes) {
        return (bytes[0] & 0xffL) | (bytes[1] & 0xffL) << 8 | (bytes[2] & 0xffL) << 16 | (bytes[3] & 0xffL) << 24;
    }

    /** The low 16 bits of value as two bytes. */
    public static byte[] fromUInt16(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }
}
