/* Stand-in for a class of the IAB Open Measurement SDK as the Appodeal SDK bundles it (not in the app);
 * called members only. Nothing is measured or sent: a session keeps its own state. */
package com.iab.omid.library.appodeal.adsession;

public enum Owner {
    NATIVE,
    NONE
}
