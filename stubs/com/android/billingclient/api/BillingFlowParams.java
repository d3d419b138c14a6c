/* Stand-in for the Play Billing library (com.android.billingclient): no Play Store here, so nothing is ever owned: the billing service connects and answers with no purchases. */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** What a purchase flow is launched for: the products' details. */
public final class BillingFlowParams
{
    private final List<ProductDetailsParams> productDetailsParamsList;

    private BillingFlowParams(List<ProductDetailsParams> productDetailsParamsList)
    {
        this.productDetailsParamsList = productDetailsParamsList;
    }

    public List<ProductDetailsParams> getProductDetailsParamsList()
    {
        return productDetailsParamsList;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static final class Builder
    {
        private List<ProductDetailsParams> list;

        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list)
        {
            this.list = new ArrayList<>(list);
            return this;
        }

        public BillingFlowParams build()
        {
            if (list == null || list.isEmpty())
            {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            return new BillingFlowParams(list);
        }
    }

    public static final class ProductDetailsParams
    {
        private final ProductDetails productDetails;

        private ProductDetailsParams(ProductDetails productDetails)
        {
            this.productDetails = productDetails;
        }

        public ProductDetails getProductDetails()
        {
            return productDetails;
        }

        public static Builder newBuilder()
        {
            return new Builder();
        }

        public static final class Builder
        {
            private ProductDetails productDetails;

            public Builder setProductDetails(ProductDetails productDetails)
            {
                this.productDetails = productDetails;
                return this;
            }

            public ProductDetailsParams build()
            {
                if (productDetails == null)
                {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                return new ProductDetailsParams(productDetails);
            }
        }
    }
}
