package app.ads2

internal class ConfigFactory(private val source: LazyServices) : Function0<AppConfig> {
    override fun invoke(): AppConfig {
        val repository = source.getRepository()
        // This initializes the lazy scheduler, which must be a ModelObject.
        val scheduler = source.schedulerLazy.value as ModelObject
        return AppConfig(repository, scheduler)
    }
}
