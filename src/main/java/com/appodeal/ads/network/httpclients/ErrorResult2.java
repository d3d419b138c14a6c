/*
 * Wraps an HttpError as one of the HttpResult variants.
 */
package com.appodeal.ads.network.httpclients;

import com.appodeal.ads.network.HttpError;

public final class ErrorResult2 implements HttpResult {

    public final HttpError error;

    public ErrorResult2(HttpError error) {
        // Throws NullPointerException on a null error before the field is set.
        error.getClass();
        this.error = error;
    }
}
