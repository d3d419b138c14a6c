/*
 * Wraps an immutable map of request tags, with EMPTY as a shared instance holding none.
 */
package image.request

data class Tags(
    val tags: Map<String, Any>
) {
    companion object {
        val EMPTY = Tags(emptyMap())
    }
}
