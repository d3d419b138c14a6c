/*
 * Sends a consent check request that is given a form file path in the app cache, then turns the
 * reply into either a plain status holder or a UMP update result, depending on the reported CMP
 * type. Exceptions become a failed Result.
 */
package com.appodeal.consent.networking

import channel.awaitContext
import channel.awaitResponse
import com.appodeal.consent.CmpType
import com.appodeal.consent.ConsentUpdateRequestParameters
import com.appodeal.consent.NoneConsentInformation
import com.appodeal.consent.UmpConsentInformation
import com.appodeal.consent.cache.PrivacyCache
import com.appodeal.consent.ump.UmpConsentInfoUpdater
import utils.Logger2
import java.io.File

class ConsentFileLoader {

    /**
     * Because runCatching wraps the body, thrown errors become Result.failure, and the value of
     * the when block becomes the success value.
     */
    suspend fun loadForm(params: ConsentUpdateRequestParameters, privacyCache: PrivacyCache): Result<Any> = runCatching {
        val context = params.awaitContext()
        val consentFormBuilder = ConsentFormBuilder(context, params, privacyCache)
        // The folder is made before the request so the form path handed to it points into an
        // existing directory; mkdirs simply returns false if it already exists.
        context.cacheDir.resolve("stack_consent_dir").mkdirs()
        val formFile = File(context.cacheDir.resolve("stack_consent_dir"), "form.html").absolutePath

        val response = ConsentCheckRequest(consentFormBuilder, formFile).awaitResponse()

        // A failed request is handed back to the caller unchanged
        if (response.isFailure)
            return response
        val infoResponse = response.getOrThrow()

        Logger2.log("[FileLoader] - Response: $infoResponse")

        when (infoResponse.cmpType) {
            CmpType.None -> {
                Logger2.log("[FileLoader] - None. Status ${infoResponse.status}, Consent Form file: $formFile")
                NoneConsentInformation(infoResponse.status)
            }

            // This branch does not use the form path and asks the UMP updater for consent state
            // using the same parameters.
            CmpType.Ump -> {
                Logger2.log("[FileLoader] - UMP.")
                val updater = UmpConsentInfoUpdater()
                val consentInfo = updater.requestUpdate(params)
                UmpConsentInformation(consentInfo)
            }
        }

    }
}
