/* Stand-in for the Appodeal SDK core (not in the tree): a native ad's media as its loaders see them; called members only. */
package com.appodeal.ads

/** A native ad's icon, main image and video. */
class MediaAssets(
    var icon: ImageData?,
    var mainImage: ImageData?,
    var video: VideoData?,
)

/** True for an image that was loaded (a drawable or a saved file). */
val ImageData?.isLoaded: Boolean
    get() = this is ImageData.LocalDrawable || this is ImageData.LocalUri

/** True for a video that was saved to a file. */
val VideoData?.isLoaded: Boolean
    get() = this is VideoData.LocalUri
