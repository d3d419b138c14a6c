package app.ads.bridge;

import app.errors.ClickError;
import app.errors.ErrorInfo;
import app.ads2.SessionErrorHandler;
import app.ads2.SessionRequest;

/** The JS bridge callbacks of an interstitial ad. */
public interface JsBridgeDefaultCallback extends JsBridge {

    void bindView(com.yandex.div2.c1_2 viewData, ClickError viewCallback);

    void onExtend(com.yandex.div2.e1_2 extensions);

    void onReady(SessionRequest session);

    void attachListener(com.yandex.div2.e1_2 extensions, ErrorInfo sessionListener);

    void detachView(com.yandex.div2.c1_2 viewData);

    void onEvent(SessionRequest session, SessionErrorHandler errorHandler);
}
