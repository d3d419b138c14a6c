/*
 * Runs one prepared request over a performance-instrumented HttpURLConnection inside a cancellable
 * suspension. The connection is disconnected afterwards whether the request succeeded or failed.
 * The caller gets a Result holding either the HttpResult from executeRequest or the caught
 * exception.
 */
package com.appodeal.ads.network.httpclients

import com.appodeal.ads.network.httpclients.ext.executeRequest
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class UrlConnectionExecutor {

    suspend fun execute(request: PreparedRequest): Result<HttpResult> =
        suspendCancellableCoroutine { continuation ->
            var connection: HttpURLConnection? = null
            // Drops the open connection when the caller is cancelled
            continuation.invokeOnCancellation {
                connection?.disconnect()
                connection = null
            }
            val result = try {
                // An opened connection that is not an HttpURLConnection fails through error(),
                // which the catch below turns into a failure Result.
                val urlConnection = FirebasePerfUrlConnection.instrument(URL(request.url).openConnection()) as? HttpURLConnection
                    ?: error("Connection is not an HttpURLConnection")
                connection = urlConnection
                Result.success(urlConnection.executeRequest(request))
            } catch (e: Exception) {
                Result.failure(e)
            } finally {
                connection?.disconnect()
                connection = null
            }
            // Resuming only while active avoids resuming a continuation that was already
            // cancelled.
            if (continuation.isActive) {
                continuation.resume(result)
            }
        }
}
