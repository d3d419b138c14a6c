package app.ads2;


import app.ads.bridge.JsBridgeThrowCallback;
import app.errors.ClickError;
import app.errors.ErrorInfo;

/**
 * Passes every callback to the adapter's publisher callback (BannerBase.callback), except collection items, which go to
 * adapter.handleCollectionItem.
 */
public final class ForwardingListener implements JsBridgeThrowCallback {
    public final RewardedAdAdapter adapter;

    public ForwardingListener(RewardedAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void attachView(com.yandex.div2.c1_2 view, ClickError divView) {
        ((JsBridgeThrowCallback) ((BannerBase) adapter).callback).attachView(view, divView);
    }

    /**
     * A null info throws NullPointerException before it is forwarded.
     */
    @Override
    public final void onReady(SessionRequest info) {
        info.getClass();
        ((JsBridgeThrowCallback) ((BannerBase) adapter).callback).onReady(info);
    }

    @Override
    public final void onCollectionItem(com.yandex.div2.e1_2 divCollectionItemBuilderData, ErrorInfo viewFactory) {
        adapter.handleCollectionItem(divCollectionItemBuilderData, viewFactory);
    }

    @Override
    public final void detachView(com.yandex.div2.c1_2 view) {
        ((JsBridgeThrowCallback) ((BannerBase) adapter).callback).detachView(view);
    }

    @Override
    public final void onEvent(SessionRequest info, SessionErrorHandler errorHandler) {
        info.getClass();
        ((JsBridgeThrowCallback) ((BannerBase) adapter).callback).onEvent(info, errorHandler);
    }

    /**
     * The cast throws ClassCastException if that callback does not implement
     * JsBridgeThrowCallback.
     */
    @Override
    public final void onExtend(com.yandex.div2.e1_2 data) {
        ((JsBridgeThrowCallback) ((BannerBase) adapter).callback).onExtend(data);
    }

    /**
     * Uses the same cast as onExtend, so that callback must implement JsBridgeThrowCallback.
     */
    @Override
    public final void onThrow(com.yandex.div2.e1_2 data) {
        ((JsBridgeThrowCallback) ((BannerBase) adapter).callback).onThrow(data);
    }
}
