package app.ads2;

import app.ads.bridge.JsBridgeCallback;
import app.dispatch2.LayoutInflaters;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tracks the impression lifecycle for an ad.
 *
 * @param currentOrder The ad unit (interstitial or rewarded) whose impression is tracked.
 * @param listener The bridge to the native integration.
 * @param onComplete A callback to be invoked upon the completion of an ad impression.
 */
public final class ImpressionTracker extends com.appodeal.ads.adapters.iab.unified.com8_2 {

    public final BannerBase ad;
    public final JsBridgeCallback listener;
    public final kotlin.jvm.functions.Function0<Unit> onComplete;

    public ImpressionTracker(BannerBase currentOrder, JsBridgeCallback listener, kotlin.jvm.functions.Function0<Unit> onComplete) {
        // The owner and the value 27 go to the superclass unchanged.
        super(currentOrder, 27);
        this.ad = currentOrder;
        this.listener = listener;
        this.onComplete = onComplete;
    }

    @Override
    public final void b() {
        BannerBase currentOrder = this.ad;
        currentOrder.getSession().update();
        com.yandex.div2.e1_2 event = new com.yandex.div2.e1_2();
        listener.onExtend(event);
    }

    @Override
    public final void d() {
        // The completion path only runs the callback, with no session update or bridge event.
        onComplete.invoke();
    }

    @Override
    public final void e() {
        BannerBase currentOrder = this.ad;
        currentOrder.getSession().update();
        com.yandex.div2.c1_2 event = new com.yandex.div2.c1_2();
        listener.onMissingAd(event);
        currentOrder.getSession().update();

        String message = LayoutInflaters.concat("Cannot track impression: currentAd is null for location ", currentOrder.ad.getLocation());
        // Logged with no throwable.
        AdLog.log(LogLevel2.WARNING, message, null);
    }
}
