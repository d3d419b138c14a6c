/*
 * Wraps one SessionStorage so that the save-sessions and store-app-times coroutines share it.
 */
package com.appodeal.ads.utils.session;

import com.appodeal.ads.adapters.iab.unified.SessionStorage;

public final class SessionStorageHolder {
    public final SessionStorage store;

    public SessionStorageHolder(SessionStorage store) {
        this.store = store;
    }
}
