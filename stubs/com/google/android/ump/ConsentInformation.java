/* Stand-in for the Google User Messaging Platform (UMP) consent SDK: no consent server here; the update finds no consent form, consent is NOT_REQUIRED and ads may be requested. */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The consent state of this app install. With no consent server, an update settles on
 * NOT_REQUIRED with no form available, so ads may be requested.
 */
public final class ConsentInformation
{
    public static final class ConsentStatus
    {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus()
        {
        }
    }

    /** Whether the app must offer a way to change the consent choice. */
    public enum PrivacyOptionsRequirementStatus
    {
        UNKNOWN, NOT_REQUIRED, REQUIRED
    }

    public interface OnConsentInfoUpdateSuccessListener
    {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener
    {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private volatile int consentStatus = ConsentStatus.UNKNOWN;

    ConsentInformation()
    {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                         final OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure)
    {
        new Handler(Looper.getMainLooper()).post(() -> {
            consentStatus = ConsentStatus.NOT_REQUIRED;
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public int getConsentStatus()
    {
        return consentStatus;
    }

    /** Known once an update settled: with no consent required, no privacy options are either. */
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus()
    {
        return consentStatus == ConsentStatus.UNKNOWN ? PrivacyOptionsRequirementStatus.UNKNOWN : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    public boolean isConsentFormAvailable()
    {
        return false;
    }

    public boolean canRequestAds()
    {
        return consentStatus == ConsentStatus.NOT_REQUIRED || consentStatus == ConsentStatus.OBTAINED;
    }

    public void reset()
    {
        consentStatus = ConsentStatus.UNKNOWN;
    }
}
