/* Stand-in for a bundled ktor internal (its URL codecs, renamed in the tree); called members only. */
package app.wrappers;

import encoding.ByteSource;

import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Percent-encoding of URL parts: which characters stay as they are, and how the others are written. */
public final class CachePolicy {
    private CachePolicy() {
    }

    /** Letters and digits, as chars and as bytes. */
    public static final Set<Character> unreservedChars = new HashSet<>();
    public static final Set<Byte> SAFE_BYTES = new HashSet<>();
    /** "-._~", as bytes. */
    public static final Set<Byte> EXTRA_SAFE_BYTES = new HashSet<>();
    /** The other characters a path segment may hold as they are. */
    public static final Set<Character> validPathChars = new HashSet<>();

    static {
        for (char c = 'a'; c <= 'z'; c++) {
            unreservedChars.add(c);
            unreservedChars.add(Character.toUpperCase(c));
        }
        for (char c = '0'; c <= '9'; c++) {
            unreservedChars.add(c);
        }
        for (char c : unreservedChars) {
            SAFE_BYTES.add((byte) c);
        }
        for (char c : "-._~".toCharArray()) {
            unreservedChars.add(c);
            EXTRA_SAFE_BYTES.add((byte) c);
        }
        for (char c : ":@!$&'()*+,;=".toCharArray()) {
            validPathChars.add(c);
        }
    }

    /** A byte as "%XX" (upper-case hex): 32 gives "%20". */
    public static String percentEncode(byte value) {
        int b = value & 0xFF;
        return "%" + Character.toUpperCase(Character.forDigit(b >> 4, 16)) + Character.toUpperCase(Character.forDigit(b & 15, 16));
    }

    public static void forEachByte(ByteSource source, Function1<Byte, Unit> block) {
        while (!source.exhausted()) {
            block.invoke(source.readByte());
        }
    }

    /** A parameter name (spaceToPlus false) or value (true), percent-encoded as UTF-8. */
    public static String encodeComponent(String text, boolean spaceToPlus) {
        return NameCodec.encode(text, spaceToPlus);
    }

    /** Decodes the %XX sequences of text; a "+" stays a "+". */
    public static String percentDecode(String text) {
        return NameCodec.decode(text, 0, 0, 7);
    }

    /** An encoded path as a URL holds it: empty, or starting with "/". */
    public static String canonicalize(String encodedPath) {
        return encodedPath.isEmpty() || encodedPath.startsWith("/") ? encodedPath : "/" + encodedPath;
    }
}
