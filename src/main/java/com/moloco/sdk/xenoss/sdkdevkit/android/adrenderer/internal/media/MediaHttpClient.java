/*
 * Requests a media URL through the held Ktor client. fetch fills an HttpRequestBuilder with the
 * URL, a configuration step built from this client, and the default method. It then hands the
 * builder and client to com9_2 and returns whatever default_ gives for the caller's continuation.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import wrappers.ActivityDao;
import wrappers.Analytics;

import com.moloco.sdk.internal.error.ErrorHandler;
import com.moloco.sdk.internal.services.ContextStorage;

import http.HttpRequestBuilder;
import http.RequestDefaults;

import io.ktor.client.plugins.e0_2;
import io.ktor.client.statement.com9_2;

/**
 * Fetches media from a URL with the wrapped Ktor client.
 */
public final class MediaHttpClient {

    public final ContextStorage services;

    public final ErrorHandler errorMapper;

    public final io.ktor.client.com5_2 httpClient;

    public MediaHttpClient(ContextStorage services, ErrorHandler errorMapper, io.ktor.client.com5_2 httpClient) {
        // These getClass calls reject null dependencies with NullPointerException at construction,
        // before any fetch.
        services.getClass();
        errorMapper.getClass();
        httpClient.getClass();

        this.services = services;
        this.errorMapper = errorMapper;
        this.httpClient = httpClient;
    }

    public static final Object fetch(MediaHttpClient client, String url, AdLoaderCoroutines continuation) {
        io.ktor.client.com5_2 httpClient = client.httpClient;
        HttpRequestBuilder builder = new HttpRequestBuilder();
        records.ActivityRecord type = RequestDefaults.defaultType;
        // A null URL fails here with NullPointerException before anything is applied to the
        // builder.
        url.getClass();
        ActivityDao.applyUrl(builder.headersBuilder, url);
        // Runs before the method is set, so this step sees the builder with only the URL applied.
        e0_2.throws_(builder, new com.appodeal.ads.adapters.bidon.ext.com3_2(client, 28));
        builder.setMethod(Analytics.defaultMethod);
        return new com9_2(builder, httpClient).default_(continuation);
    }
}
