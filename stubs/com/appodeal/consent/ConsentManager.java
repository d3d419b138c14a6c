/* Stand-in for the Appodeal SDK: no ad server here; caches stay empty, nothing is ever loaded or shown. */
package com.appodeal.consent;

/** Appodeal's own consent state: no consent server here, so consent is not required. */
public final class ConsentManager
{
    private ConsentManager()
    {
    }

    public static ConsentStatus getStatus()
    {
        return ConsentStatus.NotRequired;
    }

    public static boolean canShowAds()
    {
        return getStatus() == ConsentStatus.NotRequired || getStatus() == ConsentStatus.Obtained;
    }
}
