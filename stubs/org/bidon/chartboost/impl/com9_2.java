/* Stand-in for a bundled Chartboost internal (machine-made name); called members only. */
package org.bidon.chartboost.impl;

import app.ads.bridge.JsBridgeCallback;
import app.ads.bridge.JsBridgeThrowCallback;
import app.ads2.SessionErrorHandler;
import app.ads2.SessionRequest;
import app.errors.ClickError;
import app.errors.ErrorInfo;

import com.yandex.div2.c1_2;
import com.yandex.div2.e1_2;

/**
 * The rewarded ad's SDK-side adapter (handed to the ad's controller; no ad is loaded here): the
 * ad's callbacks reach it, and the mediation it would report them to is not in the app, so they
 * end here.
 */
public class com9_2 implements JsBridgeThrowCallback, JsBridgeCallback {
    @Override
    public void attachView(c1_2 view, ClickError divView) {
    }

    @Override
    public void onReady(SessionRequest info) {
    }

    @Override
    public void onCollectionItem(e1_2 data, ErrorInfo viewFactory) {
    }

    @Override
    public void detachView(c1_2 view) {
    }

    @Override
    public void onEvent(SessionRequest info, SessionErrorHandler errorHandler) {
    }

    @Override
    public void onExtend(e1_2 data) {
    }

    @Override
    public void onThrow(e1_2 data) {
    }

    @Override
    public void onMissingAd(c1_2 event) {
    }
}
