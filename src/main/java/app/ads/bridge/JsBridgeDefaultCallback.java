package app.ads.bridge;

import app.ads2.SessionCallback;
import app.ads2.SessionErrorHandler;
import app.ads2.SessionListener;
import app.ads2.SessionRequest;

/** The JS bridge callbacks of an interstitial ad. */
public interface JsBridgeDefaultCallback {

    void bindView(com.yandex.div2.c1_2 viewData, SessionCallback viewCallback);

    void onExtend(com.yandex.div2.e1_2 extensions);

    void onReady(SessionRequest session);

    void attachListener(com.yandex.div2.e1_2 extensions, SessionListener sessionListener);

    void detachView(com.yandex.div2.c1_2 viewData);

    void onEvent(SessionRequest session, SessionErrorHandler errorHandler);
}
