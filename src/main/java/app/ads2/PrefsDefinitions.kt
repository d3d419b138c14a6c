package app.ads2

/**
 * PreferenceStore's key filter: the key a stored value is kept under is its own name.
 */
object PrefsDefinitions : (String) -> String {
    override fun invoke(key: String): String = key
}
