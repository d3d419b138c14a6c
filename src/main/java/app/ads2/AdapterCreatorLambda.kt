package app.ads2

internal class AdapterCreatorLambda(
    private val holder: VideoRepository,
) : () -> AdapterImpl {
    /**
     * Every adapter starts from AdDefaults(0) and the holder's current network value.
     */
    override fun invoke(): AdapterImpl = AdapterImpl(holder.network.value, AdDefaults(0))
}
