package app.keys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.security.MessageDigest;

import org.junit.Test;

/** An image's signature key: equal values share a memory and a disk cache entry; a missing value is refused. */
public class ObjectKeyTest {

    private static byte[] diskKey(ObjectKey key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        return digest.digest();
    }

    @Test
    public void equalValuesShareTheCacheEntries() throws Exception {
        ObjectKey a = new ObjectKey("watchface-12");
        ObjectKey b = new ObjectKey("watchface-" + 12);

        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertArrayEquals(diskKey(a), diskKey(b));
        assertFalse(a.equals(new ObjectKey("watchface-13")));
        assertEquals("ObjectKey{object=watchface-12}", a.toString());
    }

    @Test
    public void nullValueIsRefused() {
        assertThrows(NullPointerException.class, () -> new ObjectKey(null));
    }
}
