/*
 * Describes a retriable POST of consent data to the consent_manager/check path. It pairs the
 * ConsentFormBuilder and app key with a RetryProvider, which decides whether retries are allowed.
 */
package com.appodeal.consent.networking;

import com.appodeal.ads.network.HttpClient;
import com.appodeal.ads.network.retry.Retriable;
import com.appodeal.ads.network.retry.RetryProvider;

/**
 * Retriable POST request to the consent check endpoint.
 */

public final class ConsentCheckRequest implements Retriable {
    public final ConsentFormBuilder consentData;
    public final String appKey;
    public final RetryProvider retryProvider;
    public final String endpoint = "consent_manager/check";

    public ConsentCheckRequest(ConsentFormBuilder consentFormBuilder, String appKey) {
        // The provider is built with 1 as its only non-null argument. isRetryEnabled just
        // delegates to it, so retry behaviour is whatever this provider reports.
        RetryProvider retryProvider = new RetryProvider(null, 1, null);
        this.consentData = consentFormBuilder;
        this.appKey = appKey;
        this.retryProvider = retryProvider;
    }

    @Override
    public final boolean isRetryEnabled() {
        return retryProvider.isRetryEnabled();
    }

    public final HttpClient.Method method = HttpClient.Method.POST;

    public final HttpClient.File file = HttpClient.File.INSTANCE;
}
