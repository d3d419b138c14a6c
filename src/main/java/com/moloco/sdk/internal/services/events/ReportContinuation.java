/*
 * Carries the suspended state of EventTracker.flush: label records where to resume, result takes
 * the resumed value, and the other public fields (timestamp, sessionId, events, batch, index,
 * response) are slots the method can fill between suspensions.
 */
package com.moloco.sdk.internal.services.events;

import app.coroutine.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ReportContinuation extends ContinuationImpl {
        public int label;
        public Object result;
        public long timestamp;
        public Object sessionId;
        public Object events;
        public Object batch;
        public Object index;
        public Object response;
        public final EventTracker owner;

        public ReportContinuation(EventTracker eventTracker, Continuation<? super ReportContinuation> continuation) {
            super((Continuation) continuation);
            this.owner = eventTracker;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            this.label |= Integer.MIN_VALUE;
            // flush is re-entered with zero, a null and this object, so anything it needs after
            // resuming must come from these fields.
            return this.owner.flush(0L, null, this);
        }
    }
