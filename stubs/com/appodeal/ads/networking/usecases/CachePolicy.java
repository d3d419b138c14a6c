/* Stand-in for the Appodeal SDK core (not in the tree): the use case that its resume frame re-enters; called members
 * only. No SDK server or cache is linked, so there is nothing to resolve: it answers none (null). */
package com.appodeal.ads.networking.usecases;

import kotlin.coroutines.Continuation;

public final class CachePolicy {
    public Object resolve(Continuation continuation) {
        return null;
    }
}
