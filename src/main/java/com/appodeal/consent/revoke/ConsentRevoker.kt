/*
 * Revokes consent based on the kind of consent information given. UMP consent is reset through the
 * UserMessagingPlatform, while the no-CMP case clears cached pages through ClearPagesCoroutine on
 * the IO dispatcher.
 */
package com.appodeal.consent.revoke

import android.content.Context
import com.appodeal.consent.ConsentInformation
import com.appodeal.consent.NoneConsentInformation
import com.appodeal.consent.UmpConsentInformation
import com.appodeal.consent.cache.PrivacyCache
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConsentRevoker {

    suspend fun revoke(
        context: Context,
        cache: PrivacyCache,
        consentInformation: ConsentInformation?,
    ): Result<Unit> = runCatching {
        // Any exception from either branch is caught by runCatching and returned as a failed
        // Result instead of being thrown to the caller.
        when (consentInformation) {
            is UmpConsentInformation ->
                UserMessagingPlatform
                    .getConsentInformation(context)
                    .reset()
            is NoneConsentInformation -> withContext(Dispatchers.IO) {
                ClearPagesCoroutine(cache, context).invoke()
            }
            // A null argument does nothing and yields a successful Result.
            null -> Unit
        }
    }
}
