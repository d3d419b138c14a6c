/*
 * Callback contract that receives a subscription, items, an error or completion.
 */
package reactive2;

public interface Subscriber {

    void onSubscribe(final Subscription s);

    void onNext(final Object t);

    void onError(final Throwable t);

    void onComplete();
}
