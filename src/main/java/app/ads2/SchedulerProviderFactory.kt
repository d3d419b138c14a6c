package app.ads2

/*
 * SchedulerProviderFactory.kt
 *
 * Singleton lambda creating a SchedulerProvider.
 */
object SchedulerProviderFactory : () -> SchedulerProvider {
    override fun invoke(): SchedulerProvider {
        // Every call creates a new SchedulerProvider; nothing here caches it.
        return SchedulerProvider()
    }

}
