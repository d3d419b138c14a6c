package app.ads.bridge;

import app.ads2.SessionErrorHandler;
import app.ads2.SessionRequest;
import app.errors.ClickError;
import app.errors.ErrorInfo;

/** The JS bridge callbacks of a rewarded ad. */
public interface JsBridgeThrowCallback extends JsBridge {

    /** The loader's click callback is this ad's attachView. */
    @Override
    default void bindView(com.yandex.div2.c1_2 view, ClickError clickError) {
        attachView(view, clickError);
    }

    /** The loader's load result is this ad's onCollectionItem. */
    @Override
    default void attachListener(com.yandex.div2.e1_2 data, ErrorInfo error) {
        onCollectionItem(data, error);
    }

    void attachView(com.yandex.div2.c1_2 view, ClickError divView);

    void onReady(SessionRequest info);

    void onCollectionItem(com.yandex.div2.e1_2 data, ErrorInfo viewFactory);

    void detachView(com.yandex.div2.c1_2 view);

    void onEvent(SessionRequest info, SessionErrorHandler errorHandler);

    void onExtend(com.yandex.div2.e1_2 data);

    void onThrow(com.yandex.div2.e1_2 data);
}
