package io.reactivex.rxjava3.internal.operators.flowable;

import java.util.concurrent.atomic.AtomicBoolean;
import reactive2.Subscriber;
import reactive2.Subscription;

/** Stand-in for the bundled RxJava's create-from-source subscription: it ties the downstream subscriber
 *  (final_) to the emitter (b) the source reports to, and ends when cancelled. */
public final class com3_2 implements Subscription {
    public final Object final_;
    public Object b;
    public final AtomicBoolean cancelled = new AtomicBoolean();

    public com3_2(Subscriber downstream) {
        this.final_ = downstream;
    }

    @Override
    public void request(long n) {
    }

    @Override
    public void cancel() {
        cancelled.set(true);
    }
}
