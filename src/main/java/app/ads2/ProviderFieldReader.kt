package app.ads2

class ProviderFieldReader(
    private val provider: VideoRepository
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Reads the current reference on every call, and the cast throws unless it holds
        // SdkConfig.
        return (provider.currentRef().get() as SdkConfig).instanceValue
    }
}
