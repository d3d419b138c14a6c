package io.reactivex.rxjava3.internal.operators.flowable;

import reactive2.Subscription;

/**
 * Stand-in for the bundled RxJava's "request everything" subscription handler.
 */
public final class com5_2 {
    public static final com5_2 INSTANCE = new com5_2();

    private com5_2() {
    }

    public void accept(Subscription subscription) {
        subscription.request(Long.MAX_VALUE);
    }
}
