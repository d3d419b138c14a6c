/*
 * Holds the suspended state of ConsentFormBuilder.build. Its fields can carry values between
 * suspensions: the PrivacyStandard array with an index and count over it, the current entry, the
 * request and response JSON, device info and request params. invokeSuspend re-enters build with
 * this object.
 */
package com.appodeal.consent.networking;

import app.coroutine.ContinuationImpl;
import com.appodeal.consent.cache.PrivacyStandard;
import org.json.JSONObject;

public final class CheckConsentContinuation extends ContinuationImpl {
    public final ConsentFormBuilder owner;
    public PrivacyStandard[] deviceInfos;
    public StringPair pair;
    public PrivacyStandard currentDeviceInfo;
    public int index;
    public int count;
    public JSONObject jsonBody;
    public JSONObject jsonResponse;
    public Object result;
    public int label;
    public DeviceInfo2 deviceInfo;
    public ConsentRequestParams requestParams;
    public ConsentFormBuilder consentManager;
    public CheckConsentContinuation(ConsentFormBuilder consentFormBuilder, ContinuationImpl continuation) {
        super(continuation);
        this.owner = consentFormBuilder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark as resumed
        this.label |= Integer.MIN_VALUE;
        // Unlike the other continuations in this package, build's return value is passed back as
        // it is, with no suspension check and no Result.box.
        return this.owner.build(this);
    }
}
