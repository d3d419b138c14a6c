/*
 * Reads the owner's primary lazy value as ConsentData, treating the owner as LazyServices2; a
 * failed cast in either step throws.
 */
package app.ads2

class LazyValueGetter(
    private val owner: FilterHost
): () -> ConsentData {
    override fun invoke(): ConsentData {
        val adAssetCacheAgent = owner as LazyServices2
        return adAssetCacheAgent.primary.value as ConsentData
    }
}
