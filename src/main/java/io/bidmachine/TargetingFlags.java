/*
 * Resolves privacy signals for ad requests: COPPA, GDPR, consent, CCPA and GPP. Values set on this
 * object win, and each null field falls back to the shared privacyParams of BidMachineCore. Only
 * null triggers the fallback, so a locally set empty string is kept and counts as empty.
 * populateUserBuilder writes the resolved values into a User protobuf builder.
 */
package io.bidmachine;

import android.os.Handler;
import android.text.TextUtils;

import app.config.AppUtils;
import ads.pricing.ParamsMarkerTwo;
import io.bidmachine.protobuf.sdk.User;

import java.util.List;

public final class TargetingFlags implements ParamsMarkerTwo {

    public Boolean consentFlag;

    public Boolean gdpr;

    public String consentString;

    public String ccpaString;

    public String gppString;

    public List<Integer> gppSid;

    public Boolean coppa;


    public final boolean isCoppa() {
        return coppa != null && coppa;
    }


    public final boolean hasConsentString() {
        // An explicit consentFlag of true is enough on its own. No string lookup happens then.
        if (consentFlag != null && consentFlag) return true;
        IabConsentReader privacyConfig = BidMachineCore.getInstance().privacyParams;
        String consentString = this.consentString;
        String tcString = privacyConfig.tcString;
        String storedConsentString = privacyConfig.consentString;
        Handler handler = AppUtils.mainHandler;
        // The fallback order is the local string, then tcString, then the stored consentString.
        // For example, with local null, tcString null and stored "abc", the result is true.
        if (consentString == null) {
            consentString = tcString != null ? tcString : storedConsentString;
        }
        return !TextUtils.isEmpty(consentString);
    }

    public final boolean shouldRestrictGdpr() {
        // Restriction applies only when GDPR applies and no consent exists. For example, gdpr true
        // with every consent source empty returns true.
        return isGdpr() && !hasConsentString();
    }


    public final boolean isGdpr() {
        IabConsentReader privacyConfig = BidMachineCore.getInstance().privacyParams;
        Boolean gdpr = this.gdpr;
        Boolean gdprApplies = privacyConfig.gdprApplies;
        Boolean subjectToGdpr = privacyConfig.subjectToGdpr;
        Handler handler = AppUtils.mainHandler;
        // The fallback order is the local flag, then gdprApplies, then subjectToGdpr. If all three
        // are null, the result is false.
        if (gdpr == null) {
            gdpr = gdprApplies != null ? gdprApplies : subjectToGdpr;
        }
        return gdpr != null && gdpr;
    }


    public final String getCcpaString() {
        String ccpaString = this.ccpaString;
        String usPrivacyString = BidMachineCore.getInstance().privacyParams.usPrivacyString;
        Handler handler = AppUtils.mainHandler;
        // A local value is returned even when empty. null is returned only if both sources are
        // null.
        if (ccpaString != null) {
            return ccpaString;
        }
        if (usPrivacyString != null) {
            return usPrivacyString;
        }
        return null;
    }


    /**
     * True only for four-character strings starting with '1' that have 'Y' or 'y' at index 2, e.g.
     * "1YYN".
     */
    public final boolean isCcpaOptedOut() {
        String ccpaString = getCcpaString();
        return ccpaString != null
                && ccpaString.length() == 4
                && ccpaString.charAt(0) == '1'
                && (ccpaString.charAt(2) == 'Y' || ccpaString.charAt(2) == 'y');
    }


    /**
     * For example, "1YNN" is valid, "1---" is invalid because it contains "---", and "2YNN" is
     * invalid because of its first character.
     */
    public final boolean isCcpaConsentValid() {
        String ccpaString = getCcpaString();
        return ccpaString != null
                && ccpaString.length() == 4
                && ccpaString.charAt(0) == '1'
                && !ccpaString.contains("---");
    }

    public final void populateUserBuilder(User.Builder builder) {
        builder.setCoppa(isCoppa());
        builder.setGdpr(isGdpr());
        // Consent
        IabConsentReader privacyConfig = BidMachineCore.getInstance().privacyParams;
        String consent = consentString;
        String tcString = privacyConfig.tcString;
        String storedConsentString = privacyConfig.consentString;
        Handler handler = AppUtils.mainHandler;
        // This repeats the fallback chain of hasConsentString.
        if (consent == null) {
            consent = tcString != null ? tcString : storedConsentString;
        }
        if (TextUtils.isEmpty(consent)) {
            // With no consent string anywhere, "1" or "0" is sent from consentFlag. For example,
            // all strings null with consentFlag true sends "1".
            consent = consentFlag != null && consentFlag ? "1" : "0";
        }
        builder.setConsent(consent);
        // CCPA
        String ccpa = getCcpaString();
        // CCPA and GPP are set only when non-empty, so otherwise those builder fields stay unset.
        if (!TextUtils.isEmpty(ccpa)) {
            builder.setCcpa(ccpa);
        }
        // Gpp
        String gppString = this.gppString;
        String sharedGppString = BidMachineCore.getInstance().privacyParams.gppString;
        if (gppString == null) {
            gppString = sharedGppString;
        }
        if (!TextUtils.isEmpty(gppString)) {
            builder.setGpp(gppString);
        }
        List<Integer> gppSid = this.gppSid;
        List<Integer> sharedGppSids = BidMachineCore.getInstance().privacyParams.gppSids;
        // A local list, even an empty one, is used instead of the shared one.
        if (gppSid == null) {
            gppSid = sharedGppSids;
        }
        if (!AppUtils.isListEmpty(gppSid)) {
            builder.addAllGppSid(gppSid);
        }
    }
}
