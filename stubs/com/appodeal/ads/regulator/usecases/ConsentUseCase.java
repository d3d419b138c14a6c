/* Stand-in for the Appodeal SDK core (not in the tree): the consent use case that its resume frame re-enters; called
 * members only. No consent service is linked, so nothing is fetched: it answers none (null). */
package com.appodeal.ads.regulator.usecases;

import kotlin.coroutines.Continuation;

public final class ConsentUseCase {
    public Object fetch(Object params, Continuation continuation) {
        return null;
    }
}
