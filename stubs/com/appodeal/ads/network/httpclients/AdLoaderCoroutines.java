/* Stand-in for the Appodeal SDK core (not in the tree): the loader that its resume frame re-enters; called members
 * only. No ad server is linked, so nothing loads: it answers none (null). */
package com.appodeal.ads.network.httpclients;

import kotlin.coroutines.Continuation;

public final class AdLoaderCoroutines {
    public Object loadAd(Object request, Continuation continuation) {
        return null;
    }
}
