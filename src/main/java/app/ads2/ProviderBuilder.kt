/*
 * Builds an AdContext2 from the VideoRepository held by the dependencies, together with the
 * dependencies' options.
 */
package app.ads2

class ProviderBuilder(private val modules: Dependencies) : Function0<Any?> {
    override fun invoke(): Any {
        // This cast, and the two below, throw ClassCastException on any other type.
        val vidHolder = modules.appDataHolder as VideoRepository
        val deps = vidHolder.providerFactory.value as LazyRef
        val adIdMgr = vidHolder.videoRepository.value as EmptyHandle
        val vidSource = vidHolder.getVideoRepository()
        return AdContext2(deps, adIdMgr, vidSource, modules.options)
    }
}
