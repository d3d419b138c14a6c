/*
 * Handles a failed consent-form load by recording whether ads may be requested anyway, clearing
 * the start flag and continuing the flow through proceedAfterConsent with the stored callback.
 */
package hu.selronia.tibowa.uimanager;

import androidx.annotation.NonNull;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import hu.selronia.tibowa.ui.BaseActivityAbstract;

public final class ConsentFormFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final ConsentManager consentController;
    public final BaseActivityAbstract activity;
    public final com.pubmatic.sdk.common.Com1_2 callback;

    /**
     * childDirected is accepted but not stored.
     */
    public ConsentFormFailureListener(ConsentManager consentController, BaseActivityAbstract activity, boolean childDirected, com.pubmatic.sdk.common.Com1_2 callback) {
        this.consentController = consentController;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onConsentFormLoadFailure(@NonNull FormError formError) {
        // initialized takes canRequestAds' current answer rather than false, so a form failure
        // alone does not force it off.
        consentController.initialized.set(consentController.canRequestAds(activity));
        consentController.initStarted.set(false);
        consentController.proceedAfterConsent(activity, callback);
    }
}
