package app.ads.bridge;

import app.errors.ClickError;
import app.errors.ErrorInfo;
import app.ads2.SessionErrorHandler;
import app.ads2.SessionRequest;

/** Receives what the ad's JS bridge reports: results, readiness, actions, notices and session errors. */
public interface JsBridgeListener extends JsBridge {

    /** The loader's click callback is this ad's onResult. */
    @Override
    default void bindView(com.yandex.div2.c1_2 data, ClickError clickError) {
        onResult(data, clickError);
    }

    /** The loader's impression-recorded callback is this ad's onNotice. */
    @Override
    default void detachView(com.yandex.div2.c1_2 data) {
        onNotice(data);
    }

    /** The loader's load result is this ad's onAction. */
    @Override
    default void attachListener(com.yandex.div2.e1_2 action, ErrorInfo error) {
        onAction(action, error);
    }

    void onResult(com.yandex.div2.c1_2 data, ClickError resultInfo);

    void onReady(SessionRequest sessionRequest);

    void onAction(com.yandex.div2.e1_2 action, ErrorInfo actionInfo);

    void onNotice(com.yandex.div2.c1_2 data);

    void onEvent(SessionRequest sessionRequest, SessionErrorHandler sessionErrorHandler);
}
