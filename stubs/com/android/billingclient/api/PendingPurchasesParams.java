/* Stand-in for the Play Billing library (com.android.billingclient): no Play Store here, so nothing is ever owned: the billing service connects and answers with no purchases. */
package com.android.billingclient.api;

public final class PendingPurchasesParams
{
    public final boolean oneTimeProducts;

    private PendingPurchasesParams(boolean oneTimeProducts)
    {
        this.oneTimeProducts = oneTimeProducts;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static final class Builder
    {
        private boolean oneTimeProducts;

        public Builder enableOneTimeProducts()
        {
            oneTimeProducts = true;
            return this;
        }

        public PendingPurchasesParams build()
        {
            return new PendingPurchasesParams(oneTimeProducts);
        }
    }
}
