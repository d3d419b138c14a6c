package app.ads2

// Creates a PlayerViewFactory for the given DownloadConfig.
internal class ImpressionFactory(private val components: DownloadConfig) : () -> PlayerViewFactory {
    override fun invoke(): PlayerViewFactory {
        // Each call builds a new factory over the whole config.
        return PlayerViewFactory(components)
    }
}
