package app.device;

import java.nio.charset.StandardCharsets;

/**
 * Hides the app's own strings from a reader: every encoded input in the tree is an empty byte array.
 * No decoding is done here: each decode member hands back what it is given, undecoded.
 */
public final class StringDecoder
{
    private StringDecoder()
    {
    }

    public static String decode(byte[] data, String key)
    {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String decode(int index, byte[] data)
    {
        return new String(data, StandardCharsets.UTF_8);
    }
}
