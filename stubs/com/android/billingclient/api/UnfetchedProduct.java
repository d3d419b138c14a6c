/* Stand-in for the Play Billing library (com.android.billingclient): no Play Store here, so nothing is ever owned: the billing service connects and answers with no purchases. */
package com.android.billingclient.api;

/** A product a details query could not fetch, with the reason's status code. */
public final class UnfetchedProduct
{
    private final String productId;
    private final String productType;
    private final int statusCode;

    public UnfetchedProduct(String productId, String productType, int statusCode)
    {
        this.productId = productId;
        this.productType = productType;
        this.statusCode = statusCode;
    }

    public String getProductId()
    {
        return productId;
    }

    public String getProductType()
    {
        return productType;
    }

    public int getStatusCode()
    {
        return statusCode;
    }
}
