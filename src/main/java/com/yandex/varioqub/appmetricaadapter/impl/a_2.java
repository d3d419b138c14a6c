/*
 * Bridges an AppMetrica startup-params callback to an AdapterIdentifiersCallback: a received
 * result forwards its deviceId through onSuccess, and a request error forwards the reason's value
 * through onError.
 */
package com.yandex.varioqub.appmetricaadapter.impl;

import com.yandex.varioqub.analyticadapter.AdapterIdentifiersCallback;

import io.appmetrica.analytics.StartupParamsCallback;

public final class a_2 implements StartupParamsCallback {

    public final AdapterIdentifiersCallback throws_;

    public a_2(AdapterIdentifiersCallback callback) {
        this.throws_ = callback;
    }

    @Override
    public void onReceive(Result result) {
        // A null result and a null deviceId both become an empty string, so onSuccess is never
        // handed null.
        String deviceId = (result == null ? null : result.deviceId);
        String value;
        if (deviceId != null) {
            value = deviceId;
        } else {
            value = "";
        }
        throws_.onSuccess(value);
    }

    @Override
    public void onRequestError(Reason reason, Result result) {
        throws_.onError(reason.value);
    }
}
