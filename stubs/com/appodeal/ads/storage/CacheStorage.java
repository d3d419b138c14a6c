/* Stand-in for an Appodeal SDK internal (not in the tree): the SDK's one storage holder; called members only. */
package com.appodeal.ads.storage;

public final class CacheStorage
{
    public static final CacheStorage INSTANCE = new CacheStorage();

    public final ResponseStorage responseStorage = new ResponseStorage(null);

    public final PrefsStorage prefs = new PrefsStorage();

    private CacheStorage()
    {
    }

    public void saveResponse(int expirationTime, String key, String response, long timestamp)
    {
        responseStorage.save(expirationTime, key, response, timestamp);
    }
}
