package app.ads2;


import app.ads.bridge.JsBridgeThrowCallback;

/**
 * Passes every callback to adapter.delegate, except collection items, which go to
 * adapter.handleCollectionItem.
 */
public final class ForwardingListener implements JsBridgeThrowCallback {
    public final RewardedAdAdapter adapter;

    public ForwardingListener(RewardedAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void attachView(com.yandex.div2.c1_2 view, ViewContext divView) {
        adapter.delegate.attachView(view, divView);
    }

    /**
     * A null info throws NullPointerException before it is forwarded.
     */
    @Override
    public final void onReady(SessionRequest info) {
        info.getClass();
        adapter.delegate.onReady(info);
    }

    @Override
    public final void onCollectionItem(com.yandex.div2.e1_2 divCollectionItemBuilderData, ViewFactory viewFactory) {
        adapter.handleCollectionItem(divCollectionItemBuilderData, viewFactory);
    }

    @Override
    public final void detachView(com.yandex.div2.c1_2 view) {
        adapter.delegate.detachView(view);
    }

    @Override
    public final void onEvent(SessionRequest info, SessionErrorHandler errorHandler) {
        info.getClass();
        adapter.delegate.onEvent(info, errorHandler);
    }

    /**
     * The cast throws ClassCastException if adapter.delegate does not implement
     * JsBridgeThrowCallback.
     */
    @Override
    public final void onExtend(com.yandex.div2.e1_2 data) {
        ((JsBridgeThrowCallback) adapter.delegate).onExtend(data);
    }

    /**
     * Uses the same cast as onExtend, so delegate must implement JsBridgeThrowCallback.
     */
    @Override
    public final void onThrow(com.yandex.div2.e1_2 data) {
        ((JsBridgeThrowCallback) adapter.delegate).onThrow(data);
    }
}
