/*
 * Builds a new BandUuids on every call from the dependencies in holder, reading the values behind
 * .value at call time rather than at construction. The arguments are positional, so their order
 * must match the BandUuids constructor.
 */
package app.ads2

class RequestParamsFactory(
    private val holder: Dependencies,
) : Function0<BandUuids> {
    public override fun invoke(): BandUuids = BandUuids(
        holder.repository.sessionStore,
        holder.repository.refProvider.value,
        holder.networkClient.value,
        holder.repository.urlOpener.value,
        holder.bandSource,
        holder.repository.network,
        holder.repository.scope,
        holder.deviceId,
        holder.lazyServices.repository,
        holder.emptyHolder.value,
        holder.omidTracker.value,
        holder.configHolder.scope,
        holder.adSessionFactory.session,
        holder.repository.config,
        holder.repository.settings,
    )
}
