/*
 * Value holder for a tracker's url and method, with an optional body template and content type.
 */
package app.ads2

data class TrackerConfig(
    val url: String,
    val method: String,
    val bodyTemplate: String?,
    val contentType: String?
)
