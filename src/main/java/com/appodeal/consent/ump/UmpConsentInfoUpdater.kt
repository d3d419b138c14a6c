/*
 * Requests a fresh consent-information update from UMP for an activity and suspends until the
 * platform reports success or failure. It returns the platform's consent information, or an
 * exception carrying the error message.
 */
package com.appodeal.consent.ump

import com.appodeal.consent.ConsentUpdateRequestParameters
import com.appodeal.consent.parameters.ConsentUpdateRequestParametersAsync
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import logging.Logger2

internal class UmpConsentInfoUpdater {

    @JvmName("requestUpdate")
    suspend fun requestUpdate(parameters: ConsentUpdateRequestParameters): Result<ConsentInformation> {
        // Async parameters supply the activity through a function call made at request time; other
        // parameters expose it directly.
        val activity = when (parameters) {
            is ConsentUpdateRequestParametersAsync -> parameters.getActivity.invoke()
            else -> parameters.requiredActivity
        }
        Logger2.log("[UMP] requestConsentInfoUpdate")
        // A missing under-age tag is sent as false.
        val isUnderAgeOfConsent = parameters.tagForUnderAgeOfConsent ?: false
        val request = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(isUnderAgeOfConsent)
            .build()
        // Consent information is obtained with the application context, while the update request
        // itself is given the activity.
        val umpConsentInfo = UserMessagingPlatform.getConsentInformation(activity.applicationContext)
        return suspendCoroutine { continuation ->
            umpConsentInfo.requestConsentInfoUpdate(
                activity,
                request,
                ConsentInformation.OnConsentInfoUpdateSuccessListener {
                    continuation.resume(Result.success(umpConsentInfo))
                },
                ConsentInformation.OnConsentInfoUpdateFailureListener { formError ->
                    continuation.resume(Result.failure(Exception(formError.message)))
                }
            )
        }
    }
}
