/*
 * Exposes one shared CoroutineContexts value, read from CoroutineContexts.instance when the class
 * first initializes. The default dispatcher is also fetched during that initialization.
 */
package com.moloco.sdk.internal.bidtoken;

import dispatch.CoroutineContexts;
import dispatch.DispatcherHolder;
import kotlinx.coroutines.Dispatchers;


public abstract class BidTokenHolder {
    public static final CoroutineContexts tokenConfig;

    static {
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        tokenConfig = CoroutineContexts.instance;
    }
}
