/* Stand-in for the Appodeal consent SDK's core (not in the tree): builds the consent check request's body; called
 * members only. No consent server is linked, so there is no body to build: it answers none (null). */
package com.appodeal.consent.networking;

import kotlin.coroutines.Continuation;

public final class ConsentFormBuilder {
    public Object build(Continuation continuation) {
        return null;
    }
}
