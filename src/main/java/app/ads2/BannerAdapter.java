/*
 * Sizes a banner container in density-independent units, puts a rendered ad view inside it, and
 * starts banner loads. showView drops any earlier PreDrawAttachment and anchors a new one to the
 * activity's content view. If there is no activity content view, it anchors to the banner's own
 * root hierarchy instead. showAd picks one of three paths: a disabled account, a blocked settings
 * latch, or a load. A load runs on the main thread when no session is active; otherwise it goes
 * through the scheduler. BannerForwarder passes events back to the base class's callback, and
 * actions return through handleAction.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import app.ads.AdPlacement;
import app.ads.BannerAd;
import app.ads.bridge.JsBridgeListener;
import app.util.BooleanLatch;
import com.chartboost.sdk.events.ChartboostError;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdapter extends BannerBase {

    /**
     * The attachment for the view now shown. showView releases it before it creates the next one,
     * so only one pre-draw hook stays registered.
     */
    public PreDrawAttachment overlay;
    /**
     * The single forwarder handed to every main-thread action and to scheduleLoad in showAd.
     */
    public final BannerForwarder listener;
    /**
     * Returned by getAdListener. It is built with this adapter and the constant 27.
     */
    public final com.appodeal.ads.adapters.iab.unified.com8_2 adCallback;

    public BannerAdapter(RequestScheduler requestScheduler, org.bidon.chartboost.impl.com4_2 impl, BannerAd adType2, ImpressionProviders impressionProviders) {
        super(adType2, requestScheduler, impl, impressionProviders, new AdConfig(AdType3.BANNER));
        this.listener = new BannerForwarder(this);
        this.adCallback = new com.appodeal.ads.adapters.iab.unified.com8_2(this, 27);
    }

    @Override
    public final void applyLayout(Context context) {
        // Throws if context is null.
        Intrinsics.checkNotNullParameter(context, "");
        final RequestScheduler requestScheduler = (RequestScheduler) this.controller;
        final BannerAd adType2 = (BannerAd) this.ad;
        requestScheduler.getClass();
        // Defaults to wrap_content with horizontal centering only when no params exist. The width
        // and height set below always overwrite the two sizes.
        if (adType2.getLayoutParams() == null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            layoutParams.gravity = 1;
            adType2.setLayoutParams(layoutParams);
        }
        // applyDimension with unit 1 converts dp to pixels, and the int cast truncates. For
        // example, 320×50 dp at density 2.0 gives 640×100 px.
        DisplayMetrics displayMetrics = adType2.getResources().getDisplayMetrics();
        (adType2.getLayoutParams()).width = (int) TypedValue.applyDimension(1, adType2.getBannerWidth(), displayMetrics);
        (adType2.getLayoutParams()).height = (int) TypedValue.applyDimension(1, adType2.getBannerHeight(), displayMetrics);
    }

    @Override
    public final void showView(View view, SessionRequest sessionRequest) {
        Intrinsics.checkNotNullParameter(sessionRequest, "");
        // Stays null unless a view was given, so a null view leads to the no-ad failure at the
        // end.
        Object shown = null;
        if (view != null) {
            ((JsBridgeListener) callback).onEvent(sessionRequest, null);

            final PreDrawAttachment previous = overlay;
            if (previous != null) {
                previous.release();
            }
            final BannerAd adType2 = (BannerAd) this.ad;
            Context context = adType2.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "");
            Context hostContext = adType2.getContext();
            // Only an Activity host has a window whose decor view can supply the content anchor.
            Activity activity = hostContext instanceof Activity ? (Activity) hostContext : null;
            Window window = activity == null ? null : activity.getWindow();
            View anchorView = null;
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    anchorView = decorView.findViewById(android.R.id.content);
                }
            }
            if (anchorView == null) {
                // fall back to the content view of the banner's own hierarchy, then to its root
                View rootView = view.getRootView();
                View content = null;
                if (rootView != null) {
                    content = rootView.findViewById(android.R.id.content);
                }
                anchorView = content == null ? view.getRootView() : content;
            }
            final View anchor = anchorView == null ? view.getRootView() : anchorView;
            // Dereferences the anchor, so a null anchor fails here with NullPointerException
            // before any attachment is built.
            anchor.getClass();

            final PreDrawAttachment attached = new PreDrawAttachment(context, view, anchor, 1, 0, 100L, 25);

            this.overlay = attached;

            // The listener is assigned before registration, so the first pre-draw pass can already
            // reach it.
            attached.listener = new com.google.android.exoplayer2.analytics.aux_2(14, this, sessionRequest);

            attached.registerPreDrawListener();
            // Replaces any previous child, so the container holds exactly this view.
            adType2.removeAllViews();
            adType2.addView(view);
            shown = Unit.INSTANCE;
        }
        if (shown == null) {
            reportShowFailure(ChartboostError.Show.NoAd.final_, sessionRequest);
        }
    }

    @Override
    public final VideoAdListener getAdListener() {
        return this.adCallback;
    }

    @Override
    public final Object showAd() {
        final RequestScheduler requestScheduler = (RequestScheduler) this.controller;
        final AdPlacement placement = this.ad;
        final BannerAd adView = (BannerAd) placement;
        final ServiceProvider2 callback = requestScheduler.callback;
        final BannerForwarder listener = this.listener;
        listener.getClass();
        // A disabled account posts a start action to the main thread. It then reports a
        // FINISH_FAILURE invalid-config event for this banner location.
        if (requestScheduler.checkAccountDisabled(adView.getLocation())) {
            final SessionStartAction sessionStartAction = new SessionStartAction(listener, adView);
            ((MainThreadRunner) callback).runOnMainThread(sessionStartAction);
            requestScheduler.reportInvalidConfig(PrimaryEventName.FINISH_FAILURE, BannerFormat.BANNER, adView.getLocation());
        } else {
            // Banners are blocked only when settings exist, they carry a latch, and that latch's
            // flag is false.
            SdkConfig settings2 = (SdkConfig) requestScheduler.pendingRequest.get();
            BooleanLatch booleanLatch = settings2 == null ? null : (BooleanLatch) settings2.latch;
            // without settings or a latch, banners stay enabled
            boolean blocked = booleanLatch != null && !booleanLatch.flag;
            if (blocked) {
                final DisableBannerAction disableBannerAction = new DisableBannerAction(listener, adView);
                ((MainThreadRunner) callback).runOnMainThread(disableBannerAction);
            } else {
                // With no active session, the load is posted to the main thread. Otherwise the
                // scheduler queues it with the forwarder.
                if (!requestScheduler.hasActiveSession()) {
                    final LoadAdAction loadAdAction = new LoadAdAction(listener, adView);
                    ((MainThreadRunner) callback).runOnMainThread(loadAdAction);
                } else {
                    requestScheduler.scheduleLoad(adView, listener);
                }
            }
        }
        // The same placement comes back whichever branch ran.
        return placement;
    }

    /** The banner's load result, handed to the publisher's callback. */
    public final void handleAction(com.yandex.div2.e1_2 event, app.errors.ErrorInfo error) {
        ((JsBridgeListener) callback).onAction(event, error);
    }
}
