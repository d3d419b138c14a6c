/* Stand-in for the Appodeal SDK core (not in the tree; the machine-made name is the tree's): the SDK's services
 * initializer that its resume frames re-enter (under the names of its Result-returning suspend functions); called
 * members only. No SDK service is linked, so there is nothing to (pre)initialize: each step answers none (null). */
package com.appodeal.ads.services;

import kotlin.coroutines.Continuation;

public final class ActivitySummary {
    public Object initialize_0E7RQCE(Object service, Object params, Continuation continuation) {
        return null;
    }

    public Object preInitialize_0E7RQCE(Object service, Object params, Continuation continuation) {
        return null;
    }
}
