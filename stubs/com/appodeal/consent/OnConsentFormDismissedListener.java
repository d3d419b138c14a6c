/* Stand-in for the Appodeal consent SDK core (not in the tree): the types its UMP bridge is written against. */
package com.appodeal.consent;

/** Told when a consent form closes; error is null when it closed normally. */
public interface OnConsentFormDismissedListener
{
    void onConsentFormDismissed(ConsentManagerError error);
}
