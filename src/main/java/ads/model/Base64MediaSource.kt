/*
 * Media source whose content is carried inline as a Base64 string.
 */
package ads.model

data class Base64MediaSource(val base64: String) : MediaSource()
