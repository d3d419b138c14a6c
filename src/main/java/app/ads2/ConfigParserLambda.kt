package app.ads2

import org.json.JSONObject

/*
 * ConfigParserLambda.kt
 *
 * Reads the stored config JSON from shared preferences; falls back to an empty object on error.
 */
object ConfigParserLambda : (AdEventHandler2) -> SdkConfig {
    override fun invoke(dependencies: AdEventHandler2): SdkConfig {
        val config = try {
            // A missing key or a null value both become an empty JSON object.
            val json = (dependencies as AppDependencies).preferences.getString("config", "{}") ?: "{}"
            JSONObject(json)
        } catch (e: Exception) {
            AdLog.error("Error reading config from shared preferences", e)
            JSONObject()
        }
        return SdkConfig(config)
    }

}
