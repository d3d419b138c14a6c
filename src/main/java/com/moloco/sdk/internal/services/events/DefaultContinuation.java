/*
 * Holds the suspended state of EventTracker.report: label records the resume point, result
 * receives the value the call was resumed with, and events is a slot for data kept across the
 * suspension.
 */
package com.moloco.sdk.internal.services.events;

import app.coroutine.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class DefaultContinuation extends ContinuationImpl {
        public int label;
        public Object result;
        public Object events;
        public final EventTracker owner;

        public DefaultContinuation(EventTracker eventTracker, Continuation<? super DefaultContinuation> continuation) {
            super((Continuation) continuation);
            this.owner = eventTracker;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // The sign bit is set before report is re-entered with zero and nulls as arguments, so
            // after resuming, report's state has to come from this object's fields.
            this.label |= Integer.MIN_VALUE;
            return this.owner.report(0L, null, null, this);
        }
    }
