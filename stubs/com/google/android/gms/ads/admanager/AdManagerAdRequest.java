/* Stand-in for the Google Mobile Ads SDK (AdMob): no ad server here; every request ends in "no fill". */
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AdManagerAdRequest extends AdRequest
{
    public final Map<String, String> customTargeting;

    AdManagerAdRequest(Builder builder)
    {
        super(builder);
        customTargeting = Collections.unmodifiableMap(new HashMap<>(builder.customTargeting));
    }

    public Map<String, String> getCustomTargeting()
    {
        return customTargeting;
    }

    public static final class Builder extends AdRequest.Builder
    {
        private final Map<String, String> customTargeting = new HashMap<>();

        public Builder addCustomTargeting(String key, String value)
        {
            customTargeting.put(key, value);
            return this;
        }

        @Override
        public Builder setRequestAgent(String requestAgent)
        {
            super.setRequestAgent(requestAgent);
            return this;
        }

        @Override
        public AdManagerAdRequest build()
        {
            return new AdManagerAdRequest(this);
        }
    }
}
