/*
 * Wipes stored consent data. It initializes the cache with the application context, clears the CMP
 * preferences, then asks each standard in the privacy scope to clear its own page, doing the
 * clearing work on the IO dispatcher.
 */
package com.appodeal.consent.revoke

import android.content.Context
import com.appodeal.consent.cache.PrivacyCache
import com.appodeal.consent.cache.PrivacyCacheHolder
import com.appodeal.consent.cache.PrivacyStandard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ClearPagesCoroutine(
    private val consentCache: PrivacyCache,
    private val appContext: Context
) {

    suspend operator fun invoke() {
        consentCache.initialize(appContext.applicationContext)
        withContext(Dispatchers.IO) {
            consentCache.clearCmpPreferences()
        }
        // The scope's current value is read once here, and the standards are cleared one after
        // another.
        PrivacyCacheHolder.privacyScope.value.forEach { standard: PrivacyStandard ->
            withContext(Dispatchers.IO) {
                standard.clearPage(consentCache)
            }
        }
    }
}
