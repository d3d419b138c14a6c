/*
 * Returns a new NoOpImplementation on each call; the factory object itself holds no state.
 */
package app.ads2

object MetricsProviderFactory : () -> Any? {
    override fun invoke(): Any? = NoOpImplementation()
}
