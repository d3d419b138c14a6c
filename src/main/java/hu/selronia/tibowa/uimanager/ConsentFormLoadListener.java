/*
 * Shows a consent form once it has loaded. The form gets a ConsentFormDismissListener, which reads
 * this listener's owner, activity and callback when the form closes.
 */
package hu.selronia.tibowa.uimanager;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import hu.selronia.tibowa.ui.BaseActivityAbstract;

public final class ConsentFormLoadListener
        implements UserMessagingPlatform.OnConsentFormLoadSuccessListener
{

    public final ConsentManager owner;
    public final BaseActivityAbstract activity;
    public final com.pubmatic.sdk.common.Com1_2 callback;

    public ConsentFormLoadListener(ConsentManager owner, BaseActivityAbstract activity, boolean forceShow, com.pubmatic.sdk.common.Com1_2 callback)
    {
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm form)
    {
        // No form is shown on a destroyed or finishing activity; no dismiss listener is then
        // created, so proceedAfterConsent is not reached from here.
        if (!this.activity.isDestroyed() && !this.activity.isFinishing())
        {
            form.show(this.activity, new ConsentFormDismissListener(this));//gets executed when closed
        }
    }
}
