/*
 * Shows a loaded consent form over the fragment's activity. When the form is dismissed, a
 * ConsentFormDismissListener reads the fragment and the ConsentInformation back from this object
 * and applies the result.
 */
package consent2;

import androidx.fragment.app.Fragment;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormLoadSuccessListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener
{
    public final ConsentInfoUpdateSuccessListener updater;
    public final ConsentInformation consentInformation;

    public ConsentFormLoadSuccessListener(ConsentInfoUpdateSuccessListener updater,
                                          ConsentInformation consentInformation) {
        this.updater = updater;
        this.consentInformation = consentInformation;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        final Fragment f = updater.fragment;
        // A form that loads after the fragment paused or began leaving is not shown, and nothing
        // else is done with it here.
        if (f.isResumed() && !f.isRemoving()) {
            consentForm.show(f.requireActivity(),
                    new ConsentFormDismissListener(this));
        }
    }
}
