/* Stand-in for the Google Mobile Ads SDK (AdMob): no ad server here; every request ends in "no fill". */
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class AdRequest
{
    public final int httpTimeoutMillis;
    public final Map<Class<?>, Bundle> networkExtras;
    public final String adString;
    public final String requestAgent;

    protected AdRequest(Builder builder)
    {
        httpTimeoutMillis = builder.httpTimeoutMillis;
        networkExtras = new HashMap<>(builder.networkExtras);
        adString = builder.adString;
        requestAgent = builder.requestAgent;
    }

    public Bundle getNetworkExtrasBundle(Class<?> adapterClass)
    {
        return networkExtras.get(adapterClass);
    }

    public static class Builder
    {
        private int httpTimeoutMillis = 60000;
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();
        private String adString;
        private String requestAgent;

        public Builder setAdString(String adString)
        {
            this.adString = adString;
            return this;
        }

        public Builder setRequestAgent(String requestAgent)
        {
            this.requestAgent = requestAgent;
            return this;
        }

        public Builder setHttpTimeoutMillis(int millis)
        {
            httpTimeoutMillis = millis;
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras)
        {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build()
        {
            return new AdRequest(this);
        }
    }
}
