/*
 * Ad adapter whose load builds an ActivitySummary from the request record and, only when it is
 * valid for the given container, sets the container's visibility source and hands the work to a
 * task passed to AppUtils.runOnMainThread. A cached load wraps the placement id in a new
 * SessionTracker's session id and keeps that tracker in session, which pause and destroy then use.
 * Without a session, destroy releases mraidView instead. loaded lets onRendererReady act only
 * once.
 */
package bidmachine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.room.c0_2;

import app.config.AdTarget;
import app.config.AppUtils;
import app.talnenor.DispatchTask;

import callbacks.AdLoadCallback;

import com.appodeal.ads.com8_2;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.RendererConfiguration;

import java.util.concurrent.atomic.AtomicBoolean;

import ads.model.LoadType;

import mediation.ActivityRecord;
import mediation.AdContainer;
import mediation.AdLoaderCoroutines;
import mediation.BatteryDetailsViewHolder;
import mediation.FlagSettingListener;

import ad.view.MraidView;

import cylalix.SessionTracker;

public final class BidMachineAdapter2 extends FlagSettingListener {
    public MraidView mraidView;
    public SessionTracker session;
    public final AtomicBoolean loaded = new AtomicBoolean(false);

    @Override
    public final void load(
            ContextProvider provider,
            AdContainer summary,
            BatteryDetailsViewHolder holder,
            ActivityRecord record,
            NetworkAdUnit adUnit) {
        // The generic parameters are cast to the concrete types this adapter expects, so any other
        // implementation throws ClassCastException here.
        AdLoaderCoroutines loaderCoroutines = (AdLoaderCoroutines) summary;
        AdLoadCallback listener = (AdLoadCallback) holder;
        ActivitySummary summary2 = new ActivitySummary(record);
        if (summary2.isValidFor(loaderCoroutines)) {
            // Example: a FullLoad summary marks visibility as AdTarget.BidMachine; every other
            // load type gets AdTarget.All.
            loaderCoroutines.setVisibilitySource(summary2.loadType == LoadType.FullLoad ? AdTarget.BidMachine : AdTarget.All);
            Context context = provider.getApplicationContext();
            String placementId = summary2.placementId;
            if (summary2.useCache) {
                SessionTracker sessionTracker = new SessionTracker(true);
                this.session = sessionTracker;
                placementId = sessionTracker.createSessionId(placementId);
            }
            AppUtils.runOnMainThread(new com8_2(this, summary2, loaderCoroutines, context, placementId, 3));
        }
    }

    @Override
    public final void destroy() {
        SessionTracker sessionTracker = this.session;
        if (sessionTracker != null) {
            DispatchTask task = new DispatchTask(this, 6);
            Handler main = AppUtils.mainHandler;
            // A thread without a Looper falls back to the main looper, so the Handler below always
            // receives one.
            Looper currentLooper = Looper.myLooper();
            if (currentLooper == null) {
                currentLooper = Looper.getMainLooper();
            }
            Handler handler = new Handler(currentLooper);
            AppUtils.runOnMainThread(new c0_2(sessionTracker, task, handler, false, 12));
            // Because this branch returns, mraidView is not released in a call where session was
            // set; clearing session lets a later destroy reach the release.
            this.session = null;
            return;
        }
        MraidView mraidView = this.mraidView;
        if (mraidView != null) {
            mraidView.release();
            this.mraidView = null;
        }
    }

    @Override
    public final void pause() {
        SessionTracker sessionTracker = this.session;
        if (sessionTracker != null) {
            sessionTracker.pause();
        }
    }

    @Override
    public final void onRendererReady(RendererConfiguration rendererConfiguration) {
        // compareAndSet lets only the first renderer-ready call detach the mraidView callback;
        // loaded is never reset in this class, so later calls do nothing.
        if (this.loaded.compareAndSet(false, true)) {
            MraidView mraidView = this.mraidView;
            if (mraidView != null) {
                mraidView.setCallback(null);
            }
        }
    }
}
