/*
 * Each call returns configDependencies() of the repository from the owner's video provider; the
 * cast throws if it is not a VideoRepository.
 */
package app.ads2

class AdUnitProvider(
    private val owner: ModuleGraph,
) : () -> Any? {

    override fun invoke(): Any? =
        (owner.videoComponent.repositoryProvider.get() as VideoRepository).configDependencies()
}
