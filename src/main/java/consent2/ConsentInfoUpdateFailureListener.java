/*
 * Reports a failed consent information update by showing the error's message through
 * PrivacyConsentFragment.showError. That call also brings the request button back so the user can
 * try again.
 */
package consent2;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentInfoUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener
{
    public final PrivacyConsentFragment fragment;

    public ConsentInfoUpdateFailureListener(PrivacyConsentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        PrivacyConsentFragment.showError(fragment, formError.getMessage());
    }
}
