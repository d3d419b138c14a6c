/*
 * Carries a request's outcome: success flag, status code, body bytes, error and charset.
 */
package app.ads2

internal data class NetworkResponse(
    val isSuccessful: Boolean,
    val statusCode: Int,
    val bytes: ByteArray?,
    val error: Throwable?,
    val charset: String?
) {
    init {
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BodyDecoder(this) }
    }

    /**
     * Failure form: unsuccessful, status code -1, no body and no charset.
     */
    constructor(error: Throwable) : this(
        isSuccessful = false,
        statusCode = -1,
        bytes = null,
        error = error,
        charset = null
    )

    /**
     * Lists the byte contents rather than the array reference.
     */
    override fun toString(): String =
        "NetworkResponse(isSuccessful=$isSuccessful, statusCode=$statusCode, " +
            "bytes=${bytes.contentToString()}, error=$error, charset=$charset)"
}
