/*
 * Adapts one fullscreen ad to the network adapter contract, and type chooses the path in every
 * method. Type 0 serves an InterstitialAdAdapter and type 1 a RewardedAdAdapter, each reserved
 * earlier under the NetworkAdUnit; any other value handles a BidMachineParams payload shown
 * through MraidActivity. load fills listener and ad, show checks them and refuses when what it
 * needs is missing, and release clears them, so show can succeed only between a successful load
 * and release. expire disposes a reserved ad without clearing the fields. Show work and the
 * BidMachine load run on the main thread.
 */
package ads3;

import adnetwork.AdBase;
import adnetwork.AdLoadCallback;
import adnetwork.BaseAdAdapter;
import adnetwork.FullscreenRequestCallback;
import adnetwork.NetworkParams;

import callbacks.AdCallback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.room.c0_2;

import ads4.AdError2;
import ads4.DebugLabel;

import errors.AdError;

import ads.mediation.InterstitialAdAdapter;
import gam.RewardedAdAdapter;

import intents.IntentFactory;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.RendererConfiguration;
import io.bidmachine.iab.mraid.MraidActivity;
import io.bidmachine.s0;

import ad.view.MraidController;
import mraid.MraidLog;
import mraid.MraidType;

import cylalix.SessionTracker;

import params.BidMachineParams;

import app.weather2.TaskRunner;

import app.talnenor.DispatchTask;

import app.config.AppUtils;
import app.config.HttpFacade;

import java.lang.ref.WeakReference;

public final class AdAdapter extends BaseAdAdapter {

    /**
     * Types 0 and 1 cast it to com6_2 and read its fields as the GamAdCache and DebugLabel; other
     * types cast it to MraidType for the activity intent.
     */
    public final Object source;

    /**
     * A DualAdEventForwarder for types 0 and 1, an MraidController for other types; show refuses
     * when it is null and release sets it back to null.
     */
    public Object listener;
    /**
     * Holds the reserved InterstitialAdAdapter or RewardedAdAdapter for types 0 and 1, or for
     * other types the SessionTracker created for an encrypted payload.
     */
    public Object ad;
    public final int type;

    public AdAdapter(Object source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final void load(ContextProvider contextProvider,
                           final AdBase adCallback,
                           AdLoadCallback requestCallback,
                           NetworkParams networkParams,
                           final NetworkAdUnit networkAdUnit) {
        switch (this.type) {
            case 0:
                AdCallback adCallback2 = (AdCallback) adCallback;
                FullscreenRequestCallback requestCallback2 = (FullscreenRequestCallback) requestCallback;
                // All three params must be non-empty. They are checked in the order ad_unit_id,
                // score, price, and the first missing one is reported through onAdLoadFailed and
                // ends the load; TextUtils.isEmpty treats null and the empty string alike. Only
                // presence matters, since this branch does not use the values further.
                String str = networkParams.getParam("ad_unit_id");
                String str2 = networkParams.getParam("score");
                String str3 = networkParams.getParam("price");
                if (TextUtils.isEmpty(str)) {
                    adCallback2.onAdLoadFailed(AdError2.missingParam("ad_unit_id"));
                    return;
                }
                if (TextUtils.isEmpty(str2)) {
                    adCallback2.onAdLoadFailed(AdError2.missingParam("score"));
                    return;
                }
                if (TextUtils.isEmpty(str3)) {
                    adCallback2.onAdLoadFailed(AdError2.missingParam("price"));
                    return;
                }
                // The forwarder is built and kept in listener before the lookup, so the failure
                // paths below can pass it to throw_ and show finds it later.
                DualAdEventForwarder l = new DualAdEventForwarder(adCallback2, this);
                this.listener = l;
                androidx.compose.ui.graphics.com6_2 context = (androidx.compose.ui.graphics.com6_2) this.source;
                GamAdCache gamAdCache = (GamAdCache) context.e;
                // getAd reads the cache's WeakHashMap under its lock, so a hit needs an earlier
                // putAd for this same NetworkAdUnit.
                GamAdAdapter foundAd = gamAdCache.getAd(networkAdUnit);
                if (foundAd == null) {
                    // A miss is logged with AdUnitAction code 2 before the error is raised; the
                    // rewarded branch logs code 1.
                    HttpFacade.dispatch((DebugLabel) context.b, new AdUnitAction(networkAdUnit, 2));
                    androidx.compose.ui.graphics.com6_2.throw_(l, null, AdError2.create("Can't find reserved GAMAd by NetworkAdUnit"));
                    return;
                }
                // Only an InterstitialAdAdapter is accepted; any other GamAdAdapter found under
                // the unit, such as a rewarded one, takes the incompatible-type path below.
                if (foundAd instanceof InterstitialAdAdapter) {
                    // The reserved ad holds the forwarder only weakly, so the strong reference in
                    // listener keeps it alive until release clears it.
                    foundAd.callbackRef = new WeakReference<>(l);
                    this.ad = ((InterstitialAdAdapter) foundAd);
                    ((s0) adCallback2).extends_();
                    return;
                }
                // The found ad goes to throw_ with the error, while the miss case above passes
                // null.
                androidx.compose.ui.graphics.com6_2.throw_(l, foundAd, AdError2.create("InternalGAM object has an incompatible ad type"));
                return;
            // Follows the same flow as type 0, but accepts only a RewardedAdAdapter and logs a
            // miss with AdUnitAction code 1.
            case 1:
                AdCallback adCallback3 = (AdCallback) adCallback;
                FullscreenRequestCallback requestCallback3 = (FullscreenRequestCallback) requestCallback;
                String str4 = networkParams.getParam("ad_unit_id");
                String str5 = networkParams.getParam("score");
                String str6 = networkParams.getParam("price");
                if (TextUtils.isEmpty(str4)) {
                    adCallback3.onAdLoadFailed(AdError2.missingParam("ad_unit_id"));
                    return;
                }
                if (TextUtils.isEmpty(str5)) {
                    adCallback3.onAdLoadFailed(AdError2.missingParam("score"));
                    return;
                }
                if (TextUtils.isEmpty(str6)) {
                    adCallback3.onAdLoadFailed(AdError2.missingParam("price"));
                    return;
                }
                DualAdEventForwarder l2 = new DualAdEventForwarder(adCallback3, this);
                this.listener = l2;
                androidx.compose.ui.graphics.com6_2 context2 = (androidx.compose.ui.graphics.com6_2) this.source;
                GamAdCache gamAdCache2 = (GamAdCache) context2.e;
                GamAdAdapter foundAd2 = gamAdCache2.getAd(networkAdUnit);
                if (foundAd2 == null) {
                    HttpFacade.dispatch((DebugLabel) context2.b, new AdUnitAction(networkAdUnit, 1));
                    androidx.compose.ui.graphics.com6_2.throw_(l2, null, AdError2.create("Can't find reserved GAMAd by NetworkAdUnit"));
                    return;
                }
                if (foundAd2 instanceof RewardedAdAdapter) {
                    foundAd2.callbackRef = new WeakReference<>(l2);
                    this.ad = ((RewardedAdAdapter) foundAd2);
                    ((s0) adCallback3).extends_();
                    return;
                }
                androidx.compose.ui.graphics.com6_2.throw_(l2, foundAd2, AdError2.create("InternalGAM object has an incompatible ad type"));
                return;
            default:
                AdCallback adCallback4 = (AdCallback) adCallback;
                FullscreenRequestCallback requestCallback4 = (FullscreenRequestCallback) requestCallback;
                // The params are wrapped and validated against the callback; when validate returns
                // false this method does nothing more.
                BidMachineParams bidMachineParams = new BidMachineParams(networkParams);
                if (bidMachineParams.validate(adCallback4)) {
                    Context context3 = contextProvider.getApplicationContext();
                    // For an encrypted payload a SessionTracker is created, kept in ad for
                    // release, and the payload is replaced by the result of its prepare; otherwise
                    // the raw payload is used.
                    boolean z = bidMachineParams.encrypted;
                    String str7 = bidMachineParams.payload;
                    if (z) {
                        Object cylaLixSession = new SessionTracker();
                        this.ad = cylaLixSession;
                        str7 = ((SessionTracker) cylaLixSession).prepare(str7);
                    }
                    // The rest of the load runs on the main thread with the params, the
                    // application context, the callback and the payload, which may have been
                    // prepared.
                    AppUtils.runOnMainThread(new com.appodeal.ads.com8_2(this, bidMachineParams, context3, adCallback4, str7, 4));
                    return;
                }
        }
    }

    /**
     * Disposes the reserved ad for types 0 and 1 when one is held, and ad stays set; other types
     * do nothing.
     */
    @Override
    public void expire() {
        switch (this.type) {
            case 0:
                GamAdAdapter foundAd = (InterstitialAdAdapter) this.ad;
                if (foundAd != null) {
                    foundAd.dispose();
                }
                return;
            case 1:
                GamAdAdapter foundAd2 = (RewardedAdAdapter) this.ad;
                if (foundAd2 != null) {
                    foundAd2.dispose();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void show(ContextProvider contextProvider, AdCallback adCallback, RendererConfiguration rendererConfiguration) {
        // For types 0 and 1 the checks run in a fixed order: activity, ad present, not Expired,
        // state exactly Loaded, listener present. The first check that fails reports
        // onAdShowFailed with its message and returns. Checking Expired first gives an expired ad
        // its own message, while an ad in Showing or Shown gets "not loaded".
        switch (this.type) {
            case 0:
                Activity upActivity = contextProvider.getActivity();
                if (upActivity == null) {
                    adCallback.onAdShowFailed(AdError2.create("Activity is null"));
                    return;
                }
                GamAdAdapter foundAd = (InterstitialAdAdapter) this.ad;
                if (foundAd == null) {
                    adCallback.onAdShowFailed(AdError2.create("InternalGAM interstitial object is null"));
                    return;
                }
                if (foundAd.state == AdState.Expired) {
                    adCallback.onAdShowFailed(AdError2.create("InternalGAM interstitial object is expired"));
                    return;
                }
                if (((InterstitialAdAdapter) this.ad).state != AdState.Loaded) {
                    adCallback.onAdShowFailed(AdError2.create("InternalGAM interstitial object not loaded"));
                    return;
                }
                DualAdEventForwarder l = (DualAdEventForwarder) this.listener;
                if (l == null) {
                    adCallback.onAdShowFailed(AdError2.create("InternalGAM interstitial listener is null"));
                    return;
                } else {
                    InterstitialAdAdapter interstitialAd = (InterstitialAdAdapter) this.ad;
                    // The show itself is posted to the main thread with the ad, the activity and
                    // the forwarder that receives its events.
                    AppUtils.runOnMainThread(new TaskRunner(interstitialAd, upActivity, l, 12));
                    return;
                }
            case 1:
                Activity upActivity2 = contextProvider.getActivity();
                if (upActivity2 == null) {
                    adCallback.onAdShowFailed(AdError2.create("Activity is null"));
                    return;
                }
                GamAdAdapter foundAd2 = (RewardedAdAdapter) this.ad;
                if (foundAd2 == null) {
                    adCallback.onAdShowFailed(AdError2.create("InternalGAM rewarded object is null"));
                    return;
                }
                if (foundAd2.state == AdState.Expired) {
                    adCallback.onAdShowFailed(AdError2.create("InternalGAM rewarded object is expired"));
                    return;
                }
                if (((RewardedAdAdapter) this.ad).state != AdState.Loaded) {
                    adCallback.onAdShowFailed(AdError2.create("InternalGAM rewarded object not loaded"));
                    return;
                }
                DualAdEventForwarder l2 = (DualAdEventForwarder) this.listener;
                if (l2 == null) {
                    adCallback.onAdShowFailed(AdError2.create("InternalGAM rewarded listener is null"));
                    return;
                } else {
                    RewardedAdAdapter rewardedAd = (RewardedAdAdapter) this.ad;
                    AppUtils.runOnMainThread(new TaskRunner(rewardedAd, upActivity2, l2, 12));
                    return;
                }
            default:
                // Other types show through the MraidController in listener, which must be ready,
                // have a view and not yet be shown; each failure is reported to adCallback.
                MraidController mraidController = (MraidController) this.listener;
                if (mraidController == null) {
                    adCallback.onAdShowFailed(AdError2.create("MRAID fullscreen object is null"));
                    return;
                }
                if (!mraidController.ready || mraidController.view == null) {
                    adCallback.onAdShowFailed(AdError2.create("MRAID fullscreen object is not ready"));
                    return;
                }
                if (((MraidController) this.listener).shown.get()) {
                    adCallback.onAdShowFailed(AdError2.create("MRAID fullscreen object is already was shown"));
                    return;
                } else {
                    MraidController controller = (MraidController) this.listener;
                    Context context = contextProvider.getContext();
                    MraidType mraidType = (MraidType) this.source;
                    SparseArray activeControllers = MraidActivity.e;
                    int id = controller.id;
                    // From here failures go to the controller's notifyShowFailed, not to
                    // adCallback. A null context or MraidType is reported with error code 2, and
                    // no activity is started.
                    if (context == null) {
                        MraidLog.log("MraidActivity", "Context is null during showing MraidActivity");
                        controller.notifyShowFailed(new AdError(2, "Context is null during showing MraidActivity"));
                    } else if (mraidType == null) {
                        MraidLog.log("MraidActivity", "MraidType is null during showing MraidActivity");
                        controller.notifyShowFailed(new AdError(2, "MraidType is null during showing MraidActivity"));
                    } else {
                        try {
                            // Register the controller so MraidActivity can find it by id
                            MraidActivity.e.put(id, controller);
                            // The intent carries the controller id and the MraidType as extras,
                            // which tell the started activity which registered controller and type
                            // to use.
                            Intent intent = IntentFactory.create(context, MraidActivity.class);
                            intent.putExtra("InterstitialId", id);
                            intent.putExtra("InterstitialType", mraidType);
                            context.startActivity(intent);
                        } catch (Throwable t) {
                            MraidLog.logException("Exception during showing MraidActivity", t);
                            controller.notifyShowFailed(AdError.fromThrowable("Exception during showing MraidActivity", t));
                            // When building or starting the intent throws, the registration is
                            // undone, so MraidActivity.e does not keep a controller that no
                            // activity will use.
                            MraidActivity.e.remove(id);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * For types 0 and 1 the listener is dropped, and setShown tells the reserved ad whether its
     * state reached Shown or later. In AdState order Shown and Expired give true, while Idle,
     * Loading, Loaded, Showing or a null state give false; ad is then cleared.
     */
    @Override
    public final void release() {
        boolean z = false;
        switch (this.type) {
            case 0:
                this.listener = null;
                InterstitialAdAdapter foundAd = (InterstitialAdAdapter) this.ad;
                if (foundAd != null) {
                    if (foundAd.state != null && foundAd.state.ordinal() >= AdState.Shown.ordinal()) {
                        z = true;
                    }
                    foundAd.setShown(z);
                    this.ad = null;
                    return;
                }
                return;
            case 1:
                this.listener = null;
                RewardedAdAdapter foundAd2 = (RewardedAdAdapter) this.ad;
                if (foundAd2 != null) {
                    if (foundAd2.state != null && foundAd2.state.ordinal() >= AdState.Shown.ordinal()) {
                        z = true;
                    }
                    foundAd2.setShown(z);
                    this.ad = null;
                    return;
                }
                return;
            default:
                // Other types release a held SessionTracker and return. The MraidController is
                // disposed and cleared only when no SessionTracker is held.
                SessionTracker cylaLixSession = (SessionTracker) this.ad;
                if (cylaLixSession != null) {
                    DispatchTask r = new DispatchTask(this, 7);
                    Handler mainHandler = AppUtils.mainHandler;
                    Looper looper = Looper.myLooper();
                    // Looper.myLooper is null on a thread without a looper, so the handler falls
                    // back to the main looper and always has one.
                    Looper handlerLooper = looper == null ? Looper.getMainLooper() : looper;
                    Handler handler = new Handler(handlerLooper);
                    // The tracker release, with the DispatchTask bound to this adapter and the
                    // handler, is posted to the main thread.
                    AppUtils.runOnMainThread(new c0_2(cylaLixSession,
                            r, handler, false, 12));
                    this.ad = null;
                    return;
                }
                MraidController mraidController = (MraidController) this.listener;
                if (mraidController != null) {
                    mraidController.dispose();
                    this.listener = null;
                    return;
                }
                return;
        }
    }
}
