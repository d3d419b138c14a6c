package app.ads2

/** The one shared provider. */
object ProviderSingleton
