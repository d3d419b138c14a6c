/*
 * Loads a LevelPlay banner: LevelPlayMediation.loadBanner gets the adapter's ad units and size,
 * and after it returns, the banner view's loadAd is called.
 */
package com.appodeal.ads.adapters.level_play.banner

import com.appodeal.ads.adapters.level_play.LevelPlayAdapter
import com.appodeal.ads.adapters.level_play.mediation.LevelPlayMediation
import com.unity3d.mediation.LevelPlayAdSize
import com.unity3d.mediation.banner.LevelPlayBannerAdView

internal class LevelPlayBannerLoader(
    private val view: LevelPlayBannerAdView,
    private val adapter: LevelPlayAdapter,
    private val size: LevelPlayAdSize
) {
    suspend fun load() {
        val adUnits = adapter.adUnits
        LevelPlayMediation.loadBanner(adUnits, size)
        view.loadAd()
    }
}
