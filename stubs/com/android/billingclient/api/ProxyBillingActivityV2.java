/* Stand-in for the Play Billing library (com.android.billingclient): no Play Store here, so nothing is ever owned: the billing service connects and answers with no purchases. */
package com.android.billingclient.api;

import androidx.activity.ComponentActivity;

/** The library's second purchase-flow host; no flow is ever opened here. */
public class ProxyBillingActivityV2 extends ComponentActivity
{
}
