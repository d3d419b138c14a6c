package app.ads.bridge;

import app.ads2.SessionErrorHandler;
import app.ads2.SessionRequest;
import app.ads2.ViewContext;
import app.ads2.ViewFactory;

/** The JS bridge callbacks of a rewarded ad. */
public interface JsBridgeThrowCallback {

    void attachView(com.yandex.div2.c1_2 view, ViewContext divView);

    void onReady(SessionRequest info);

    void onCollectionItem(com.yandex.div2.e1_2 data, ViewFactory viewFactory);

    void detachView(com.yandex.div2.c1_2 view);

    void onEvent(SessionRequest info, SessionErrorHandler errorHandler);

    void onExtend(com.yandex.div2.e1_2 data);

    void onThrow(com.yandex.div2.e1_2 data);
}
