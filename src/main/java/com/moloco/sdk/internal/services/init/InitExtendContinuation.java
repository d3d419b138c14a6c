/*
 * Keeps the suspended state of InitService.extendConfig: label records where to resume, result
 * takes the resumed value, and url and config are slots for values kept across suspensions.
 */
package com.moloco.sdk.internal.services.init;

import app.coroutine.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class InitExtendContinuation extends ContinuationImpl {
        public int label;
        public Object result;
        public Object url;
        public Object config;
        public final InitService owner;

        public InitExtendContinuation(InitService initService, Continuation<? super InitExtendContinuation> continuation) {
            super((Continuation) continuation);
            this.owner = initService;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.label |= Integer.MIN_VALUE;
            // extendConfig is re-entered with nulls and this object, so it must take its inputs
            // from these fields.
            return this.owner.extendConfig(null, null, this);
        }
    }
