/*
 * Collects the parts of a request address (scheme, host, port, credentials, path and cookies) and
 * turns them into a Request in build. resolveDefaults fills an empty host, and an unset scheme and
 * port, from DEFAULT_BASE unless the scheme is file. build percent-decodes the path segments, user
 * and password, canonicalizes the encoded path, and renders the url after a second resolveDefaults
 * call. build reads the cookie store back from the requestQueue wrapper, not from cookieStore.
 */
package app.wrappers

import app.engine.SharedStateWrapper
import encoding.EncoderUtils
import url.UrlWriter

class RequestBuilder {

    var host: String = ""
    var secure: Boolean = false
    var port: Int = 0
        set(value) {
            // Zero means unset, and resolveDefaults later replaces it. Any value outside 0..65535
            // throws IllegalArgumentException.
            require(value in 0..65535) { "Port must be between 0 and 65535, or 0 if not set. Provided: $value" }
            field = value
        }

    @JvmField
    var scheme: Scheme? = null

    var user: String? = null
    var password: String? = null

    // Percent-encoded form of an empty string
    var encodedPath: String = run {
        val builder = StringBuilder()
        val encoder = th.Com1_2.throws_.newEncoder()
        CachePolicy.forEachByte(EncoderUtils.encodeToSource(encoder, "", 0, 0)) { byte ->
            builder.append(CachePolicy.percentEncode(byte))
        }
        builder.toString()
    }

    /**
     * Mapping an empty list gives an empty list, so this lambda never runs here. It keeps
     * unreserved and valid path chars and percent-encodes every other char.
     */
    var pathSegments: List<String> = emptyList<String>().map { segment ->
        val encoded = StringBuilder()
        val charset = th.Com1_2.throws_
        var index = 0
        while (index < segment.length) {
            val char = segment[index]
            if (char !in CachePolicy.unreservedChars && char !in CachePolicy.validPathChars) {
                // A surrogate is encoded together with the char that follows it
                val length = if (char in '\ud800'..'\udfff') 2 else 1
                val encoder = charset.newEncoder()
                val end = length + index
                val source = EncoderUtils.encodeToSource(encoder, segment, index, end)
                // Each encoded byte becomes its own escape, so a char the charset encodes as two
                // bytes yields two escapes.
                while (!source.exhausted()) {
                    encoded.append(CachePolicy.percentEncode(source.readByte()))
                }
                index = end
                continue
            }
            encoded.append(char)
            index++
        }
        encoded.toString()
    }

    var cookieStore: CookieStore = run {
        val headerMap = HeaderMap(6)
        // The set is empty, so the store starts as an empty HeaderMap(6).
        for (name in emptySet<String>()) {
            val values = emptyList<String>()
            val encodedName = CachePolicy.encodeComponent(name, false)
            headerMap.appendAll(encodedName, values.map { CachePolicy.encodeComponent(it, true) })
        }
        headerMap
    }
    /**
     * The wrapper holds the store assigned at construction, so assigning cookieStore afterwards
     * does not change what build returns.
     */
    var requestQueue = SharedStateWrapper(cookieStore)

    fun build(): Request {
        resolveDefaults()
        return Request(
            scheme = scheme,
            host = host,
            port = port,
            pathSegments = pathSegments.map { CachePolicy.percentDecode(it) },
            cookies = com.bumptech.glide.com3_2.instanceof_(requestQueue.wrapped as CookieStore),
            encodedPath = CachePolicy.canonicalize(encodedPath),
            user = user?.let { CachePolicy.percentDecode(it) },
            password = password?.let { CachePolicy.percentDecode(it) },
            secure = secure,
            url = run {
                // The first call has normally set host already, so this repeat returns at once.
                resolveDefaults()
                toString()
            }
        )
    }

    // Returns the scheme, or the default one if none is set
    fun getScheme(): Scheme {
        return scheme ?: Scheme.DEFAULT
    }

    // Fills in host, scheme and port from the default URL while the host is empty, unless the scheme is file
    fun resolveDefaults() {
        if (host.isNotEmpty()) {
            return
        } else {
            // With the file scheme, host stays empty.
            if (getScheme().name() != "file") {
                val defaultUrl = DEFAULT_BASE
                host = defaultUrl.host()
                // Host is always replaced, but scheme and port only while null or 0. For example,
                // port 8080 with no host keeps 8080.
                if (scheme == null) {
                    scheme = defaultUrl.scheme()
                }
                if (port == 0) port = defaultUrl.port()
            }
        }
    }

    override fun toString(): String = buildString(256) { UrlWriter.writeUrl(this@RequestBuilder, this) }


    companion object {
        val DEFAULT_BASE = androidx.appcompat.app.Com1_2.extends_("http://localhost")
    }

}
