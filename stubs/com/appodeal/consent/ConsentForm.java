/* Stand-in for the Appodeal consent SDK core (not in the tree): the types its UMP bridge is written against. */
package com.appodeal.consent;

import android.app.Activity;

/** A loaded consent form that can be shown; the listener hears when it closes. */
public interface ConsentForm
{
    void show(Activity activity, OnConsentFormDismissedListener listener);
}
