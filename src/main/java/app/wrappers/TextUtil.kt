package app.wrappers

/**
 * Characters that separate tokens in a header value; a parameter value holding any of them is
 * written quoted.
 */
object TextUtil {
    @JvmField
    val tokenChars: Set<Char> = setOf(
        '(', ')', '<', '>', '@', ',', ';', ':', '\\', '"', '/', '[', ']', '?', '=', '{', '}', ' ', '\t', '\n', '\r'
    )
}
