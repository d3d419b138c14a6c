/*
 * Keeps the suspended state of InitService.fetchWithRetry: label marks the resume point, result
 * takes the resumed value, and the other public fields, including the int counters and the
 * useCache flag, are slots the method can fill between suspensions.
 */
package com.moloco.sdk.internal.services.init;

import app.coroutine.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class InitConfigContinuation extends ContinuationImpl {
        public int label;
        public Object result;
        public Object response;
        public Object body;
        public Object timeout;
        public Object config;
        public int attempts;
        public int delay;
        public int count;
        public Object url;
        public Object retries;
        public boolean useCache;
        public final InitService owner;

        public InitConfigContinuation(InitService initService, Continuation<? super InitConfigContinuation> continuation) {
            super((Continuation) continuation);
            this.owner = initService;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.label |= Integer.MIN_VALUE;
            // fetchWithRetry is re-entered with nulls, false and this object, so after resuming
            // its inputs must come from these fields rather than from the arguments.
            return this.owner.fetchWithRetry(null, null, null, false, this);
        }
    }
