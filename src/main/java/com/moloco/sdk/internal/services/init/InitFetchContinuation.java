/*
 * Keeps the suspended state of InitConfig.fetch, while the sibling classes belong to InitService:
 * label records the resume point, result takes the resumed value, and the remaining fields, error
 * among them, are slots the method can fill between suspensions.
 */
package com.moloco.sdk.internal.services.init;

import app.coroutine.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class InitFetchContinuation extends ContinuationImpl {
        public int label;
        public Object result;
        public Object response;
        public Object body;
        public Object timeout;
        public Object url;
        public Object config;
        public Object retries;
        public Object error;
        public final InitConfig owner;

        public InitFetchContinuation(InitConfig initConfig, Continuation<? super InitFetchContinuation> continuation) {
            super((Continuation) continuation);
            this.owner = initConfig;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.label |= Integer.MIN_VALUE;
            // fetch is re-entered with three nulls and this object, so its state after resuming
            // lives in these fields.
            return this.owner.fetch(null, null, null, this);
        }
    }
