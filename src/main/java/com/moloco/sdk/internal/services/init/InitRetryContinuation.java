/*
 * Keeps the suspended state of InitService.retryFetch: label records the resume point, result
 * takes the resumed value, and timeout, url, config and retries are slots for values the method
 * keeps across suspensions.
 */
package com.moloco.sdk.internal.services.init;

import app.coroutine.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class InitRetryContinuation extends ContinuationImpl {
        public int label;
        public Object result;
        public Object timeout;
        public Object url;
        public Object config;
        public Object retries;
        public final InitService owner;

        public InitRetryContinuation(InitService initService, Continuation<? super InitRetryContinuation> continuation) {
            super((Continuation) continuation);
            this.owner = initService;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.label |= Integer.MIN_VALUE;
            // retryFetch is re-entered with three nulls and this object, so its inputs after
            // resuming come from these fields.
            return this.owner.retryFetch(null, null, null, this);
        }
    }
