/*
 * Connects stored IAB consent signals and Google's User Messaging Platform to Firebase Analytics
 * consent and to ad SDK startup. createUmpConsentInformation and getAnalyticsConsentMap read TCF
 * v2 and GPP keys from SharedPreferences. updateConsentStatus records the UMP status, logs a
 * change as an analytics event and pushes the derived consent map to analytics.
 * requestConsentUpdate uses the two atomic flags so only its first caller sends a UMP consent info
 * update, and proceedAfterConsent starts the ad SDK.
 */
package hu.selronia.tibowa.uimanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.preference.PreferenceManager;

import app.charts.MultiCallback;

import com.google.android.exoplayer2.analytics.aux_2;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.iab.gpp.encoder.GppModel;
import com.iab.gpp.encoder.section.EncodableSection;
import com.iab.gpp.encoder.section.UsCa;
import com.iab.gpp.encoder.section.UsCo;
import com.iab.gpp.encoder.section.UsCt;
import com.iab.gpp.encoder.section.UsMt;
import com.iab.gpp.encoder.section.UsNat;
import com.iab.gpp.encoder.section.UsTx;
import com.iab.gpp.encoder.section.UsUt;
import com.iab.gpp.encoder.section.UsVa;
import com.pubmatic.sdk.common.Com1_2;

import app.device.AppContext;
import app.device.AppPreferences;

import hu.selronia.tibowa.ui.BaseActivityAbstract;

import java.time.Clock;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

import java.util.EnumMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ConsentManager {
    /**
     * Flipped once by compareAndSet in requestConsentUpdate; while it is true and initialized is
     * still false, later calls return without doing anything.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * When true, requestConsentUpdate skips the UMP request and goes straight to
     * proceedAfterConsent.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Volatile so a value written on one thread is seen by canRequestAds on another; null until
     * requestConsentUpdate first gets past its guards.
     */
    public volatile ConsentInformation consentInformation;

    /**
     * Fetches the UMP ConsentInformation for the activity and cross-checks the stored TCF and GPP
     * keys, logging combinations that contradict each other; every path returns the same object,
     * so the checks only produce log output.
     */
    public static ConsentInformation createUmpConsentInformation(BaseActivityAbstract baa) {
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(baa);

        SharedPreferences sp;
        // Prefers the activity's own preferences and falls back to the default shared preferences
        // when that field is null.
        if (baa.preferences != null) {
            sp = baa.preferences;
        } else {
            sp = PreferenceManager.getDefaultSharedPreferences(baa);
        }
        // TCFv2
        int gdprApplies = sp.getInt("IABTCF_gdprApplies", 0);

        String tcf20PurposeConsents = sp.getString("IABTCF_PurposeConsents", null);

        // GPP
        String GPPHeader_sid = sp.getString("IABGPP_GppSID", null);
        String GPPHeader_GppString = sp.getString("IABGPP_HDR_GppString", null);
        String IABGPP_GppString = sp.getString("IABGPP_GppString", null);

        // Inconsistent when GDPR is flagged as applying yet a GPP section id other than "-1", or a
        // GPP header string, is also stored; a missing gdprApplies key reads as 0 and never
        // triggers this.
        if (gdprApplies == 1 && ((GPPHeader_sid != null && !"-1".equals(GPPHeader_sid)) || GPPHeader_GppString != null)) {
            Log.e("TiBoWa", "ConsentManager.createUmpConsentInformation() INVALID");
            return consentInformation;
        }
        // The reverse mismatch: GDPR not flagged as applying, or the key absent, while TCF purpose
        // consents are present.
        if (gdprApplies == 0 && tcf20PurposeConsents != null) {
            Log.e("TiBoWa", "ConsentManager.createUmpConsentInformation() INVALID");
            return consentInformation;
        }

        return consentInformation;
    }

    /**
     * All four types start GRANTED. When gdprApplies is 1, TCF data decides all four; otherwise a
     * usable GPP header can deny only AD_USER_DATA and AD_PERSONALIZATION; with neither, the map
     * stays fully granted.
     */
    public static EnumMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> getAnalyticsConsentMap(SharedPreferences sp) {
        EnumMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consentMap = new EnumMap<>(FirebaseAnalytics.ConsentType.class);
        consentMap.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, FirebaseAnalytics.ConsentStatus.GRANTED);
        consentMap.put(FirebaseAnalytics.ConsentType.AD_STORAGE, FirebaseAnalytics.ConsentStatus.GRANTED);
        consentMap.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, FirebaseAnalytics.ConsentStatus.GRANTED);
        consentMap.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, FirebaseAnalytics.ConsentStatus.GRANTED);

        // TCFv2
        int gdprApplies = sp.getInt("IABTCF_gdprApplies", 0);
        // GPP
        String GPPHeader_sid = sp.getString("IABGPP_GppSID", null);
        String GPPHeader_GppString = sp.getString("IABGPP_HDR_GppString", null);
        String IABGPP_GppString = sp.getString("IABGPP_GppString", null);

        if (gdprApplies == 1) {
            // Missing TCF strings default to empty, so every check below fails and all four types
            // end DENIED.
            String allowedVendors = sp.getString("IABTCF_VendorConsents", "");
            String legitimateInterests = sp.getString("IABTCF_VendorLegitimateInterests", "");
            // True only when the vendor string reaches index 754 and holds '1' there; a shorter
            // string gives false instead of throwing.
            boolean googleOk = allowedVendors.length() > 754 && '1' == allowedVendors.charAt(754);
            boolean legitGoogleOk = legitimateInterests.length() > 755 && '1' == legitimateInterests.charAt(754);

            String allowedPurposes = sp.getString("IABTCF_PurposeConsents", "");
            String legitPurposes = sp.getString("IABTCF_PurposeLegitimateInterests", "");
            // Each purpose flag tests one character behind a length check, so a short string
            // yields false; several flags repeat the same test so each consent type below has its
            // own set.
            boolean purpose1ok = allowedPurposes.length() > 0 && '1' == allowedPurposes.charAt(0);
            boolean purpose8ok = allowedPurposes.length() > 7 && '1' == allowedPurposes.charAt(7);
            boolean purpose1ok_ = allowedPurposes.length() > 0 && '1' == allowedPurposes.charAt(0);
            boolean purpose2ok = allowedPurposes.length() > 1 && '1' == allowedPurposes.charAt(1);
            boolean purpose3ok = allowedPurposes.length() > 2 && '1' == allowedPurposes.charAt(2);
            boolean purpose7ok = allowedPurposes.length() > 6 && '1' == allowedPurposes.charAt(6);
            boolean purpose1ok__ = allowedPurposes.length() > 0 && '1' == allowedPurposes.charAt(0);
            boolean purpose3ok__ = allowedPurposes.length() > 2 && '1' == allowedPurposes.charAt(2);
            boolean purpose7ok__ = allowedPurposes.length() > 6 && '1' == allowedPurposes.charAt(6);
            boolean purpose1ok___ = allowedPurposes.length() > 0 && '1' == allowedPurposes.charAt(0);
            boolean purpose3ok___ = allowedPurposes.length() > 2 && '1' == allowedPurposes.charAt(2);
            boolean purpose4ok___ = allowedPurposes.length() > 3 && '1' == allowedPurposes.charAt(3);

            // Consent allows
            if (googleOk && purpose1ok && purpose8ok) {
                consentMap.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, FirebaseAnalytics.ConsentStatus.GRANTED);
            } else {
                consentMap.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, FirebaseAnalytics.ConsentStatus.DENIED);
            }
            // Ad storage needs index 0 plus any of indexes 1, 2 or 6. Example with the vendor flag
            // set and purposes "1010000": this is granted, analytics is denied because index 7 is
            // out of range, AD_USER_DATA is granted, and AD_PERSONALIZATION is denied because
            // index 3 is '0'.
            if (googleOk && purpose1ok_ && (purpose2ok || purpose3ok || purpose7ok)) {
                consentMap.put(FirebaseAnalytics.ConsentType.AD_STORAGE, FirebaseAnalytics.ConsentStatus.GRANTED);
            } else {
                consentMap.put(FirebaseAnalytics.ConsentType.AD_STORAGE, FirebaseAnalytics.ConsentStatus.DENIED);
            }
            // Ad user data needs index 0 plus index 2 or 6; personalization below needs 0, 2 and 3
            // together.
            if (googleOk && purpose1ok__ && (purpose3ok__ || purpose7ok__)) {
                consentMap.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, FirebaseAnalytics.ConsentStatus.GRANTED);
            } else {
                consentMap.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, FirebaseAnalytics.ConsentStatus.DENIED);
            }
            if (googleOk && purpose1ok___ && purpose3ok___ && purpose4ok___) {
                consentMap.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, FirebaseAnalytics.ConsentStatus.GRANTED);
            } else {
                consentMap.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, FirebaseAnalytics.ConsentStatus.DENIED);
            }
        } else if (GPPHeader_sid != null && !"-1".equals(GPPHeader_sid) && GPPHeader_GppString != null) {
            // All three opt-out values start at 2, and any decoded value other than 2 denies the
            // two ad types below.
            int sharingOptOut = 2;
            int targetedAdsOptOut = 2;
            int saleOptOut = 2;
            try {
                // Sections are visited in the order getSectionIds returns them, and a later
                // section overwrites values set by an earlier one, so the last matching section
                // wins.
                final GppModel TCData = new GppModel(GPPHeader_GppString);
                for(Integer sectionId : TCData.getSectionIds()){
                    EncodableSection section = TCData.getSection(sectionId);
                    if (section instanceof UsNat) {
                        // Each section has its own try, so a failing getter logs, keeps whatever
                        // was already assigned, and lets the loop go on to the next section.
                        try {
                            sharingOptOut = ((UsNat) section).getSharingOptOut();
                            targetedAdsOptOut = ((UsNat) section).getTargetedAdvertisingOptOut();
                            saleOptOut =((UsNat) section).getSaleOptOut();
                        } catch (Exception e) {
                            Log.e("TiBoWa", "ConsentManager.getAnalyticsConsentMap() Error decoding GPP String", e);
                        }
                    } else if (section instanceof UsCa) {
                        try {
                            sharingOptOut = ((UsCa) section).getSharingOptOut();
                            saleOptOut = ((UsCa) section).getSaleOptOut();
                        } catch (Exception e) {
                            Log.e("TiBoWa", "ConsentManager.getAnalyticsConsentMap() Error decoding GPP String", e);
                        }
                    } else if (section instanceof UsVa) {
                        try {
                            targetedAdsOptOut = ((UsVa) section).getTargetedAdvertisingOptOut();
                            saleOptOut = ((UsVa) section).getSaleOptOut();
                        } catch (Exception e) {
                            Log.e("TiBoWa", "ConsentManager.getAnalyticsConsentMap() Error decoding GPP String", e);
                        }
                    } else if (section instanceof UsCo) {
                        try {
                            targetedAdsOptOut = ((UsCo) section).getTargetedAdvertisingOptOut();
                            saleOptOut = ((UsCo) section).getSaleOptOut();
                        } catch (Exception e) {
                            Log.e("TiBoWa", "ConsentManager.getAnalyticsConsentMap() Error decoding GPP String", e);
                        }
                    } else if (section instanceof UsUt) {
                        try {
                            targetedAdsOptOut = ((UsUt) section).getTargetedAdvertisingOptOut();
                            saleOptOut = ((UsUt) section).getSaleOptOut();
                        } catch (Exception e) {
                            Log.e("TiBoWa", "ConsentManager.getAnalyticsConsentMap() Error decoding GPP String", e);
                        }
                    } else if (section instanceof UsCt) {
                        try {
                            targetedAdsOptOut = ((UsCt) section).getTargetedAdvertisingOptOut();
                            saleOptOut = ((UsCt) section).getSaleOptOut();
                        } catch (Exception e) {
                            Log.e("TiBoWa", "ConsentManager.getAnalyticsConsentMap() Error decoding GPP String", e);
                        }
                    } else if (section instanceof UsMt) {
                        try {
                            targetedAdsOptOut = ((UsMt) section).getTargetedAdvertisingOptOut();
                            saleOptOut = ((UsMt) section).getSaleOptOut();
                        } catch (Exception e) {
                            Log.e("TiBoWa", "ConsentManager.getAnalyticsConsentMap() Error decoding GPP String", e);
                        }
                    } else if (section instanceof UsTx) {
                        try {
                            targetedAdsOptOut = ((UsTx) section).getTargetedAdvertisingOptOut();
                            saleOptOut = ((UsTx) section).getSaleOptOut();
                        } catch (Exception e) {
                            Log.e("TiBoWa", "ConsentManager.getAnalyticsConsentMap() Error decoding GPP String", e);
                        }
                    } else {
                        // Sections of any other type are logged by name and leave the opt-out
                        // values unchanged.
                        Log.e("TiBoWa", "ConsentManager.getAnalyticsConsentMap() UNKNOWN section: " + section.getName());
                    }
                }
            } catch (Exception e) {
                // A string the model cannot parse ends up here with every value not yet decoded
                // still at 2, so an unparsable header denies nothing.
                Log.e("TiBoWa", "ConsentManager.getAnalyticsConsentMap() Error decoding GPP String", e);
            }

            // Example: a UsNat section with sale opt-out 1 makes this true, so AD_USER_DATA and
            // AD_PERSONALIZATION become DENIED while analytics and ad storage stay GRANTED.
            if (sharingOptOut != 2 || targetedAdsOptOut != 2 || saleOptOut != 2) {
                consentMap.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, FirebaseAnalytics.ConsentStatus.DENIED);
                consentMap.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, FirebaseAnalytics.ConsentStatus.DENIED);
            }
        }

        return consentMap;
    }

    /**
     * Stores the refresh time and the UMP status as text, logs a SELECT_CONTENT event only when
     * that text changes, and applies a freshly derived consent map to Firebase Analytics; does
     * nothing when either preference store is missing.
     */
    public static void updateConsentStatus(BaseActivityAbstract baa, ConsentInformation consentInformation) {
        AppPreferences appPreferences = AppContext.instance.getPreferences();
        SharedPreferences sp = baa.preferences;
        if ((appPreferences == null) || (sp == null)) {
            return;
        }

        // Written before the status comparison, so every call that gets this far updates the time
        // that requestConsentUpdate later turns into hours.
        appPreferences.putLong("pref_ad_consent_update_last_time", System.currentTimeMillis());

        String newStatus = "UNKNOWN";
        String status = sp.getString("pref_consent_status", "UNKNOWN");
        int consentStatus = consentInformation.getConsentStatus();
        switch (consentStatus) {
            case ConsentInformation.ConsentStatus.NOT_REQUIRED:
                newStatus = "NOT_REQUIRED";
                break;
            case ConsentInformation.ConsentStatus.REQUIRED:
                newStatus = "REQUIRED";
                break;
            case ConsentInformation.ConsentStatus.OBTAINED:
                newStatus = "OBTAINED";
                break;
        }

        // Comparing with the stored text stops repeated calls with an unchanged status from
        // logging duplicate events.
        if (!status.equals(newStatus)) {
            sp.edit().putString("pref_consent_status", newStatus).apply();

            Bundle param = new Bundle();
            param.putString(FirebaseAnalytics.Param.ITEM_ID, newStatus.toString());
            param.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "privacy_policy.eu_consent");
            AppContext.instance.logEvent(param, FirebaseAnalytics.Event.SELECT_CONTENT);
        }

        // Applied on every call, whether or not the status changed, so analytics follows the
        // latest TCF and GPP data.
        EnumMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consentMap = getAnalyticsConsentMap(sp);
        AppContext.instance.getAnalytics().setConsent(consentMap);
    }

    /**
     * A call made after initialized is set goes directly to proceedAfterConsent; otherwise only
     * the caller that wins compareAndSet continues, and any other caller returns without starting
     * ads.
     */
    public final void requestConsentUpdate(BaseActivityAbstract baa, boolean askOnlyIfNotAvailable, Com1_2 request) {
        if (initialized.get()) {
            proceedAfterConsent(baa, request);
            return;
        }

        if (!initStarted.compareAndSet(false, true)) {
            return;
        }

        consentInformation = createUmpConsentInformation(baa);

        // Set tag for under age of consent. false means users are not under age
        // of consent.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();

        // With askOnlyIfNotAvailable false, the elapsed times are passed to the success listener
        // and ads start right away.
        if (!askOnlyIfNotAvailable) {
            // Hours since the last consent update and the last check, -1 if never
            long last_consent_form_time = AppContext.instance.getPreferences().getLong("pref_ad_consent_update_last_time", 0L);
            // Holds whole hours, like hours_ago: an update stored 50 hours ago gives 50, no stored
            // time gives -1, and Math.abs keeps the value non-negative if the clock moved
            // backwards.
            long days_ago = last_consent_form_time > 0L
                    ? Math.abs(ChronoUnit.HOURS.between(Instant.ofEpochMilli(last_consent_form_time), Clock.systemUTC().instant()))
                    : -1L;
            long last_check_time = AppContext.instance.getPreferences().getLong(AppPreferences.CONSENT_CHECK_KEY, 0L);
            long hours_ago = last_check_time > 0L
                    ? Math.abs(ChronoUnit.HOURS.between(Instant.ofEpochMilli(last_check_time), Clock.systemUTC().instant()))
                    : -1L;
            consentInformation.requestConsentInfoUpdate(
                    baa,
                    params,
                    new ConsentUpdateSuccessListener(this, baa, days_ago, hours_ago, askOnlyIfNotAvailable, request),
                    new aux_2(17, this, baa));
            // Runs as soon as the request is sent, so the ad SDK starts even if the consent
            // callback has not arrived yet.
            proceedAfterConsent(baa, request);
            return;
        }

        // Skipped for an activity that is destroyed or finishing; unlike the branch above, this
        // path does not start ads itself.
        if (!baa.isDestroyed() && !baa.isFinishing()) {
            consentInformation.requestConsentInfoUpdate(
                    baa,
                    params,
                    new ConsentInfoUpdateListener(this, baa, askOnlyIfNotAvailable, request),
                    new MultiCallback(this, 9));
        }
    }

    /**
     * Starts the ad SDK with the activity and flag carried by the request object, not with the baa
     * argument.
     */
    public final void proceedAfterConsent(BaseActivityAbstract baa, Com1_2 request) {
        canRequestAds(baa);
        BaseActivityAbstract activity = (BaseActivityAbstract) request.b;
        boolean flag = request.final_;
        int none = BaseActivityAbstract.NONE;
        AdsHolder.manager.initAdSdk(activity, null, flag);
    }

    /**
     * Prefers the instance cached by requestConsentUpdate and otherwise fetches one through the
     * application context; returns false when none is available or UMP reports ads cannot be
     * requested.
     */
    public final boolean canRequestAds(Context context) {
        ConsentInformation information = consentInformation != null ? consentInformation : UserMessagingPlatform.getConsentInformation(context.getApplicationContext());
        return information != null && information.canRequestAds();
    }
}
