package app.ads2

/**
 * Each cast throws ClassCastException if the modules hold another type. The lazy values are forced
 * here.
 */
class ProviderBuilder(private val modules: Dependencies) : Function0<Any?> {
    override fun invoke(): Any {
        val vidHolder = modules.downloadConfig as VideoRepository
        val deps = vidHolder.lazyRef.value as LazyRef
        val adIdMgr = vidHolder.videoRepository.value as EmptyHandle
        val vidSource = vidHolder.currentRef
        return AdContext2(deps, adIdMgr, vidSource, modules.scheduler)
    }
}
