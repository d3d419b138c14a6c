// Stand-in for a class of the mediation SDK (org.bidon.sdk, not in the tree); called members only.
package org.bidon.sdk.ads.banner.ext

import org.bidon.sdk.ads.banner.BannerFormat

/** The format's size in dp (the standard IAB banner sizes; an adaptive banner is a standard banner's width). */
fun BannerFormat.getWidth(): Int = when (this) {
    BannerFormat.LeaderBoard -> 728
    BannerFormat.MRec -> 300
    else -> 320
}

fun BannerFormat.getHeight(): Int = when (this) {
    BannerFormat.LeaderBoard -> 90
    BannerFormat.MRec -> 250
    else -> 50
}
