package consent2;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentFormLoadSuccessListener owner;

    public ConsentFormDismissListener(ConsentFormLoadSuccessListener owner) {
        this.owner = owner;
    }

    /**
     * Applies the consent result when the form closes while the fragment's view exists, ignoring any dismissal error.
     */
    @Override
    public void onConsentFormDismissed(FormError formError) {
        if (owner.updater.fragment.getView() == null) {
            return;
        }
        owner.updater.fragment.applyConsentResult(owner.consentInformation);
    }
}
