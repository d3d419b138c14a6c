/*
 * Starts one of two User Messaging Platform consent flows when run, chosen by action. It carries
 * the consent manager, activity, forceShow flag and callback into the listeners it creates.
 */
package hu.selronia.tibowa.uimanager;

import com.google.android.ump.UserMessagingPlatform;

import hu.selronia.tibowa.ui.BaseActivityAbstract;

public final class ConsentFormRunnable
        implements Runnable
{
    /**
     * 0 loads a form, shows it through ConsentFormLoadListener and routes load errors to
     * ConsentFormFailureListener; any other value lets the platform load and show a form only if
     * one is required.
     */
    public final int action;
    public final ConsentManager consentManager;
    public final BaseActivityAbstract activity;
    public final boolean forceShow;
    public final com.pubmatic.sdk.common.Com1_2 callback;

    public ConsentFormRunnable(ConsentManager consentManager, BaseActivityAbstract activity, boolean forceShow, com.pubmatic.sdk.common.Com1_2 callback, int action)
    {
        this.action = action;
        this.consentManager = consentManager;
        this.activity = activity;
        this.forceShow = forceShow;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        //noinspection SwitchIntDef
        switch (this.action)
        {
            case 0:
                UserMessagingPlatform.loadConsentForm(this.activity,
                        new ConsentFormLoadListener(this.consentManager, this.activity, this.forceShow, this.callback),
                        new ConsentFormFailureListener(this.consentManager, this.activity, this.forceShow, this.callback));
                return;
            default:
                ConsentManager consentManager = this.consentManager;
                BaseActivityAbstract activity = this.activity;
                boolean forceShow = this.forceShow;
                com.pubmatic.sdk.common.Com1_2 callback = this.callback;
                // The ConsentFormLoadListener built here is not registered with the platform; the
                // dismiss listener only reads its owner, activity and callback.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                        new ConsentFormDismissListener(new ConsentFormLoadListener
                                (consentManager,
                                        activity,
                                        forceShow,
                                        callback)));
        }
    }
}
