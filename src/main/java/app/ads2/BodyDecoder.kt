package app.ads2

import java.nio.charset.Charset

/**
 * Decodes a [NetworkResponse] body to a String.
 *
 * @param response the [NetworkResponse] instance to decode.
 */
internal class BodyDecoder(private val response: NetworkResponse) : () -> String? {
    override fun invoke(): String? {
        // A missing body yields null rather than an empty string.
        val body = response.bytes ?: return null
        val charset = response.charset ?: Charsets.UTF_8.name()

        // An unknown or illegal charset name makes Charset.forName throw. Decoding then falls back
        // to UTF-8.
        return try {
            body.toString(Charset.forName(charset))
        } catch (ex: Exception) {
            body.toString(Charsets.UTF_8)
        }
    }
}
