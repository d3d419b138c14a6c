/*
 * Bridges a UMP failure callback and token-generation callbacks into a coroutine. Each callback
 * method resumes the stored continuation once: with a mapped ConsentManagerError failure, with the
 * token, or with null.
 */
package com.appodeal.consent.ump;

import com.appodeal.consent.ConsentManagerError;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.mobilefuse.sdk.internal.TokenGeneratorListener;
import kotlin.coroutines.Continuation;
import logging.Logger2;
import result.Result;

public final class UmpConsentInfoCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener, TokenGeneratorListener {
    public final Continuation continuation;
    public UmpConsentInfoCallback(Continuation coroutineContinuation) {
        this.continuation = coroutineContinuation;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        ConsentManagerError consentError = UmpErrorMapper.toConsentManagerError(formError);
        Logger2.log("[UMP] OnConsentInfoUpdateFailureListener: " + formError);
        // The FormError is converted first, so the awaiting code receives a ConsentManagerError
        // failure rather than the raw UMP type.
        continuation.resumeWith(kotlin.ResultKt.createFailure(consentError));
    }

    @Override
    public void onTokenGenerated(String token) {
        continuation.resumeWith(token);
    }

    @Override
    public void onTokenGenerationFailed(String token) {
        // A failed token generation resumes with a plain null value, not a failure, and its string
        // argument is not passed on.
        continuation.resumeWith(null);
    }
}
