/*
 * Sends a consent-check request through the request's file client and turns the reply headers into
 * an InfoUpdateResponse. The whole call runs under a 20-second coroutine timeout: building the
 * JSON body from consentData, the enqueue and the header parsing all happen inside it. Network
 * failures, parsing exceptions and the timeout itself all pass through reportError with the call
 * URL, and its result becomes the return value.
 */
package com.appodeal.consent.networking

import com.appodeal.ads.ext.jsonObject
import com.appodeal.ads.network.NetworkResponseHandler
import com.appodeal.consent.CmpType
import com.appodeal.consent.ConsentManagerError
import com.appodeal.consent.ConsentStatus
import errors.reportError
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger2

class SendFileRequestWithTimeout(
    private val request: ConsentCheckRequest,
    private val endpoint: ConsentCheckRequest,
) {
    suspend operator fun invoke(): Result<InfoUpdateResponse> {
        // This URL is used only in error reports; it joins the file client's host and the endpoint
        // argument's endpoint with a slash.
        var callUrl = request.file.host + "/" + endpoint.endpoint

        // withTimeoutOrNull gives null once 20000 ms pass, and the elvis branch below turns that
        // into a TimeoutError.
        return withTimeoutOrNull(20000L) {
            val consentRequest = request.consentData.build()
            val requestBody = jsonObject { consentRequest.writeTo(this) }
                .toString()?.toByteArray() ?: ByteArray(0)
            Logger2.logInfo("[FileRequest] - Request body size to ${request.endpoint}: ${requestBody.size} bytes.")
            val responseHandler = NetworkResponseHandler.SaveToFile(request.appKey)
            request.file.enqueue(
                request.method,
                request.endpoint,
                requestBody,
                5000L,
                20000L,
                responseHandler
            )
                .mapCatching { response ->
                    val statusNameHeaderValue = response.headers["X-ConsentStatus"]?.firstOrNull()
                    // Matching is exact and case-sensitive, so a missing header or an unknown name
                    // yields ConsentStatus.Unknown.
                    val statusFromResponse = ConsentStatus.values()
                        .find { statusNameHeaderValue == it.statusName }
                        ?: ConsentStatus.Unknown
                    val typeNameHeaderValue = response.headers["X-CMP-Type"]?.firstOrNull()
                    // The same rule applies here, with CmpType.None as the fallback.
                    val typeFromResponse = CmpType.values()
                        .find { typeNameHeaderValue == it.typeName }
                        ?: CmpType.None
                    InfoUpdateResponse(statusFromResponse, typeFromResponse)
                }
                .fold(
                    onSuccess = { Result.success(it) },
                    onFailure = { reportError(callUrl, endpoint, it) }
                )
        }
            // The request did not finish within the timeout
            ?: run {
                val timeoutException = ConsentManagerError.TimeoutError("[FileRequest] - Request timeout: 20000. $callUrl")
                reportError(callUrl, endpoint, timeoutException)
            }
    }
}
