package reactive;

import app.ads2.ViewFinder;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import callbacks.DefaultCallbacks;

import functions.ResultConsumer;

import reactive2.BaseMarker;

import reactive2.Subscriber;

/** Base class for publishers that are consumed by a FlowSubscriber. */
public abstract class AbstractFlowable implements BaseMarker {
    /** Default buffer size, taken from the "rx3.buffer-size" system property and at least 1. */
    public static final int bufferSize;

    /** Subscribes the given subscriber, reporting failures of subscribeActual and rethrowing them as NullPointerException. */
    public final void subscribe(FlowSubscriber subscriber) {
        // The Reactive Streams contract lets subscribe throw only NullPointerException. A
        // NullPointerException from subscribeActual therefore passes through unchanged.
        try {
            subscribeActual(subscriber);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Every other Throwable, Errors included, goes to both handlers before it is wrapped,
            // and the original is kept as the cause.
            ViewFinder.reportError(e);
            RxJavaPlugins.onError(e);

            NullPointerException npe = new NullPointerException(
                    "Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
    }
    /**
     * Implements the behavior to associate this publisher with the given subscriber.
     * 
     * @param subscriber the subscriber to work with
     */
    public abstract void subscribeActual(Subscriber subscriber);

    /**
     * Subscribes with the given value consumer and default error and completion callbacks.
     * 
     * @param onNext the consumer of emitted values
     * @return the subscriber created for the consumer
     */
    public final io.reactivex.rxjava3.internal.subscribers.Com1_2 subscribeWith(ResultConsumer onNext) {
        // subscribe runs synchronously before the subscriber is returned, so values may already
        // have reached onNext by then.
        io.reactivex.rxjava3.internal.operators.flowable.com5_2 onSubscribe = io.reactivex.rxjava3.internal.operators.flowable.com5_2.INSTANCE;
        io.bidmachine.util.network.com2_2 onError = DefaultCallbacks.onErrorMissing;
        io.ktor.client.engine.lpt2 onComplete = DefaultCallbacks.emptyAction;
        io.reactivex.rxjava3.internal.subscribers.Com1_2 subscriber = new io.reactivex.rxjava3.internal.subscribers.Com1_2(
                onNext, onError, onComplete, onSubscribe);
        subscribe(subscriber);
        return subscriber;
    }

    static {
        // Integer.getInteger falls back to 128 when the property is unset or not a number. A
        // setting of "-5" becomes 1.
        bufferSize = Math.max(1, Integer.getInteger("rx3.buffer-size", 128).intValue());
    }
}
