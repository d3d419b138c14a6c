package com.appodeal.ads.networking.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.appodeal.ads.storage.CacheStorage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A kept config response comes back while it is younger than its "wst" time, and is dropped after. */
@RunWith(RobolectricTestRunner.class)
public class ResponseCacheTest
{
    @Test
    public void aConfigResponseIsKeptOnlyUntilItsWaitTimeRunsOut() throws Exception
    {
        ExpiringConfigCache cache = new ExpiringConfigCache("config", CacheStorage.INSTANCE);
        assertNull(cache.getResponse());

        cache.putResponse(new JSONObject().put("wst", 60_000).put("segments", 3));
        assertEquals(3, cache.getResponse().getInt("segments"));

        cache.putResponse(new JSONObject().put("wst", -1).put("segments", 4));
        assertNull(cache.getResponse());
        // the run-out response was removed, not only hidden
        assertNull(CacheStorage.INSTANCE.responseStorage.read("config").getFirst());
    }
}
