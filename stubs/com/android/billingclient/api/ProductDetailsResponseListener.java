/* Stand-in for the Play Billing library (com.android.billingclient): no Play Store here, so nothing is ever owned: the billing service connects and answers with no purchases. */
package com.android.billingclient.api;

public interface ProductDetailsResponseListener
{
    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult result);
}
