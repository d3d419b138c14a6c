package com.moloco.sdk.internal.bidtoken;

import dispatch.CoroutineContexts;
import dispatch.DispatcherHolder;

import kotlinx.coroutines.n_2;

public abstract class BidTokenHolder {
    public static final CoroutineContexts tokenConfig;

    static {
        DispatcherHolder dispatcher = n_2.throws_;
        // Shares CoroutineContexts.instance; no new context is built here.
        tokenConfig = CoroutineContexts.instance;
    }
}
