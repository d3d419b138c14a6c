/*
 * Immutable holder for a configuration variant and the WebView's enabled flag and version.
 */
package app.ads2

internal data class ConfigurationBodyFields(
    val configVariant: String?,
    val webViewEnabled: Boolean,
    val webViewVersion: String
)
