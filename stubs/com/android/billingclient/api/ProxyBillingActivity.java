/* Stand-in for the Play Billing library (com.android.billingclient): no Play Store here, so nothing is ever owned: the billing service connects and answers with no purchases. */
package com.android.billingclient.api;

import android.app.Activity;

/** The library's purchase-flow host; no flow is ever opened here (launchBillingFlow answers unavailable). */
public class ProxyBillingActivity extends Activity
{
}
