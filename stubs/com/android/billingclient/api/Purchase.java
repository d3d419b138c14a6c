/* Stand-in for the Play Billing library (com.android.billingclient): no Play Store here, so nothing is ever owned: the billing service connects and answers with no purchases. */
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A purchase as the billing service reports it: its JSON and signature. */
public final class Purchase
{
    public static final class PurchaseState
    {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState()
        {
        }
    }

    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException
    {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    public String getOriginalJson()
    {
        return originalJson;
    }

    public String getSignature()
    {
        return signature;
    }

    public String getOrderId()
    {
        String orderId = json.optString("orderId");
        return orderId.isEmpty() ? null : orderId;
    }

    public String getPackageName()
    {
        return json.optString("packageName");
    }

    public List<String> getProducts()
    {
        List<String> products = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null)
        {
            for (int i = 0; i < ids.length(); i++)
            {
                products.add(ids.optString(i));
            }
        }
        else if (json.has("productId"))
        {
            products.add(json.optString("productId"));
        }
        return products;
    }

    public long getPurchaseTime()
    {
        return json.optLong("purchaseTime");
    }

    /** The service's state 4 is a pending purchase; any other known state but 0 is unspecified. */
    public int getPurchaseState()
    {
        switch (json.optInt("purchaseState", 1))
        {
            case 0:
                return PurchaseState.PURCHASED;
            case 4:
                return PurchaseState.PENDING;
            default:
                return PurchaseState.UNSPECIFIED_STATE;
        }
    }

    public String getDeveloperPayload()
    {
        return json.optString("developerPayload");
    }

    public String getPurchaseToken()
    {
        return json.optString("token", json.optString("purchaseToken"));
    }

    public boolean isAcknowledged()
    {
        return json.optBoolean("acknowledged", true);
    }
}
