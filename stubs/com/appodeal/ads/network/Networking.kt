/* Stand-in for the Appodeal SDK core (not in the tree): the SDK's HTTP client interface that HttpClientImpl
 * implements; called members only. */
package com.appodeal.ads.network

interface Networking {
    val host: String

    // Named as the client's Java continuation calls it (the Result return would mangle the name).
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("enqueue")
    suspend fun <T> enqueue(
        method: HttpClient.Method,
        path: String,
        body: ByteArray,
        connectTimeout: Long,
        readTimeout: Long,
        responseHandler: NetworkResponseHandler<T?>,
        verifyRequest: Boolean,
        fullUrl: String?,
    ): Result<T?>
}
