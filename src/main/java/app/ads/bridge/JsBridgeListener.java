package app.ads.bridge;

import app.ads2.ActionInfo;
import app.ads2.ResultInfo;
import app.ads2.SessionErrorHandler;
import app.ads2.SessionRequest;

/** Receives what the ad's JS bridge reports: results, readiness, actions, notices and session errors. */
public interface JsBridgeListener {

    void onResult(com.yandex.div2.c1_2 data, ResultInfo resultInfo);

    void onReady(SessionRequest sessionRequest);

    void onAction(com.yandex.div2.e1_2 action, ActionInfo actionInfo);

    void onNotice(com.yandex.div2.c1_2 data);

    void onEvent(SessionRequest sessionRequest, SessionErrorHandler sessionErrorHandler);
}
