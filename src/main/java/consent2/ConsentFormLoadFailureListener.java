/*
 * Reports a consent form load failure by passing the error's message to
 * PrivacyConsentFragment.showError. That call does nothing unless the fragment has a view, is
 * resumed and is not being removed.
 */
package consent2;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormLoadFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener
{
    public final ConsentInfoUpdateSuccessListener updater;

    public ConsentFormLoadFailureListener(ConsentInfoUpdateSuccessListener updater) {
        this.updater = updater;
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        PrivacyConsentFragment.showError(updater.fragment, formError.getMessage());
    }
}
