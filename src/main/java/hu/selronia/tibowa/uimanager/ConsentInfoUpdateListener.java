/*
 * On a successful consent-info update, posts a ConsentFormRunnable in mode 1 to the activity's UI
 * thread, carrying the controller, activity, flag and callback given at construction.
 */
package hu.selronia.tibowa.uimanager;

import com.google.android.ump.ConsentInformation;

import hu.selronia.tibowa.ui.BaseActivityAbstract;

public final class ConsentInfoUpdateListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentManager controller;
    public final BaseActivityAbstract activity;
    public final boolean flag;
    public final com.pubmatic.sdk.common.Com1_2 callback;

    public ConsentInfoUpdateListener(ConsentManager controller, BaseActivityAbstract activity, boolean flag, com.pubmatic.sdk.common.Com1_2 callback) {
        this.controller = controller;
        this.activity = activity;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // runOnUiThread runs it at once if already on the UI thread, otherwise it queues it.
        activity.runOnUiThread(new ConsentFormRunnable(controller, activity, flag, callback, 1));
    }
}
