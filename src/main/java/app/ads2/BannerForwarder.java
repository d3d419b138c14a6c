/*
 * Each callback reads owner.callback when it is called, so the forwarder holds no state besides
 * its owner. Five methods pass through unchanged, and onAction goes through the owner.
 */
package app.ads2;

import app.ads.bridge.JsBridgeListener;
import app.errors.ClickError;
import app.errors.ErrorInfo;
import kotlin.jvm.internal.Intrinsics;

/**
 * Routes bridge callbacks to the owner's publisher callback, except actions, which go to owner.handleAction so
 * the adapter handles them itself.
 */
public final class BannerForwarder implements JsBridgeListener {

    public final BannerAdapter owner;

    public BannerForwarder(BannerAdapter owner) {
        this.owner = owner;
    }

    @Override // app.ads.bridge.JsBridgeListener
    public final void onResult(com.yandex.div2.c1_2 data, ClickError resultInfo) {
        ((JsBridgeListener) owner.callback).onResult(data, resultInfo);
    }

    @Override // app.ads.bridge.JsBridgeListener
    public final void onReady(SessionRequest sessionRequest) {
        // onReady and onEvent reject a null SessionRequest. onResult, onAction and onNotice pass
        // their arguments on unchecked.
        Intrinsics.checkNotNullParameter(sessionRequest, "");
        ((JsBridgeListener) owner.callback).onReady(sessionRequest);
    }

    @Override // app.ads.bridge.JsBridgeListener
    public final void onAction(com.yandex.div2.e1_2 action, ErrorInfo actionInfo) {
        owner.handleAction(action, actionInfo);
    }

    @Override // app.ads.bridge.JsBridgeListener
    public final void onNotice(com.yandex.div2.c1_2 data) {
        ((JsBridgeListener) owner.callback).onNotice(data);
    }

    @Override // app.ads.bridge.JsBridgeListener
    public final void onEvent(SessionRequest sessionRequest, SessionErrorHandler sessionErrorHandler) {
        // The error handler may be null; BannerAdapter.showView passes null here.
        Intrinsics.checkNotNullParameter(sessionRequest, "");
        ((JsBridgeListener) owner.callback).onEvent(sessionRequest, sessionErrorHandler);
    }
}
