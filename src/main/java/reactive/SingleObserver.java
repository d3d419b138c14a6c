package reactive;

import disposables.Disposable2;

/** Receives a subscription, then either a single value or an error. */
public interface SingleObserver {
    void onError(Throwable error);

    void onSubscribe(Disposable2 d);

    /**
     * The value is untyped, so receivers cast it themselves.
     */
    void onSuccess(Object value);
}
