/* Stand-in for the Google User Messaging Platform (UMP) consent SDK: no consent server here; the update finds no consent form, consent is NOT_REQUIRED and ads may be requested. */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm
{
    interface OnConsentFormDismissedListener
    {
        void onConsentFormDismissed(FormError formError);
    }

    void show(Activity activity, OnConsentFormDismissedListener listener);
}
