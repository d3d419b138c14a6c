/*
 * No-op implementation of d_2: every method has an empty body, so data passed in is discarded and
 * the AdapterIdentifiersCallback given to extends_ or throws_ is never invoked.
 */
package com.yandex.varioqub.appmetricaadapter.impl;

import android.content.Context;

import com.yandex.varioqub.analyticadapter.AdapterIdentifiersCallback;

import java.util.LinkedHashMap;

public final class f_2 implements d_2 {

    @Override
    public void a(Context context, String value) {
        // empty
    }

    @Override
    public void a(byte[] value) {
        // empty
    }

    @Override
    public void default_(LinkedHashMap sections) {
        // empty
    }

    @Override
    public void extends_(Context context, AdapterIdentifiersCallback action) {
        // empty
    }

    @Override
    public void throws_(Context context, AdapterIdentifiersCallback action) {
        // empty
    }
}
