/*
 * Sends one HTTP request, either to the active endpoint or to a given full URL. It merges the
 * encoding headers with the fixed headers, optionally adds a request id for signature checks,
 * passes the body through each request encoder in order, and hands the prepared request to
 * UrlConnectionExecutor. Error replies become failed Results and header-only replies go straight
 * to the handler. Full replies are signature-checked when a verifier exists and decoded through
 * every response decoder before reaching the handler. Both kinds of successful reply report the
 * endpoint as working.
 */
package com.appodeal.ads.network.httpclients

import android.util.Base64
import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.network.AppodealEndpoints
import com.appodeal.ads.network.HttpClient
import com.appodeal.ads.network.HttpError
import com.appodeal.ads.network.NetworkResponseHandler
import com.appodeal.ads.network.Networking
import com.appodeal.ads.network.encoders.Encoder
import com.appodeal.ads.network.httpclients.verification.SignatureVerifier
import ids.RequestIdGenerator
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

internal class HttpClientImpl(
    private val headers: Map<String, List<String>>,
    private val requestEncoders: List<Encoder>,
    private val responseDecoders: List<Encoder>
) : Networking {

    private val urlConnectionExecutor = UrlConnectionExecutor()
    private val endpoints = AppodealEndpoints

    override val host: String
        get() = endpoints.getActiveEndpoint()

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("enqueue")
    override suspend fun <T> enqueue(
        method: HttpClient.Method,
        path: String,
        body: ByteArray,
        connectTimeout: Long,
        readTimeout: Long,
        responseHandler: NetworkResponseHandler<T?>,
        verifyRequest: Boolean,
        fullUrl: String?,
    ): Result<T?> {
        val url = fullUrl ?: "${endpoints.getActiveEndpoint()}/$path"
        logInternal(TAG, "--> $method $url")
        val headers = buildMap<String, List<String>> {
            this@HttpClientImpl.requestEncoders.forEach { encoder ->
                putAll(
                    // Type 0 (Base64) adds no headers, any other type is gzip
                    when (encoder.type) {
                        0 -> emptyMap()
                        else -> mapOf(
                            "Accept-Encoding" to listOf("gzip"),
                            "Content-Encoding" to listOf("gzip")
                        )
                    }
                )
            }
            // Fixed headers are merged after the encoding ones, and a shared key gets the union of
            // both value lists with duplicates dropped, so "gzip" listed twice appears once.
            this@HttpClientImpl.headers.forEach { (key, value) ->
                if (containsKey(key)) {
                    set(key, ((get(key) ?: emptyList()) + value).toSet().toList())
                } else {
                    this[key] = value
                }
            }
        }.toMutableMap()
        // A verifier exists only when verifyRequest is set and the URL does not start with the
        // fixed prefix; its payload is the same id that is sent as X-Request-ID.
        val requestVerifier = if (!url.startsWith("https://c.api.example") &&
            verifyRequest
        ) {
            SignatureVerifier().also { verifier ->
                RequestIdGenerator.generate().let { requestId ->
                    verifier.payload = requestId
                    headers["X-Request-ID"] = listOf(requestId)
                }
            }
        } else {
            null
        }
        // Encoders apply in list order, each to the previous output, so a gzip encoder followed by
        // a type 0 encoder yields Base64 text of the compressed bytes.
        val requestBody = requestEncoders.fold(body) { acc, encoder ->
            when (encoder.type) {
                0 -> Base64.encode(acc, Base64.DEFAULT)
                else -> {
                    var byteStream: ByteArrayOutputStream? = null
                    var gzipStream: GZIPOutputStream? = null
                    try {
                        byteStream = ByteArrayOutputStream()
                        gzipStream = GZIPOutputStream(byteStream)
                        gzipStream.write(acc)
                        // Closing the gzip stream before reading the buffer writes the remaining
                        // compressed data and trailer; reading earlier would give incomplete
                        // bytes.
                        gzipStream.close()
                        byteStream.toByteArray()
                    } catch (e: Exception) {
                        // Compression failed: the body goes on unchanged
                        acc
                    } finally {
                        byteStream?.close()
                        gzipStream?.close()
                    }
                }
            }
        }
        return urlConnectionExecutor.execute(
            request = PreparedRequest(
                method,
                LinkedHashMap(headers.mapValues { (_, values) -> values.joinToString(",") }),
                url,
                requestBody,
                connectTimeout,
                readTimeout,
                responseHandler
            )
        ).mapCatching { response ->
            logInternal(TAG, "<-- $method $url")
            // Thrown inside mapCatching, so an ErrorResult2 comes back as a failed Result rather
            // than an exception.
            when (response) {
                is ErrorResult2 -> throw response.error
                is HeadersResult -> {
                    endpoints.notifySuccessEndpoint()
                    responseHandler.handleResponse(response.headers, null)
                }
                is CachedResponse -> {
                    endpoints.notifySuccessEndpoint()
                    requestVerifier?.let { verifier ->
                        val signature = response.headers["X-Signature"]
                        // A missing X-Signature header reaches verify as null, and a false result
                        // fails the whole Result with RequestVerificationFailed.
                        if (!verifier.verify(signature)) throw HttpError.RequestVerificationFailed()
                    }
                    // Decoders run in list order, each getting the response URL and the previous
                    // stage's bytes.
                    val decodedResponseBody = responseDecoders.fold(response.body) { acc, encoder ->
                        encoder.decode(response.url, acc)
                    }
                    responseHandler.handleResponse(response.headers, decodedResponseBody)
                }
            }
        }
    }

    private companion object {
        const val TAG = "HttpClientImpl"
    }
}
