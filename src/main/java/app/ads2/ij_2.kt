package app.ads2

/**
 * Builds the install request's handler (ForwardingAdapter) for LazyDependencies' forwardingAdapter
 * lazy, from the same parts as the config handler (ResponseFactoryTask): the repository's request
 * executor, body collector and endpoint settings, and the provider holder's tracking session.
 */
internal class ij_2(
    private val owner: LazyDependencies,
    private val components: PackageSource,
    private val source: ConfigProvider2,
) : () -> ForwardingAdapter {
    override fun invoke(): ForwardingAdapter {
        // components must be a VideoRepository and source a ProviderHolder, or the casts throw.
        val repository = components as VideoRepository
        return ForwardingAdapter(
            repository.getNetwork(),
            repository.getScope(),
            (source as ProviderHolder).session,
            repository.getConfig(),
        )
    }
}
