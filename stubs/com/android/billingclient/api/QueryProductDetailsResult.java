/* Stand-in for the Play Billing library (com.android.billingclient): no Play Store here, so nothing is ever owned: the billing service connects and answers with no purchases. */
package com.android.billingclient.api;

import java.util.List;

/** The products a query found and those it could not fetch. */
public final class QueryProductDetailsResult
{
    private final List<ProductDetails> productDetailsList;
    private final List<UnfetchedProduct> unfetchedProductList;

    public QueryProductDetailsResult(List<ProductDetails> productDetailsList, List<UnfetchedProduct> unfetchedProductList)
    {
        this.productDetailsList = productDetailsList;
        this.unfetchedProductList = unfetchedProductList;
    }

    public List<ProductDetails> getProductDetailsList()
    {
        return productDetailsList;
    }

    public List<UnfetchedProduct> getUnfetchedProductList()
    {
        return unfetchedProductList;
    }
}
