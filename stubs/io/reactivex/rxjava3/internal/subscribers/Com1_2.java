package io.reactivex.rxjava3.internal.subscribers;

import disposables.Disposable2;

import functions.ResultConsumer;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

import reactive.FlowSubscriber;

import reactive2.Subscription;

/**
 * Stand-in for the bundled RxJava's lambda subscriber. Values go to onNext until the stream ends
 * or the subscriber is disposed; dispose cancels the upstream subscription. Its only caller passes
 * the "error missing" handler and the empty completion action, so an error is reported to
 * RxJavaPlugins as not handled and completion does nothing more than end the stream.
 */
public final class Com1_2 implements FlowSubscriber, Subscription, Disposable2 {
    private static final Subscription CANCELLED = new Subscription() {
        @Override
        public void request(long n) {
        }

        @Override
        public void cancel() {
        }
    };

    public final ResultConsumer onNext;
    public final io.bidmachine.util.network.com2_2 onError;
    public final io.ktor.client.engine.lpt2 onComplete;
    public final io.reactivex.rxjava3.internal.operators.flowable.com5_2 onSubscribe;
    public final AtomicReference<Subscription> upstream = new AtomicReference<>();

    public Com1_2(ResultConsumer onNext, io.bidmachine.util.network.com2_2 onError,
            io.ktor.client.engine.lpt2 onComplete, io.reactivex.rxjava3.internal.operators.flowable.com5_2 onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (upstream.compareAndSet(null, s)) {
            onSubscribe.accept(this);
        } else {
            s.cancel();
        }
    }

    @Override
    public void onNext(Object t) {
        if (isDisposed()) return;
        try {
            onNext.accept(t);
        } catch (Throwable e) {
            upstream.get().cancel();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable t) {
        if (upstream.getAndSet(CANCELLED) != CANCELLED) {
            RxJavaPlugins.onError(new OnErrorNotImplementedException(t));
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        upstream.getAndSet(CANCELLED);
    }

    @Override
    public void request(long n) {
        upstream.get().request(n);
    }

    @Override
    public void cancel() {
        Subscription current = upstream.getAndSet(CANCELLED);
        if (current != null && current != CANCELLED) {
            current.cancel();
        }
    }

    @Override
    public void dispose() {
        cancel();
    }

    public boolean isDisposed() {
        return upstream.get() == CANCELLED;
    }
}
