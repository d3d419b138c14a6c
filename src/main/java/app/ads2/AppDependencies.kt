package app.ads2

/**
 * The name the SDK's Kotlin side gives its Android side: the project's PreferencesProvider (the
 * application, its context and the lazily built providers on them). One class, two names.
 */
typealias AppDependencies = PreferencesProvider
