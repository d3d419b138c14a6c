package app.imageload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
    private static byte[] digest(Options options) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void storedValueWinsOverDefaultEvenWhenNull() {
        Option timeout = Option.of(2500, "timeout");
        Options options = new Options();
        assertEquals(2500, options.get(timeout));
        options.values.put(timeout, null);
        assertNull(options.get(timeout));
    }

    @Test
    public void cacheKeyFeedsEachUpdaterItsKeyBytesAndValue() throws Exception {
        List<Object> seen = new ArrayList<>();
        KeyUpdater updater = (keyBytes, value, messageDigest) -> {
            seen.add(keyBytes);
            seen.add(value);
            messageDigest.update(keyBytes);
            messageDigest.update(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
        };
        Option quality = new Option("quality", 90, updater);
        Options options = new Options();
        options.values.put(quality, 75);

        byte[] first = digest(options);
        assertArrayEquals("quality".getBytes(StandardCharsets.UTF_8), (byte[]) seen.get(0));
        assertEquals(75, seen.get(1));
        // The key bytes are encoded once and handed out again on the next key.
        assertArrayEquals(first, digest(options));
        assertSame(seen.get(0), seen.get(2));

        options.values.put(quality, 50);
        assertNotEquals(new String(first, StandardCharsets.ISO_8859_1),
                new String(digest(options), StandardCharsets.ISO_8859_1));
    }

    @Test
    public void optionWithoutUpdaterAddsNothingToTheKey() throws Exception {
        Options empty = new Options();
        Options withDefault = new Options();
        withDefault.values.put(Option.of(false, "disable"), true);
        assertArrayEquals(digest(empty), digest(withDefault));
    }

    @Test
    public void optionsAreEqualByKeyAndEmptyKeyIsRejected() {
        assertEquals(Option.of(1, "k"), new Option("k", 2, Option.EMPTY_UPDATER));
        Options a = new Options();
        Options b = new Options();
        a.values.put(Option.of(1, "k"), 3);
        b.values.put(Option.of(9, "k"), 3);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        try {
            Option.of(1, "");
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals("Must not be null or empty", expected.getMessage());
        }
    }
}
