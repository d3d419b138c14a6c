/*
 * Implements the AppMetrica IIdentifierCallback interface and keeps the given
 * AdapterIdentifiersCallback in its public final field throws_, declaring nothing beyond the
 * constructor.
 */
package com.yandex.varioqub.appmetricaadapter.impl;

import com.yandex.metrica.IIdentifierCallback;
import com.yandex.varioqub.analyticadapter.AdapterIdentifiersCallback;

public final class g_2 implements IIdentifierCallback {

    public final AdapterIdentifiersCallback throws_;

    public g_2(AdapterIdentifiersCallback callback) {
        this.throws_ = callback;
    }
}
