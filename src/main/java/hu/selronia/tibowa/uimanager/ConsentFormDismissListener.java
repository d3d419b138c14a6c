/*
 * Handles the closing of a consent form. After a dismissal without error it stores the updated
 * consent status and marks the consent manager initialized. In both cases it then clears
 * initStarted and continues through proceedAfterConsent with the loader's activity and callback.
 */
package hu.selronia.tibowa.uimanager;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissListener
        implements ConsentForm.OnConsentFormDismissedListener
{

    public final ConsentFormLoadListener loader;

    public ConsentFormDismissListener(ConsentFormLoadListener loader)
    {
        this.loader = loader;
    }

    @Override
    public final void onConsentFormDismissed(FormError e)
    {
        if (e != null)
        {
            e.getErrorCode();
            e.getMessage();
        }
        if (e == null)
        {
            ConsentManager.updateConsentStatus(this.loader.activity, this.loader.owner.consentInformation);
            this.loader.owner.initialized.set(true);
        }
        this.loader.owner.initStarted.set(false);
        this.loader.owner.proceedAfterConsent(this.loader.activity, this.loader.callback);
    }
}
