/*
 * Contract for an adapter that accepts string or byte data, a map of sections, and context-bound
 * requests that each take an AdapterIdentifiersCallback.
 */
package com.yandex.varioqub.appmetricaadapter.impl;

import android.content.Context;

import com.yandex.varioqub.analyticadapter.AdapterIdentifiersCallback;

import java.util.LinkedHashMap;

public interface d_2 {

    void a(Context context, String value);

    void a(byte[] value);

    void default_(LinkedHashMap sections);

    void extends_(Context context, AdapterIdentifiersCallback action);

    void throws_(Context context, AdapterIdentifiersCallback action);
}
