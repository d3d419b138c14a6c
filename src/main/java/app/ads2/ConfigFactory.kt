package app.ads2

/**
 * Two factories under one name. Over LazyServices it builds the OM video tracker on the components' repository
 * and measurement model (LazyServices' tracker lazy, read as OmidVideoTracker); over
 * VideoRepository it builds the SDK's endpoint settings (its config lazy, read as AppConfig).
 */
internal class ConfigFactory(private val source: LazyServices?) : Function0<Any> {
    constructor(owner: VideoRepository) : this(null)

    override fun invoke(): Any {
        val source = source ?: return AppConfig()
        val repository = source.getRepository()
        // This initializes the lazy scheduler, which must be a ModelObject.
        val scheduler = source.schedulerLazy.value as ModelObject
        return OmidVideoTracker(repository, scheduler)
    }
}
