/* Stand-in for the Google User Messaging Platform (UMP) consent SDK: no consent server here; the update finds no consent form, consent is NOT_REQUIRED and ads may be requested. */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform
{
    public interface OnConsentFormLoadSuccessListener
    {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener
    {
        void onConsentFormLoadFailure(FormError formError);
    }

    private static final ConsentInformation INFORMATION = new ConsentInformation();

    private UserMessagingPlatform()
    {
    }

    /** One consent state per app install. */
    public static ConsentInformation getConsentInformation(Context context)
    {
        return INFORMATION;
    }

    /** No form is available here, so loading one fails. */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
                                       final OnConsentFormLoadFailureListener onFailure)
    {
        new Handler(Looper.getMainLooper()).post(() -> onFailure.onConsentFormLoadFailure(new FormError(3, "No available form can be built.")));
    }

    /** Consent is not required here, so no form is shown and the listener hears no error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, final ConsentForm.OnConsentFormDismissedListener listener)
    {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    /** Consent is not required here, so there is no privacy options form: the listener hears why. */
    public static void showPrivacyOptionsForm(Activity activity, final ConsentForm.OnConsentFormDismissedListener listener)
    {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(new FormError(3, "Privacy options form is not required.")));
    }
}
