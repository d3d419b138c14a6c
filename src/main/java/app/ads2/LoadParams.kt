/*
 * Holds load inputs; loadState is declared in the body, so equals, hashCode and copy ignore it.
 */
package app.ads2

data class LoadParams(
    @JvmField val appRequest: AppRequest,
    val isCacheRequest: Boolean = true,
    val bannerHeight: Int?,
    val bannerWidth: Int?,
) {
    internal val loadState: JsonTransformChain = JsonTransformChain()
}
