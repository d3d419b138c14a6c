/* Stand-in for a bundled Appodeal internal (the sessions store over the SDK's storage); called members only. */
package com.appodeal.ads.adapters.iab.unified;

import com.appodeal.ads.storage.CacheStorage;

import java.util.List;

/** Writes the sessions into the storage it is given (storage). */
public final class SessionStorage {
    public final CacheStorage storage;

    public SessionStorage(CacheStorage storage) {
        this.storage = storage;
    }

    public void saveSessions(List sessions) {
        storage.prefs.saveSessions(sessions);
    }
}
