/* Stand-in for the Play Billing library (com.android.billingclient): no Play Store here, so nothing is ever owned: the billing service connects and answers with no purchases. */
package com.android.billingclient.api;

public final class QueryPurchasesParams
{
    public final String productType;

    private QueryPurchasesParams(String productType)
    {
        this.productType = productType;
    }

    public String getProductType()
    {
        return productType;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static final class Builder
    {
        private String productType;

        public Builder setProductType(String productType)
        {
            this.productType = productType;
            return this;
        }

        public QueryPurchasesParams build()
        {
            if (productType == null)
            {
                throw new IllegalArgumentException("Product type must be set");
            }
            return new QueryPurchasesParams(productType);
        }
    }
}
