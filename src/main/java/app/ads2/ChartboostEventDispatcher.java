package app.ads2;

import android.content.Context;

import com.chartboost.sdk.events.ChartboostError;

import java.util.concurrent.ScheduledExecutorService;

import app.audio.ActionRunnable;

/**
 * Dispatches Chartboost ad events on an executor.
 *
 * @property context The context.
 * @property executor The executor service for dispatching events.
 * @property preferences The SDK controller.
 * @property logger The app set id state.
 */

public final class ChartboostEventDispatcher {

    public final Context context;
    public final ScheduledExecutorService executor;
    public final SdkController preferences;
    public final IdentityProvider logger;
    /** The identity ActionRunnable starts before initializing the controller. */
    public final AdLoaderHolder identity;

    public ChartboostEventDispatcher(Context context,
                                     ScheduledExecutorService executor,
                                     SdkController preferences,
                                     AdLoaderHolder adLoaderHolder,
                                     IdentityProvider logger) {
        // Fails fast on null dependencies. context is not checked.
        executor.getClass();
        preferences.getClass();
        adLoaderHolder.getClass();
        logger.getClass();
        this.context = context;
        this.executor = executor;
        this.preferences = preferences;
        this.logger = logger;
        this.identity = adLoaderHolder;
    }

    public final void dispatchEvent(String eventName, String impressionId, app.ads.bridge.JsBridgeToken ad, ChartboostError error) {
        // Runs on the executor, so the caller returns before the event is handled. A shut-down
        // executor throws RejectedExecutionException.
        ActionRunnable actionRunnable = new ActionRunnable(this, eventName, impressionId, ad, error, 11);
        executor.execute(actionRunnable);
    }


}
