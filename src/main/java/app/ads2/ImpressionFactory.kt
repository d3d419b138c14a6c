package app.ads2

// Creates a PlayerViewFactory for the given VideoRepository.
internal class ImpressionFactory(private val components: VideoRepository) : () -> PlayerViewFactory {
    override fun invoke(): PlayerViewFactory {
        // Each call builds a new factory over the whole config.
        return PlayerViewFactory(components)
    }
}
