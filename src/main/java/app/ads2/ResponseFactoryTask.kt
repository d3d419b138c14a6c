package app.ads2

// Creates ConfigResponseHandler with dependencies from two holder classes.
internal class ResponseFactoryTask(
    private val components: PackageSource,
    private val source: ConfigProvider2,
) : () -> ConfigResponseHandler {
    override fun invoke(): ConfigResponseHandler {
        // components must be a VideoRepository and source a ProviderHolder, or the casts throw
        // ClassCastException.
        return ConfigResponseHandler(
            (components as VideoRepository).getNetwork(),
            (components as VideoRepository).getScope(),
            (source as ProviderHolder).session,
            (components as VideoRepository).getConfig(),
        )
    }
}
