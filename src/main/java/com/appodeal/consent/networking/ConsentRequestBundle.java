/*
 * Groups what one consent request carries: the request parameters, device details, a key/value
 * setting, the JSON body and a consent flag.
 */
package com.appodeal.consent.networking;

import org.json.JSONObject;

public final class ConsentRequestBundle {
    public final ConsentRequestParams requestParams;
    public final DeviceInfo2 deviceInfo;
    public final StringPair settings;
    public final JSONObject jsonBody;
    /**
     * A boxed Boolean, so null is possible here as well as true and false.
     */
    public final Boolean consentGiven;
    public ConsentRequestBundle(ConsentRequestParams consentRequestParams, DeviceInfo2 deviceInfo2, StringPair settings, JSONObject jsonObject, Boolean consentGiven) {
        this.requestParams = consentRequestParams;
        this.deviceInfo = deviceInfo2;
        this.settings = settings;
        this.jsonBody = jsonObject;
        this.consentGiven = consentGiven;
    }
}
