/*
 * Holds one ad request's id and location, plus mutable fields filled in later: bid response,
 * banner data, ad unit and two tracking flags.
 */
package app.ads2

data class AppRequest(
    val id: Int,
    @JvmField val location: String,
    @JvmField var bidResponse: String?,
    @JvmField var bannerData: AdUnitBannerData? = null,
    @JvmField var adUnit: AdUnit? = null,
    @JvmField var isTrackedCache: Boolean = false,
    @JvmField var isTrackedShow: Boolean = false
) {

    override fun toString(): String {
        // Prints every constructor property, including the nullable and mutable ones.
        return "AppRequest(id=$id, location=$location, bidResponse=$bidResponse, bannerData=$bannerData, adUnit=$adUnit, isTrackedCache=$isTrackedCache, isTrackedShow=$isTrackedShow)"
    }

}
