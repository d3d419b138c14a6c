package consent2;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentFormLoadSuccessListener owner;

    public ConsentFormDismissListener(ConsentFormLoadSuccessListener owner) {
        this.owner = owner;
    }

    /**
     * Applies the consent result whenever the form closes, ignoring any dismissal error.
     */
    @Override
    public void onConsentFormDismissed(FormError formError) {
        owner.updater.fragment.applyConsentResult(owner.consentInformation);
    }
}
