package ads3;

import android.content.Context;

import ads4.DebugLabel;

import app.adapter3.MultiRoleAdapter;
import app.config.AppUtils;
import app.config.HttpFacade;

import io.bidmachine.AdsFormat;
import io.bidmachine.ExpirationHandler;

import java.lang.ref.WeakReference;

/**
 * A GAM ad held by GamAdCache for one unit. State starts Idle; the load callback sets Loaded.
 * config is adUnitConfig under the name the cache and the log lines read it by.
 */
public abstract class GamAdAdapter implements ExpirationHandler.Listener {

    public final GamAdCache adCache;
    public final AdsFormat format;
    public final AdUnitConfig adUnitConfig;
    public final AdUnitConfig config;
    public final DebugLabel label;
    public WeakReference<DualAdEventForwarder> callbackRef;
    public volatile AdState state;

    public GamAdAdapter(GamAdCache adCache, AdsFormat format, AdUnitConfig adUnitConfig) {
        this.state = AdState.Idle;
        this.label = new DebugLabel("GAMAd");
        this.adCache = adCache;
        this.format = format;
        this.adUnitConfig = adUnitConfig;
        this.config = adUnitConfig;
    }

    public abstract void destroy();

    public abstract void loadAd(Context context, MultiRoleAdapter callback);

    /** Marks the ad shown: it leaves the cache, which then loads a replacement for its format. */
    public final void dispose() {
        HttpFacade.dispatch(label, new ActionDescription(this, 1));
        synchronized (adCache.loadedLock) {
            if (adCache.loadedAds.remove(this)) {
                adCache.tryRequestLoad(format);
            }
        }
        state = AdState.Shown;
    }

    /**
     * The forwarder is always dropped. A shown (or expired) ad is destroyed on the main thread and
     * leaves the cache; otherwise only its unit bindings are released.
     */
    public final void setShown(boolean shown) {
        HttpFacade.dispatch(label, new ActionDescription(this, 3));
        WeakReference<DualAdEventForwarder> reference = callbackRef;
        if (reference != null) {
            reference.clear();
        }
        callbackRef = null;
        if (shown) {
            AppUtils.runOnMainThread(this::destroy);
            adCache.removeAd(this);
        } else {
            adCache.removeAdEntries(this);
        }
    }

    /** An ad not yet shown expires: it is marked Expired and leaves the cache. */
    @Override
    public final void onExpired() {
        AdState adState = state;
        if (adState == null || adState.ordinal() < AdState.Shown.ordinal()) {
            HttpFacade.dispatch(label, new ActionDescription(this, 2));
            state = AdState.Expired;
            setShown(true);
        }
    }

    @Override
    public final String toString() {
        return label + ", " + config;
    }
}
