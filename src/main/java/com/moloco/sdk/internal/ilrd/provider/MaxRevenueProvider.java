/*
 * Tracks revenue reported through the AppLovin communicator behind the AppContext2 interface. It
 * exposes a state flow for the subscription outcome and a shared flow for revenue events.
 * startListening looks up the communicator for the stored context and subscribes a
 * MaxRevenueListener to the max_revenue_events topic. It then moves the state from
 * AdFragment.initial to AdRequest2.initial on success, or to an ActivityDao holding the error text
 * on failure. Read-only flow views come lazily from MaxFlowSupplier, and the scope passed to the
 * constructor is kept in config.
 */
package com.moloco.sdk.internal.ilrd.provider;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;

import com.applovin.communicator.AppLovinCommunicator;
import com.applovin.communicator.AppLovinCommunicatorMessage;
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


public final class MaxRevenueProvider implements AppContext2 {
    public final Context context;
    public final kotlinx.coroutines.CoroutineScope config;
    public final RevenueSource revenueSource;
    public final Lazy stateFlow;
    public final Lazy sharedFlow;
    public final MutableStateFlow mutableSharedFlow;
    public final MutableSharedFlow revenueEvents;

    public MaxRevenueProvider(Context context, kotlinx.coroutines.CoroutineScope config) {
        this.context = context;
        this.config = config;
        this.revenueSource = RevenueSource.MAX;
        // The suppliers read mutableSharedFlow and revenueEvents only on the first getValue call.
        // That is why these lazies can be set up before those fields are assigned below.
        this.stateFlow = LazyKt.lazy(new MaxFlowSupplier(this, 0));
        this.sharedFlow = LazyKt.lazy(new MaxFlowSupplier(this, 1));
        this.mutableSharedFlow = StateFlowKt.MutableStateFlow(AdFragment.initial);
        // With zero replay and zero buffer under SUSPEND, emit waits for every current subscriber
        // to take the value. Subscribers that arrive later never see earlier events.
        this.revenueEvents = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    }

    @Override
    public final RevenueSource getRevenueSource() {
        return this.revenueSource;
    }

    /**
     * Synchronized, so two threads cannot interleave the lookup, subscription and state update. A
     * repeat call subscribes another MaxRevenueListener.
     */
    @Override
    public final synchronized Object startListening() {
        Object result;
        // Only the communicator lookup is inside the try block. A throwable there becomes a
        // failure value, but an exception from subscribe below is not caught and leaves the state
        // unchanged.
        try {
            int messageConstant = AppLovinCommunicatorMessage.final_;
            result = AppLovinCommunicator.getInstance(this.context);
        } catch (Throwable error) {
            Object consentFailure = kotlin.ResultKt.createFailure(error);
            result = consentFailure;
        }
        // On success, result holds the communicator; it is cast, subscribed and then replaced by
        // Unit. On failure, the throwable is wrapped again, so result is a failure value in that
        // case.
        Throwable lookupError = Result.exceptionOrNull(result);
        if (lookupError == null) {
            ((AppLovinCommunicator) result).subscribe(new MaxRevenueListener(this), "max_revenue_events");
            result = Unit.INSTANCE;
        } else {
            result = kotlin.ResultKt.createFailure(lookupError);
        }
        Throwable failure = Result.exceptionOrNull(result);
        if (failure != null) {
            // publish the failure as the current state
            this.mutableSharedFlow.setValue(new ActivityDao(failure.toString()));
        }
        // A non-failure result sets AdRequest2.initial. A failure keeps the ActivityDao written
        // just above, and the same Unit or failure is returned to the caller.
        if (!(result instanceof kotlin.Result.Failure)) {
            this.mutableSharedFlow.setValue(AdRequest2.initial);
        }
        return result;
    }

    /**
     * Returns the same cached SharedFlow view on every call; it is built on the first call.
     */
    @Override
    public final SharedFlow getEvents() {
        return (SharedFlow) this.sharedFlow.getValue();
    }

    /**
     * Returns the same cached StateFlow view on every call; it is built on the first call.
     */
    @Override
    public final StateFlow getState() {
        return (StateFlow) this.stateFlow.getValue();
    }
}
