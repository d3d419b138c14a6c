/*
 * Every forwarded call casts the delegate's callback to JsBridgeDefaultCallback at the moment of
 * the call, not once at construction. A callback swapped on the controller therefore receives
 * later events, and a callback of another type fails only when a method is invoked. onReady and
 * onEvent null-check the session before reaching the callback.
 */
package app.ads2;

import app.ads.bridge.JsBridgeDefaultCallback;
import app.errors.ClickError;
import app.errors.ErrorInfo;

import com.yandex.div2.c1_2;
import com.yandex.div2.e1_2;

/**
 * Forwards bridge callbacks to the delegate's publisher callback (BannerBase.callback). The exception is attachListener, which
 * goes to the delegate itself.
 */
public final class DelegatingCallbacks implements JsBridgeDefaultCallback {
    /**
     * The controller whose callback field is read on every forwarded call; it also handles
     * attachListener itself.
     */
    public final InterstitialAdController delegate;

    public DelegatingCallbacks(InterstitialAdController delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void bindView(c1_2 viewData, ClickError viewCallback) {
        ((JsBridgeDefaultCallback) this.delegate.callback).bindView(viewData, viewCallback);
    }

    /**
     * Throws ClassCastException if that callback is not a JsBridgeDefaultCallback.
     */
    @Override
    public final void onExtend(e1_2 extensions) {
        ((JsBridgeDefaultCallback) this.delegate.callback).onExtend(extensions);
    }

    @Override
    public final void onReady(SessionRequest session) {
        // A null session throws NullPointerException here, before the publisher callback is
        // touched.
        session.getClass();
        ((JsBridgeDefaultCallback) this.delegate.callback).onReady(session);
    }

    @Override
    public final void attachListener(e1_2 extensions, ErrorInfo sessionListener) {
        // Goes to the controller itself, so this path needs no JsBridgeDefaultCallback cast.
        this.delegate.attachListener(extensions, sessionListener);
    }

    @Override
    public final void detachView(c1_2 viewData) {
        ((JsBridgeDefaultCallback) this.delegate.callback).detachView(viewData);
    }

    @Override
    public final void onEvent(SessionRequest session, SessionErrorHandler errorHandler) {
        // Same null guard as onReady: a null session throws before the callback is reached.
        session.getClass();
        ((JsBridgeDefaultCallback) this.delegate.callback).onEvent(session, errorHandler);
    }
}
