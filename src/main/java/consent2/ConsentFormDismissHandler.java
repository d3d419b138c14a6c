/*
 * Applies the consent result to the fragment when a consent form is dismissed, using the
 * ConsentInformation captured at construction. Any FormError passed in is ignored, so a dismissal
 * that reports an error is treated like a normal one.
 */
package consent2;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentFormDismissHandler
        implements ConsentForm.OnConsentFormDismissedListener {

    public final PrivacyConsentFragment fragment;
    public final ConsentInformation consentInformation;

    public ConsentFormDismissHandler(PrivacyConsentFragment fragment,
                                     ConsentInformation consentInformation) {
        this.fragment = fragment;
        this.consentInformation = consentInformation;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        // A dismissal after the view was destroyed is dropped, because applyConsentResult
        // dereferences the view and binding.
        if (fragment.getView() == null) {
            return;
        }
        fragment.applyConsentResult(consentInformation);
    }
}
