/* Stand-in for the Appodeal LevelPlay adapter's core (not in the tree); called members only. No LevelPlay ad units
 * are configured. */
package com.appodeal.ads.adapters.level_play

class LevelPlayAdapter {
    val adUnits: List<String> = emptyList()
}
