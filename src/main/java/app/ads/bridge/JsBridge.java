package app.ads.bridge;

import app.errors.ClickError;
import app.errors.ErrorInfo;

/** The ad callbacks a loader hands its results to: click, impression recorded and load result. */
public interface JsBridge {

    void bindView(com.yandex.div2.c1_2 event, ClickError clickError);

    void detachView(com.yandex.div2.c1_2 event);

    void attachListener(com.yandex.div2.e1_2 event, ErrorInfo error);
}
