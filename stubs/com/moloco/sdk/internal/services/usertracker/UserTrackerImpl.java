/* Stand-in for the Moloco SDK's user tracker (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.internal.services.usertracker;

import com.moloco.sdk.internal.services.KeyValueStorage;

/** The user tracker's store: the key-value preferences the reference id is kept in. */
public final class UserTrackerImpl {
    public final KeyValueStorage persistentStorage;

    public UserTrackerImpl(KeyValueStorage persistentStorage) {
        this.persistentStorage = persistentStorage;
    }
}
