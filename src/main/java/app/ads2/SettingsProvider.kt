package app.ads2

/**
 * The name SessionProviderLambda gives the holder of the SDK's preferences: the project's
 * PreferencesStore. One class, two names.
 */
typealias SettingsProvider = PreferencesStore
