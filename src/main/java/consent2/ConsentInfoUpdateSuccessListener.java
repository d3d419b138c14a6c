/*
 * Continues a consent update once fresh consent information arrives, and drops it if the fragment
 * has no view or is being removed. When privacy options are required, or a form is available and
 * consent is not NOT_REQUIRED, an AdCallbackTask is posted to the activity's decor view, so the
 * next step runs later on the UI thread. Otherwise the fragment applies the result at once.
 */
package consent2;

import com.google.android.ump.ConsentInformation;

import ads.admob.AdCallbackTask;

public final class ConsentInfoUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener
{
    public final PrivacyConsentFragment fragment;
    public final ConsentInformation consentInformation;

    public ConsentInfoUpdateSuccessListener(PrivacyConsentFragment fragment,
                                            ConsentInformation consentInformation) {
        this.fragment = fragment;
        this.consentInformation = consentInformation;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // The consent information state was updated.
        // You are now ready to check if a form is available.
        final PrivacyConsentFragment f = fragment;
        // A fragment without a view, or being removed, ignores the update entirely.
        if (f.getView() != null && !f.isRemoving()) {
            final ConsentInformation info = consentInformation;

            // A REQUIRED privacy-options status is checked before form availability, so it decides
            // the path whatever the consent status is.
            if (info.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                if (info.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                    f.requireActivity().getWindow().getDecorView().post(new AdCallbackTask(15, f, info));
                } else {
                    f.applyConsentResult(info);
                }
            } else {
            // With no form available, or with consent NOT_REQUIRED, the fragment applies the
            // result directly and no task is posted.
            if (info.isConsentFormAvailable()) {
                final int status = info.getConsentStatus();
                if (status != ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                    f.requireActivity().getWindow().getDecorView().post(new AdCallbackTask(16, this, info));
                } else {
                    f.applyConsentResult(info);
                }
            } else {
                f.applyConsentResult(info);
            }
        }}
    }
}
