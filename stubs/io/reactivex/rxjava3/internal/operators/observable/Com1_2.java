package io.reactivex.rxjava3.internal.operators.observable;

import reactive2.Subscriber;

/** Stand-in for the bundled RxJava's create emitter: what the source reports goes to the subscription's
 *  downstream until it is cancelled or ended. */
public final class Com1_2 {
    public final io.reactivex.rxjava3.internal.operators.flowable.com3_2 parent;

    public Com1_2(io.reactivex.rxjava3.internal.operators.flowable.com3_2 parent) {
        this.parent = parent;
    }

    public void onNext(Object value) {
        if (!parent.cancelled.get()) {
            ((Subscriber) parent.final_).onNext(value);
        }
    }

    /** Hands the error on and ends; false when the stream had already ended, so nobody heard it. */
    public boolean extends_(Throwable error) {
        if (parent.cancelled.getAndSet(true)) {
            return false;
        }
        ((Subscriber) parent.final_).onError(error);
        return true;
    }
}
