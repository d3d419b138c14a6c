/* Stand-in for the Appodeal SDK: no ad server here; caches stay empty, nothing is ever loaded or shown. */
package com.appodeal.consent;

import android.content.Context;

import com.google.android.ump.UserMessagingPlatform;

/**
 * Appodeal's own consent state. No consent server of its own here: until the SDK is started the
 * consent is not required; once started, it is read from the UMP consent that the app keeps.
 */
public final class ConsentManager
{
    private static ConsentInformation consentInformation = new NoneConsentInformation(ConsentStatus.NotRequired);

    private ConsentManager()
    {
    }

    /** From now on the status is read from the UMP consent of this install. */
    public static void start(Context context)
    {
        consentInformation = new UmpConsentInformation(UserMessagingPlatform.getConsentInformation(context));
    }

    public static ConsentInformation getConsentInformation()
    {
        return consentInformation;
    }

    public static ConsentStatus getStatus()
    {
        return consentInformation.getStatus();
    }

    public static boolean canShowAds()
    {
        return getStatus() == ConsentStatus.NotRequired || getStatus() == ConsentStatus.Obtained;
    }
}
