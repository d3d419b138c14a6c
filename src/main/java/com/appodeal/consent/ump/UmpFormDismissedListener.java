/*
 * Adapts the UMP form-dismissed callback to the SDK's own OnConsentFormDismissedListener. Each
 * dismissal is logged, and the wrapped listener, if one was given, receives either the mapped
 * error or null.
 */
package com.appodeal.consent.ump;

import com.appodeal.consent.OnConsentFormDismissedListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import logging.Logger2;

public final class UmpFormDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final OnConsentFormDismissedListener listener;
    public UmpFormDismissedListener(OnConsentFormDismissedListener onConsentFormDismissedListener) {
        this.listener = onConsentFormDismissedListener;
    }

    @Override // com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(FormError formError) {
        Logger2.log("[UMP] UmpConsentForm - onConsentFormDismissed: " + formError);
        OnConsentFormDismissedListener onConsentFormDismissedListener = this.listener;
        // A null listener is allowed; the dismissal is then only logged.
        if (onConsentFormDismissedListener != null) {
            // A null FormError is forwarded as null, because toConsentManagerError reads the error
            // code and would throw on null.
            onConsentFormDismissedListener.onConsentFormDismissed(formError != null ? UmpErrorMapper.toConsentManagerError(formError) : null);
        }
    }
}
