/*
 * Reacts to a Boolean signal observed on the pulse main screen. kind 0 starts a SET_PULSE job in
 * MiBandIntentService. Any other kind refreshes the daily chart if that page is live and asks the
 * service for an update. A false value does nothing, and after acting on true the observer passes
 * false to liveData.strictfp_.
 */
package app.pulse;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.haylou.hello.ui.pulse.PulseMainFragment;

import j$.util.concurrent.ConcurrentHashMap;

public final class PulseObserver implements Observer {
    public final int kind;

    public final PulseMainFragment fragment;
    public final MutableLiveData liveData;

    public PulseObserver(PulseMainFragment pulseMainFragment, MutableLiveData liveData, int i) {
        this.kind = i;
        this.fragment = pulseMainFragment;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = kind;
        MutableLiveData state = liveData;
        PulseMainFragment fragment = this.fragment;
        // A non-Boolean value throws ClassCastException, and null throws NullPointerException when
        // unboxed below.
        Boolean bool = (Boolean) obj;
        switch (i) {
            case 0:
                if (bool.booleanValue()) {
                    Context applicationContext = fragment.getActivity().getApplicationContext();
                    ConcurrentHashMap concurrentHashMap = MiBandIntentService.runningJobs;
                    Intent intent = androidx.media3.exoplayer.hls.con_2.super_(applicationContext, MiBandIntentService.class, "hu.selronia.tibowa.action.SET_PULSE");
                    // Setting the package limits the intent to components of this app.
                    intent.setPackage(applicationContext.getPackageName());
                    MiBandIntentService.enqueueWork(applicationContext, intent);
                    state.strictfp_(false);
                    return;
                }
                return;
            default:
                if (bool.booleanValue()) {
                    // The daily page is refreshed only while its fragment is still referenced; the
                    // update request is sent either way.
                    if (fragment.pages.dailyFragmentRef != null && fragment.pages.dailyFragmentRef.get() != null) {
                        ((PulseDailyFragment) fragment.pages.dailyFragmentRef.get()).refreshChart();
                    }
                    MiBandIntentService.requestUpdate(fragment.getContext());
                    state.strictfp_(false);
                    return;
                }
                return;
        }
    }
}
