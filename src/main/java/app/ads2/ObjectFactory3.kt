package app.ads2

/*
 * ObjectFactory3.kt
 *
 * Singleton lambda creating a SchedulerProvider.
 */
object ObjectFactory3 : () -> SchedulerProvider {
    override fun invoke(): SchedulerProvider {
        // Every call creates a new SchedulerProvider; nothing here caches it.
        return SchedulerProvider()
    }

}
