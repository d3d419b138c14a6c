/* Stand-in for a class of the IAB Open Measurement SDK as the ad SDK bundles it (not in the app);
 * called members only. Nothing is measured or sent: a session keeps its own state. */
package com.iab.omid.library.chartboost.adsession;

import android.view.View;

import java.util.List;

public final class AdSessionContext {
    public final Partner partner;
    public final View webView;
    public final List verificationScriptResources;
    public final String customReferenceData;

    private AdSessionContext(Partner partner, View webView, List verificationScriptResources, String customReferenceData) {
        this.partner = partner;
        this.webView = webView;
        this.verificationScriptResources = verificationScriptResources;
        this.customReferenceData = customReferenceData;
    }

    public static AdSessionContext createHtmlAdSessionContext(Partner partner, View webView, String contentUrl, String customReferenceData) {
        if (partner == null || webView == null) {
            throw new IllegalArgumentException("Partner and web view are required");
        }
        return new AdSessionContext(partner, webView, null, customReferenceData);
    }

    public static AdSessionContext createNativeAdSessionContext(Partner partner, String omidJsScriptContent, List verificationScriptResources, String contentUrl, String customReferenceData) {
        if (partner == null || verificationScriptResources == null) {
            throw new IllegalArgumentException("Partner and verification resources are required");
        }
        return new AdSessionContext(partner, null, verificationScriptResources, customReferenceData);
    }
}
