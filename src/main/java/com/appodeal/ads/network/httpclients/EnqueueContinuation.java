/*
 * Saves the state of a suspended enqueue call on HttpClientImpl so that call can be resumed later.
 * The fields keep the request method, response handler, client, URL, signature verifier and retry
 * flag across the suspension, and invokeSuspend re-enters enqueue with this object as its
 * continuation.
 */
package com.appodeal.ads.network.httpclients;

import com.appodeal.ads.network.HttpClient;
import com.appodeal.ads.network.NetworkResponseHandler;
import com.appodeal.ads.network.httpclients.verification.SignatureVerifier;

import app.coroutine.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import result.Result;

public final class EnqueueContinuation extends ContinuationImpl {

    public Object result;
    public int state;
    public final HttpClientImpl this$0;
    public HttpClient.Method method;
    public NetworkResponseHandler responseHandler;
    public HttpClientImpl provider;
    public String url;
    public SignatureVerifier verifier;
    public boolean retry;

    public EnqueueContinuation(final HttpClientImpl httpClientImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = httpClientImpl;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Sets the sign bit of state before re-entry, leaving the lower bits as they were.
        state |= Integer.MIN_VALUE;
        this.result = result;
        // Passes null, zero and false for every argument; the fields on this object carry the real
        // request values across the suspension.
        Object o = this.this$0.enqueue(null, null, null, 0L, 0L, null, false, null, this);
        // COROUTINE_SUSPENDED is handed back unchanged, so the caller knows the work is still
        // pending and must not treat it as a value.
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        // A finished value is boxed as a Result before it is returned.
        return Result.box(o);
    }
}
