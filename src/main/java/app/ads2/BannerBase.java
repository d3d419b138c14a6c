package app.ads2;

import android.content.Context;
import android.view.View;

import app.ads.AdPlacement;
import app.ads.bridge.JsBridgeListener;

/**
 * The shared base of the banner, interstitial and rewarded ad units: the public ad object, its
 * loader, the publisher's callback, the impression providers and the unit's format. Each subclass
 * overrides the hooks it uses; the others do nothing and return null.
 */
public abstract class BannerBase {
    public final AdPlacement ad;
    public final Object controller;
    public final Object callback;
    public final ImpressionProviders impressionProviders;
    public final AdConfig config;

    public BannerBase(AdPlacement ad, Object controller, Object callback, ImpressionProviders impressionProviders, AdConfig config) {
        this.ad = ad;
        this.controller = controller;
        this.callback = callback;
        this.impressionProviders = impressionProviders;
        this.config = config;
    }

    public void applyLayout(Context context) {
    }

    public void showView(View view, SessionRequest sessionRequest) {
    }

    public VideoAdListener getAdListener() {
        return null;
    }

    public VideoAdListener getPresenter() {
        return null;
    }

    public Object showAd() {
        return null;
    }

    public Object startLoad() {
        return null;
    }

    public Object load() {
        return null;
    }

    /**
     * Tells the publisher's callback that the show failed because there was no ad, with the
     * error as its detail.
     */
    public final void reportShowFailure(Object error, SessionRequest sessionRequest) {
        ((JsBridgeListener) this.callback).onEvent(sessionRequest, new SessionErrorHandler(SessionState.NO_CACHED_AD, error));
    }

    /**
     * The controller of the unit's shown impression, which its loader's container holds (ExceptionThrower
     * stops it when a rewarded ad closes); null while none is shown.
     */
    public final DelegatingController controller() {
        return ((AbstractAdLoader2) this.controller).settings.controller;
    }

    /** The SDK's session as this unit sees it: its loader's session and the unit's format. */
    public final UnitSession getSession() {
        return new UnitSession(((AbstractAdLoader2) this.controller).clock, this.config.adFormat);
    }
}
