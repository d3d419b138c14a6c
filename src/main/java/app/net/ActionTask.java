/*
 * Packs one of nine small actions, chosen by the action code, with up to two untyped arguments so
 * it can be handed around as a single nul task. run passes the task to AdHolder.post instead of
 * doing any work itself. onRun performs the action by casting arg1 and arg2 to the types that code
 * expects, and finally_ receives a Throwable. Each action code fixes the argument types, so a code
 * paired with the wrong arguments fails with ClassCastException in onRun.
 */
package app.net;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import ads.model.AdController2;
import ads.model.AdExtras;
import ads.model.PrivacySheetParams;

import ad.rendering.CachePolicy;
import app.ads2.WebAdView;

import adloader.AdLoader2;

import app.ads.fullscreen.FullScreenAdController;
import app.dispatch2.AdHolder;
import app.view.SleepHistoryFragment;

import attach.BatteryDetailsViewHolder;
import attach.FlagSettingListener;
import attach.PlayerViewAttacher;

import io.bidmachine.rendering.internal.controller.o_2;
import io.bidmachine.rendering.internal.nul;
import io.bidmachine.util.lpt9_2;

import logging.AdDataSignal;

import app.videoplayer.VideoPlayerBase;

public final class ActionTask implements nul {
    /**
     * Selects the branch in onRun and finally_; values 0 to 7 have their own cases, and any other
     * value, negatives included, takes the default view-attaching branch.
     */
    public final int action;
    public final Object arg1;
    public final Object arg2;

    public ActionTask(int action, Object arg1, Object arg2) {
        this.action = action;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void finally_(Throwable error) {
        // Every branch, default included, passes the error to AdDataSignal.logError and returns,
        // so the action code does not change how a failure is handled.
        switch (this.action) {
            case 0:
                AdDataSignal.logError(error);
                return;
            case 1:
                AdDataSignal.logError(error);
                return;
            case 2:
                AdDataSignal.logError(error);
                return;
            case 3:
                AdDataSignal.logError(error);
                return;
            case 4:
                AdDataSignal.logError(error);
                return;
            case 5:
                AdDataSignal.logError(error);
                return;
            case 6:
                AdDataSignal.logError(error);
                return;
            case 7:
                AdDataSignal.logError(error);
                return;
            default:
                AdDataSignal.logError(error);
                return;
        }
    }

    @Override
    public final void onRun() {
        switch (this.action) {
            case 0:
                // Action 0 comes from MainThreadDispatcher.postCallback: arg1 is the callback and
                // arg2 the result handed to execute, which can be any object, Boolean.FALSE
                // included.
                io.bidmachine.util.com3_2 callback = (io.bidmachine.util.com3_2) this.arg1;
                Object result = this.arg2;
                callback.execute(result);
                return;
            case 1:
                io.bidmachine.rendering.internal.controller.com4_2 controller = (io.bidmachine.rendering.internal.controller.com4_2) this.arg1;
                AdController2 adController = (AdController2) this.arg2;

                // The phase controller is built only while continue_ is unset, so repeating action
                // 1 on the same controller neither rebuilds it nor calls load again.
                if (controller.continue_ == null) {
                    controller.continue_ = new SleepHistoryFragment(controller.default_, adController, controller.super_);
                    // The listener is set before loader.load() runs, so it is already in place for
                    // whatever load reports.
                    controller.continue_.setListener(new io.bidmachine.rendering.internal.controller.com3_2(controller));
                    SleepHistoryFragment phaseController = controller.continue_;
                    AdDataSignal.log(phaseController.tag, false, "load");
                    phaseController.loader.load();
                }
                return;
            case 2:
                io.bidmachine.rendering.internal.controller.com4_2 controller2 = (io.bidmachine.rendering.internal.controller.com4_2) this.arg1;
                o_2 phase = (o_2) this.arg2;
                AdDataSignal.log(controller2.throws_, false, "removeAndDestroyAdPhaseController (%s)", phase);
                int ignored = lpt9_2.throws_;
                // A null phase skips the removal from while_ but is still passed to extends_
                // below.
                if (phase != null) {
                    controller2.while_.remove(phase);
                }
                controller2.extends_(phase);
                return;
            case 3:
                io.bidmachine.rendering.view.WatermarkView watermarkView = (io.bidmachine.rendering.view.WatermarkView) this.arg1;
                Drawable drawable = (Drawable) this.arg2;
                watermarkView.setBackground(drawable);
                return;
            case 4:
                FullScreenAdController fullScreenAdController = (FullScreenAdController) this.arg1;
                AdExtras adExtras = (AdExtras) this.arg2;
                io.bidmachine.ads.networks.adaptiverendering.com6_2 listener = fullScreenAdController.listener;
                // Actions 4 and 5 forward to the controller's listener only when one is set; with
                // no listener the extras or privacy parameters are dropped without effect.
                if (listener != null) {
                    listener.interface_(fullScreenAdController, adExtras);
                    return;
                }
                return;
            case 5:
                FullScreenAdController fullScreenAdController2 = (FullScreenAdController) this.arg1;
                PrivacySheetParams privacySheetParams = (PrivacySheetParams) this.arg2;
                io.bidmachine.ads.networks.adaptiverendering.com6_2 listener2 = fullScreenAdController2.listener;
                if (listener2 != null) {
                    listener2.volatile_(fullScreenAdController2, privacySheetParams);
                    return;
                }
                return;
            case 6:
                o_2 adController2 = (o_2) this.arg1;
                AdLoader2 network = (AdLoader2) this.arg2;
                // Steps run in this order: the loader's result goes to the controller first, then
                // the loader's listener is told the load completed, and only then is the loader
                // finished.
                adController2.extends_(network.result);
                network.listener.notifyComplete();
                network.finish();
                return;
            case 7:
                CachePolicy policy2 = (CachePolicy) this.arg1;
                ViewGroup group2 = (ViewGroup) this.arg2;
                // getClass() serves as a null check: a null group throws NullPointerException
                // before any cast or attach.
                group2.getClass();
                WebAdView webView = (WebAdView) policy2.adView;
                // For action 7 the attacher must be a BatteryDetailsViewHolder and adView a
                // WebAdView, or the casts throw ClassCastException; null values pass the casts and
                // are stopped by the check below.
                FlagSettingListener renderer2 = (BatteryDetailsViewHolder) policy2.attacher;
                if (renderer2 == null || webView == null) {
                    return;
                }
                renderer2.attach(webView.getWebView(), group2);
                return;
            default:
                CachePolicy policy = (CachePolicy) this.arg1;
                ViewGroup group = (ViewGroup) this.arg2;
                group.getClass();
                // Mirrors action 7 but expects a VideoPlayerBase in adView and a
                // PlayerViewAttacher in attacher, and attaches the player's view instead of a
                // WebView.
                VideoPlayerBase player = (VideoPlayerBase) policy.adView;
                FlagSettingListener renderer = (PlayerViewAttacher) policy.attacher;
                if (renderer == null || player == null) {
                    return;
                }
                renderer.attach(player.getView(), group);
                return;
        }
    }

    @Override
    public final void run() {
        // No action runs here; the whole task goes to AdHolder.post, so when and on which thread
        // onRun's work happens is decided by that call.
        AdHolder.post(this);
    }
}
