package app.ads2

/** Serializer of the SDK's stored preferences. */
class PrefsSerializer
