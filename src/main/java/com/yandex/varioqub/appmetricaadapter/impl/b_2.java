/*
 * Bridges an AppMetrica startup-params callback to an AdapterIdentifiersCallback: a received
 * result forwards its uuid through onSuccess, and a request error forwards the reason's value
 * through onError.
 */
package com.yandex.varioqub.appmetricaadapter.impl;

import com.yandex.varioqub.analyticadapter.AdapterIdentifiersCallback;

import io.appmetrica.analytics.StartupParamsCallback;

public final class b_2 implements StartupParamsCallback {

    public final AdapterIdentifiersCallback throws_;

    public b_2(AdapterIdentifiersCallback callback) {
        this.throws_ = callback;
    }

    @Override
    public void onReceive(Result result) {
        // A null result and a null uuid both become an empty string, so onSuccess is never handed
        // null.
        String uuid = (result == null ? null : result.uuid);
        String value;
        if (uuid != null) {
            value = uuid;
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
