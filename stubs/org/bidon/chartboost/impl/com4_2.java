/* Stand-in for a bundled Chartboost internal (machine-made name); called members only. */
package org.bidon.chartboost.impl;

import app.ads.bridge.JsBridgeListener;
import app.ads2.SessionErrorHandler;
import app.ads2.SessionRequest;
import app.errors.ClickError;
import app.errors.ErrorInfo;

import com.yandex.div2.c1_2;
import com.yandex.div2.e1_2;

/**
 * The banner ad's SDK-side adapter (handed to the ad's controller; no ad is loaded here): the ad's
 * callbacks reach it, and the mediation it would report them to is not in the app, so they end
 * here.
 */
public class com4_2 implements JsBridgeListener {
    @Override
    public void onResult(c1_2 data, ClickError resultInfo) {
    }

    @Override
    public void onReady(SessionRequest sessionRequest) {
    }

    @Override
    public void onAction(e1_2 action, ErrorInfo actionInfo) {
    }

    @Override
    public void onNotice(c1_2 data) {
    }

    @Override
    public void onEvent(SessionRequest sessionRequest, SessionErrorHandler sessionErrorHandler) {
    }
}
