/* Stand-in for a bundled Appodeal adapter internal (the LevelPlay adapter's initialization state, machine-made name); called members only. */
package com.appodeal.ads.adapters.level_play;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.x1;

/** The initialization requests waiting for the network to finish starting (throws_). */
public final class com3_2 {
    public final x1<List<com4_2>> throws_ = new x1<>(new ArrayList<>());
}
