/* Stand-in for a bundled Chartboost internal (machine-made name); called members only. */
package org.bidon.chartboost.impl;

import app.ads.bridge.JsBridgeCallback;
import app.ads.bridge.JsBridgeDefaultCallback;
import app.errors.ClickError;
import app.ads2.SessionErrorHandler;
import app.errors.ErrorInfo;
import app.ads2.SessionRequest;

import com.yandex.div2.c1_2;
import com.yandex.div2.e1_2;

/**
 * The interstitial ad's SDK-side adapter (handed to the ad's controller; no ad is loaded here): the
 * ad's callbacks reach it, and the mediation it would report them to is not in the app, so they
 * end here.
 */
public class com7 implements JsBridgeDefaultCallback, JsBridgeCallback {
    @Override
    public void bindView(c1_2 viewData, ClickError viewCallback) {
    }

    @Override
    public void onExtend(e1_2 extensions) {
    }

    @Override
    public void onReady(SessionRequest session) {
    }

    @Override
    public void attachListener(e1_2 extensions, ErrorInfo sessionListener) {
    }

    @Override
    public void detachView(c1_2 viewData) {
    }

    @Override
    public void onEvent(SessionRequest session, SessionErrorHandler errorHandler) {
    }

    @Override
    public void onMissingAd(c1_2 event) {
    }
}
