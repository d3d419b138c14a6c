package app.wrappers;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Percent-encoding of URL parameter names and values, UTF-8.
 */
public final class NameCodec {
    private NameCodec() {
    }

    private static boolean isUnreserved(int c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                || c == '-' || c == '.' || c == '_' || c == '~';
    }

    /**
     * Letters, digits and "-._~" stay as they are; every other UTF-8 byte becomes %XX. A space
     * becomes "+" when spaceToPlus is set, "%20" otherwise.
     */
    public static String encode(String s, boolean spaceToPlus) {
        StringBuilder sb = new StringBuilder(s.length());
        for (byte b : s.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xFF;
            if (isUnreserved(c)) {
                sb.append((char) c);
            } else if (c == ' ' && spaceToPlus) {
                sb.append('+');
            } else {
                sb.append('%').append(Character.toUpperCase(Character.forDigit(c >> 4, 16)))
                        .append(Character.toUpperCase(Character.forDigit(c & 15, 16)));
            }
        }
        return sb.toString();
    }

    /**
     * Decodes %XX sequences between start and end. mask marks the arguments left to their
     * defaults: 1 start (0), 2 end (the length), 4 plusIsSpace (false; without this bit a "+"
     * becomes a space). A malformed sequence throws IllegalArgumentException.
     */
    public static String decode(String s, int start, int end, int mask) {
        int from = (mask & 1) != 0 ? 0 : start;
        int to = (mask & 2) != 0 ? s.length() : end;
        boolean plusIsSpace = (mask & 4) == 0;
        ByteArrayOutputStream out = new ByteArrayOutputStream(to - from);
        StringBuilder sb = new StringBuilder(to - from);
        for (int i = from; i < to; i++) {
            char c = s.charAt(i);
            if (c == '%') {
                if (i + 2 >= to) {
                    throw new IllegalArgumentException("Incomplete trailing HEX escape: " + s.substring(i));
                }
                int hi = Character.digit(s.charAt(i + 1), 16);
                int lo = Character.digit(s.charAt(i + 2), 16);
                if (hi < 0 || lo < 0) {
                    throw new IllegalArgumentException("Wrong HEX escape: " + s.substring(i, i + 3));
                }
                out.write(hi * 16 + lo);
                i += 2;
                continue;
            }
            if (out.size() > 0) {
                sb.append(new String(out.toByteArray(), StandardCharsets.UTF_8));
                out.reset();
            }
            sb.append(c == '+' && plusIsSpace ? ' ' : c);
        }
        if (out.size() > 0) {
            sb.append(new String(out.toByteArray(), StandardCharsets.UTF_8));
        }
        return sb.toString();
    }
}
