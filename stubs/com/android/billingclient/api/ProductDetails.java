/* Stand-in for the Play Billing library (com.android.billingclient): no Play Store here, so no query ever answers with products; a product's details are read from the store's JSON. */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** A product as the billing service describes it: its JSON. */
public final class ProductDetails
{
    private final JSONObject json;

    public ProductDetails(String json) throws JSONException
    {
        this.json = new JSONObject(json);
    }

    public String getProductId()
    {
        return json.optString("productId");
    }

    public String getProductType()
    {
        return json.optString("type");
    }

    public String getName()
    {
        return json.optString("name");
    }

    public String getDescription()
    {
        return json.optString("description");
    }

    /** The one-time purchase offer of an in-app product, or null for a product that has none. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails()
    {
        JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
        return offer != null ? new OneTimePurchaseOfferDetails(offer) : null;
    }

    /** A one-time purchase offer: its price as the store formats it. */
    public static final class OneTimePurchaseOfferDetails
    {
        private final JSONObject json;

        OneTimePurchaseOfferDetails(JSONObject json)
        {
            this.json = json;
        }

        public String getFormattedPrice()
        {
            return json.optString("formattedPrice");
        }
    }
}
