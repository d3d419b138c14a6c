/*
 * Gives out one persistent identifier: it reads it from storage under a fixed key, or stores a
 * fresh random UUID when that key is absent.
 */
package com.moloco.sdk.internal.services.usertracker

import app.common2.AdResponseUtils
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class UserIdProvider(
    private val dataStore: AdResponseUtils?,
    private val storage: UserTrackerImpl
) {
    /**
     * The lock is held across the read and the write, so concurrent first calls cannot store two
     * different ids, and later callers get the stored one.
     */
    private val mutex = Mutex()

    // Returns the stored reference id, creating and storing a random one on first use.
    suspend fun getUserId(): String = mutex.withLock {
        val persistedUserId: String? = withContext(Dispatchers.IO) {
            storage.persistentStorage.getString("com.moloco.sdk.mref")
        }
        persistedUserId
            ?: UUID.randomUUID().toString().also {
                storage.persistentStorage.putString("com.moloco.sdk.mref", it)
            }
    }
}
