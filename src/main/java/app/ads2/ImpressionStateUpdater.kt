/*
 * Applies a finished load result to an impression. It stores the ad unit and asks the ad cache to
 * fetch the video when the unit wants caching. It then records the unit for the impression's
 * location on the tracker and marks the request as a success.
 */
package app.ads2

class ImpressionStateUpdater(
    private val impression: AppRequest,
    private val tracker: ClientConfig
): (LoadResult) -> Unit {
    override fun invoke(loadResult: LoadResult) {
        val adUnit = loadResult.adUnit
        impression.adUnit = adUnit
        // A null ad unit skips caching, but it is still stored and still finished as a success.
        if (adUnit?.shouldCache == true) {
            val adCacheBridge = tracker.adCacheBridge
            // A missing URL or filename is passed on as an empty string rather than null.
            val videoUrl = adUnit.videoUrl ?: ""
            val videoFilename = adUnit.videoFilename ?: ""
            adCacheBridge.requestAd(videoUrl, videoFilename, false, null)
        }
        tracker.updateAdUnit(impression.location, adUnit)
        impression.adUnit = adUnit
        tracker.finish(impression, RequestState.FINISH_SUCCESS)
    }
}
