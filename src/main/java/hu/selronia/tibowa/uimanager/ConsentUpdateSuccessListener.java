/*
 * Handles a successful consent-information update by posting one ConsentFormRunnable onto the
 * activity's UI thread. Nothing is posted once the activity is destroyed or finishing. Mode 0 is
 * posted when the captured start time and max age pass their thresholds and the owner's consent
 * information reports an available form with OBTAINED status; mode 1 is posted in every other
 * case. The constructor captures all inputs so the callback needs no outside state when it runs
 * later.
 */
package hu.selronia.tibowa.uimanager;

import com.google.android.ump.ConsentInformation;

import hu.selronia.tibowa.ui.BaseActivityAbstract;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConsentUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentManager owner;
    public final BaseActivityAbstract activity;
    public final long startTime;
    public final long maxAgeSeconds;
    public final boolean forceShow;
    public final com.pubmatic.sdk.common.Com1_2 adRequest;

    public ConsentUpdateSuccessListener(ConsentManager owner, BaseActivityAbstract activity, long startTime, long maxAgeSeconds, boolean forceShow, com.pubmatic.sdk.common.Com1_2 adRequest) {
        this.owner = owner;
        this.activity = activity;
        this.startTime = startTime;
        this.maxAgeSeconds = maxAgeSeconds;
        this.forceShow = forceShow;
        this.adRequest = adRequest;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentManager owner = this.owner;
        BaseActivityAbstract activity = this.activity;
        long startTime = this.startTime;
        long maxAgeSeconds = this.maxAgeSeconds;
        boolean forceShow = this.forceShow;
        com.pubmatic.sdk.common.Com1_2 adRequest = this.adRequest;

        // Throws NullPointerException here when no owner was supplied, before any activity check
        // runs.
        owner.getClass();
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            AtomicBoolean shown = new AtomicBoolean(false);

            // Example: startTime 200 with maxAgeSeconds -1 or 300 passes both thresholds, while
            // startTime 192 or maxAgeSeconds 240 falls through to mode 1.
            if (startTime > 192) {
                if ((maxAgeSeconds == -1 || maxAgeSeconds > 240) && owner.consentInformation != null && owner.consentInformation.isConsentFormAvailable()) {
                    if (owner.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
                        activity.runOnUiThread(new ConsentFormRunnable(owner, activity, forceShow, adRequest, 0));
                        shown.set(true);
                    }
                }
            }

            // The activity is checked again before the fallback is posted, and with the flag this
            // posts at most one runnable per callback.
            if (!shown.get() && !activity.isDestroyed() && !activity.isFinishing()) {
                activity.runOnUiThread(new ConsentFormRunnable(owner, activity, forceShow, adRequest, 1));
            }
        }
    }
}
