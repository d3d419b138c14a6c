/* Stand-in for a bundled ktor internal (its built URL, renamed in the tree); called members only. */
package app.wrappers

/** A built URL: scheme, host, port (0: the scheme's), path, parameters, user info, and its text (url). */
class Request(
    @JvmField val scheme: Scheme?,
    @JvmField val host: String,
    @JvmField val port: Int,
    @JvmField val pathSegments: List<String>,
    @JvmField val cookies: CookieStore,
    @JvmField val encodedPath: String,
    @JvmField val user: String?,
    @JvmField val password: String?,
    @JvmField val secure: Boolean,
    @JvmField val url: String
) {
    fun host(): String = host

    fun scheme(): Scheme = scheme ?: Scheme.DEFAULT

    /** The port given, or the scheme's default one. */
    fun port(): Int = if (port != 0) port else scheme().defaultPort()

    override fun toString(): String = url
}
