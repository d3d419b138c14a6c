package com.bumptech.glide;

/**
 * The watch protocol's number helpers that the minifier filed under this name: a type-length-value
 * entry's number as length big-endian bytes, and back.
 */
public final class com3_2 {
    private com3_2() {
    }

    /** The low length bytes of value, most significant first: (0x0102, 2) gives {1, 2}. */
    public static byte[] try_(int value, int length) {
        byte[] bytes = new byte[length];
        for (int i = length - 1, shift = 0; i >= 0; i--, shift += 8) {
            bytes[i] = shift < 32 ? (byte) (value >>> shift) : 0;
        }
        return bytes;
    }

    /** The unsigned big-endian number of the bytes (at most the last four count): {1, 2} gives 0x0102. */
    public static int strictfp_(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xff);
        }
        return value;
    }
}
