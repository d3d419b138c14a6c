/*
 * Gathers the owner's services and the resolver's executor into a new DependencyBundle on each
 * call.
 */
package app.ads2

internal class CreateImpressionDependency(
    private val owner: VideoRepository,
    private val resolver: ExecutorProvider
) : () -> DependencyBundle {

    override fun invoke(): DependencyBundle {
        // Casts throw ClassCastException if a factory value or the resolver has another type.
        return DependencyBundle(
            owner.network,
            owner.playerFactory.value as VideoCachePolicy,
            owner.analytics,
            owner.sessionStore,
            owner.defaultHolderFactory.value as ConsentStub,
            (resolver as SchedulerProvider).executor
        )
    }
}
