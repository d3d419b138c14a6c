/* Stand-in for a bundled AppMetrica internal (machine-made name); called members only.
 * The analytics SDK is not in the app: it reads nothing from the subscriptions and gives null. */
package io.appmetrica.analytics.impl;

import android.telephony.SubscriptionManager;

public class sl {
    public static Object throws_(SubscriptionManager manager) {
        return null;
    }
}
