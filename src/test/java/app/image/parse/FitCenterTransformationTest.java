package app.image.parse;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

import org.junit.Test;

public class FitCenterTransformationTest {
    private static byte[] key(com.bumptech.glide.load.Key key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        return digest.digest();
    }

    /** Two fit-center requests share one cache entry; another transformation does not. */
    @Test
    public void allInstancesShareOneCacheKey() throws Exception {
        FitCenterTransformation a = new FitCenterTransformation();
        FitCenterTransformation b = new FitCenterTransformation();
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertArrayEquals(key(a), key(b));
        assertNotEquals(a, new CenterCrop());
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update("com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes("UTF-8"));
        assertArrayEquals(digest.digest(), key(a));
    }
}
