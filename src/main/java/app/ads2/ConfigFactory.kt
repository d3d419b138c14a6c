package app.ads2

internal class ConfigFactory(private val source: LazyServices) : Function0<AdSessionWrapper> {
    override fun invoke(): AdSessionWrapper {
        val repository = source.getRepository()
        // This initializes the lazy scheduler, which must be a ModelObject.
        val scheduler = source.getSchedulerLazy().value as ModelObject
        return AdSessionWrapper(repository, scheduler)
    }
}
