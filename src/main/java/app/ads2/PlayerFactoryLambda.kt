package app.ads2

/*
 * PlayerFactoryLambda.kt
 *
 * Creates a VideoCachePolicy from the config's analytics.
 */
class PlayerFactoryLambda(private val parent: VideoRepository) : () -> VideoCachePolicy {
    override fun invoke(): VideoCachePolicy {
        // Each call builds a new policy sharing the config's analytics.
        return VideoCachePolicy(parent.getAnalytics())
    }
}
