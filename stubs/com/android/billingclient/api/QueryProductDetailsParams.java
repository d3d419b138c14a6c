/* Stand-in for the Play Billing library (com.android.billingclient): no Play Store here, so nothing is ever owned: the billing service connects and answers with no purchases. */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** The products a details query asks for. */
public final class QueryProductDetailsParams
{
    private final List<Product> productList;

    private QueryProductDetailsParams(List<Product> productList)
    {
        this.productList = productList;
    }

    public List<Product> getProductList()
    {
        return productList;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static final class Builder
    {
        private List<Product> productList;

        public Builder setProductList(List<Product> productList)
        {
            this.productList = new ArrayList<>(productList);
            return this;
        }

        public QueryProductDetailsParams build()
        {
            if (productList == null || productList.isEmpty())
            {
                throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            return new QueryProductDetailsParams(productList);
        }
    }

    /** One product: its id and type. */
    public static final class Product
    {
        private final String productId;
        private final String productType;

        private Product(String productId, String productType)
        {
            this.productId = productId;
            this.productType = productType;
        }

        public String getProductId()
        {
            return productId;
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
            private String productId;
            private String productType;

            public Builder setProductId(String productId)
            {
                this.productId = productId;
                return this;
            }

            public Builder setProductType(String productType)
            {
                this.productType = productType;
                return this;
            }

            public Product build()
            {
                if (productId == null || productType == null)
                {
                    throw new IllegalArgumentException("Product id and type must be set");
                }
                return new Product(productId, productType);
            }
        }
    }
}
