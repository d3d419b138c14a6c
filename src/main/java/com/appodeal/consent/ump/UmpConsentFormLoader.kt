/*
 * Turns the callback-based UMP form loading into a suspending call, resuming with this form
 * wrapper on success or with a failure carrying the platform's error message.
 */
package com.appodeal.consent.ump

import android.content.Context
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class UmpConsentFormLoader(
    private val context: Context,
    private val form: UmpConsentForm,
) {
    suspend fun load() = suspendCancellableCoroutine<Result<UmpConsentForm>> { continuation ->
        UserMessagingPlatform.loadConsentForm(
            context,
            UserMessagingPlatform.OnConsentFormLoadSuccessListener { umpForm ->
                this.form.umpForm = umpForm
                // The loaded form is stored on the wrapper before resuming, so the returned
                // wrapper already holds it.
                continuation.resume(Result.success(this.form))
            },
            UserMessagingPlatform.OnConsentFormLoadFailureListener { formError ->
                continuation.resume(Result.failure(Exception(formError.message)))
            }
        )
    }
}
