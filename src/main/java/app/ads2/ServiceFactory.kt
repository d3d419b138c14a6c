/*
 * Each call builds a new ResponseProcessor from the holder's context, config API, config
 * repository and the provider from its registry; either cast throws if the type differs.
 */
package app.ads2

/**
 * 创建 [ResponseProcessor]。
 */
class ServiceFactory(
    private val holder: VideoRepository
) : () -> Any {

    override fun invoke(): Any {
        val config = holder
        return ResponseProcessor(
            config.context,
            (config.videoRepository as VideoRepository).configApi,
            holder.configRepository,
            (holder.providers as ProviderRegistry).provider()
        )
    }
}
