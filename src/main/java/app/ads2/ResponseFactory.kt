package app.ads2

// Producer lambda that creates an AdEventHandler.
internal object ResponseFactory : () -> AdEventHandler {
    /**
     * Each call returns a fresh AdEventHandler; none is shared.
     */
    override fun invoke(): AdEventHandler = AdEventHandler()
}
