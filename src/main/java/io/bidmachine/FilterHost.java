/*
 * Turns IAB consent values stored in SharedPreferences into typed fields. A caller passes the
 * preferences and one key to readConsentValue, which reads only that key's value and overwrites
 * the matching field. The fields stay null until their key is read, and go back to null when the
 * value is missing or cannot be used. Known keys are listed in CONSENT_KEYS, and consentObserver
 * is built around this instance.
 */
package io.bidmachine;

import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import core.IoUtils;
import app.config.HttpFacade;
import io.bidmachine.util.AppUtilsKt;

import java.util.ArrayList;

public final class FilterHost {

    /**
     * readConsentValue has a switch case for each of these seven keys; any other key leaves every
     * field unchanged.
     */
    public static final String[] CONSENT_KEYS = {
            "IABConsent_SubjectToGDPR",
            "IABTCF_gdprApplies",
            "IABConsent_ConsentString",
            "IABTCF_TCString",
            "IABUSPrivacy_String",
            "IABGPP_HDR_GppString",
            "IABGPP_GppSID",
    };

    public final BindingListener consentObserver = new BindingListener(this);

    /**
     * The Boolean fields are three-valued: true, false, or null when the stored value is absent or
     * unrecognised.
     */
    public Boolean subjectToGdpr;
    public Boolean gdprApplies;
    public String consentString;
    public String tcString;
    public String usPrivacyString;
    public String gppString;
    public ArrayList gppSids;

    /**
     * A null or empty key returns before any read, so no field changes.
     */
    public final void readConsentValue(SharedPreferences sharedPreferences, String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        switch (key) {
            case "IABConsent_SubjectToGDPR": {
                String consent = AppUtilsKt.getStringOrNull(sharedPreferences, key);
                // Only the exact string "1" gives true; any other stored string, such as "0" or
                // "yes", gives false, and a missing value gives null.
                subjectToGdpr = consent != null ? consent.equals("1") : null;
                break;
            }
            case "IABTCF_gdprApplies": {
                // The -1 default marks a missing value; any number other than 1 or 0, for example
                // 2, also ends as null.
                int result = AppUtilsKt.getIntOrDefault(sharedPreferences, key, -1);
                if (result == 1) {
                    gdprApplies = true;
                } else if (result == 0) {
                    gdprApplies = false;
                } else {
                    gdprApplies = null;
                }
                break;
            }
            case "IABConsent_ConsentString":
                consentString = AppUtilsKt.getStringOrNull(sharedPreferences, key);
                break;
            case "IABTCF_TCString":
                tcString = AppUtilsKt.getStringOrNull(sharedPreferences, key);
                break;
            case "IABUSPrivacy_String":
                usPrivacyString = AppUtilsKt.getStringOrNull(sharedPreferences, key);
                break;
            case "IABGPP_HDR_GppString":
                gppString = AppUtilsKt.getStringOrNull(sharedPreferences, key);
                break;
            case "IABGPP_GppSID": {
                // Stored as an underscore-separated list of integers.
                String idsFromPrefs = AppUtilsKt.getStringOrNull(sharedPreferences, key);
                if (TextUtils.isEmpty(idsFromPrefs)) {
                    gppSids = null;
                } else {
                    try {
                        // For example "2_x__7" splits into "2", "x", "", "7"; the empty part and
                        // the unparsable part are skipped, so gppSids becomes [2, 7]. A value of
                        // only underscores, like "___", splits to an empty array and sets null.
                        String[] parts = idsFromPrefs.split("_");
                        if (parts.length == 0) {
                            gppSids = null;
                        } else {
                            gppSids = new ArrayList();
                            for (String part : parts) {
                                // Shared handler is read here but not used further.
                                Handler handler = IoUtils.handler;
                                Integer num;
                                if (!TextUtils.isEmpty(part)) {
                                    try {
                                        // A part that is not an integer becomes null and is
                                        // dropped, so one bad part does not discard the rest of
                                        // the list.
                                        num = Integer.parseInt(part);
                                    } catch (Throwable e) {
                                        num = null;
                                    }
                                } else {
                                    num = null;
                                }
                                if (num != null) {
                                    gppSids.add(num);
                                }
                            }
                        }
                    } catch (Throwable t) {
                        // Any other failure is reported and the list is cleared, so no half-built
                        // list is left behind.
                        HttpFacade.reportError(t);
                        gppSids = null;
                    }
                }
                break;
            }
        }
    }
}
