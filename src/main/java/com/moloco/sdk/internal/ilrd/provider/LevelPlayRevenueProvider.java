/*
 * Tracks LevelPlay revenue behind the AppContext2 interface. It exposes a state flow that reports
 * the outcome of listener registration and a shared flow for revenue events. The mutable flows are
 * created in the constructor, and their read-only views come lazily from LevelPlayFlowSupplier on
 * the first getState or getEvents call. startListening tries to register an impression listener.
 * It then moves the state from AdFragment.initial to AdRequest2.initial on success, or to an
 * ActivityDao holding the error text on failure.
 */
package com.moloco.sdk.internal.ilrd.provider;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.moloco.sdk.internal.ilrd.ActivityDao;
import com.moloco.sdk.internal.ilrd.AdFragment;
import com.moloco.sdk.internal.ilrd.AdRequest2;
import com.moloco.sdk.internal.ilrd.AppContext2;
import com.moloco.sdk.internal.ilrd.model.RevenueSource;

import result.Result;

import kotlin.Unit;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;


public final class LevelPlayRevenueProvider implements AppContext2 {
    public final Context context;
    public final RevenueSource revenueSource;
    public final Lazy stateFlow;
    public final Lazy sharedFlow;
    public final MutableStateFlow mutableSharedFlow;
    public final MutableSharedFlow revenueEvents;

    public LevelPlayRevenueProvider(Context context, kotlinx.coroutines.CoroutineScope config) {
        this.context = context;
        this.revenueSource = RevenueSource.LEVELPLAY;
        // These views wrap mutableSharedFlow and revenueEvents, which are assigned only in the
        // lines below. This works because the lazy suppliers read those fields on the first
        // getValue call, after construction has finished.
        this.stateFlow = LazyKt.lazy(new LevelPlayFlowSupplier(this, 0));
        this.sharedFlow = LazyKt.lazy(new LevelPlayFlowSupplier(this, 1));
        // The state starts at AdFragment.initial and keeps that value until startListening runs.
        this.mutableSharedFlow = StateFlowKt.MutableStateFlow(AdFragment.initial);
        // With no replay and no extra buffer, a subscriber sees only events emitted after it
        // subscribes. Under SUSPEND, emit waits until every current subscriber has taken the
        // value; with no subscribers, the value is dropped.
        this.revenueEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }

    // registers the listener only when the IronSource impression API is on the classpath
    public static Object registerImpressionListener() {
        // Unit is the success value returned to callers, and kotlin.ResultKt.createFailure wraps
        // any throwable as the failure value.
        Unit unit = Unit.INSTANCE;
        Object registration;
        // Class.forName throws when the impression data class is missing, which skips
        // addImpressionDataListener. Because Throwable is caught, errors from the registration
        // call itself also become a failure value rather than escaping.
        try {
            Class.forName("com.ironsource.mediationsdk.impressionData.ImpressionData");
            IronSource.addImpressionDataListener(new LevelPlayImpressionListener());
            registration = unit;
        } catch (Throwable th) {
            registration = kotlin.ResultKt.createFailure(th);
        }
        // The result is unwrapped and wrapped again: success returns Unit, and failure returns a
        // new failure that holds the same throwable.
        Throwable error = Result.exceptionOrNull(registration);
        if (error == null) {
            return unit;
        }
        return kotlin.ResultKt.createFailure(error);
    }

    @Override
    public final RevenueSource getRevenueSource() {
        return this.revenueSource;
    }

    @Override
    public final synchronized Object startListening() {
        Object result;
        result = registerImpressionListener();
        Throwable error = Result.exceptionOrNull(result);
        if (error != null) {
            // publish the failure as the current state
            this.mutableSharedFlow.setValue(new ActivityDao(error.toString()));
        }
        // A success result is not a kotlin.Result.Failure, so the state becomes
        // AdRequest2.initial. A failure keeps the ActivityDao set above. The Unit or failure from
        // registration is then returned as it is.
        if (!(result instanceof kotlin.Result.Failure)) {
            this.mutableSharedFlow.setValue(AdRequest2.initial);
        }
        return result;
    }

    /**
     * The view is built on the first call, and every later call returns that same view.
     */
    @Override
    public final SharedFlow getEvents() {
        return (SharedFlow) this.sharedFlow.getValue();
    }

    /**
     * Like getEvents, the same view is returned on every call, and it reflects the current
     * registration state.
     */
    @Override
    public final StateFlow getState() {
        return (StateFlow) this.stateFlow.getValue();
    }
}
