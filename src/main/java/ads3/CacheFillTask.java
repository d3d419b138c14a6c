/*
 * Fills the cache with one loaded ad of a format. It walks a copy of the format's candidate ad
 * units in order and builds an adapter for each through the cache's factory. Each adapter loads
 * while the worker thread waits on a latch. The first adapter to end in Loaded state joins the
 * cache's sorted loadedAds and ends the run; a failed one is marked, removed from the cache, and
 * followed by the next candidate after a retryDelayMs pause.
 */
package ads3;

import android.content.Context;

import app.adapter3.MultiRoleAdapter;

import app.weather2.TaskRunner;

import app.config.AppUtils;
import app.config.HttpFacade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

public final class CacheFillTask implements Runnable {

    public final GamAdCache manager;
    public final FormatConfig config;
    /**
     * Random key under which LoadScheduler records this task's future for its format.
     */
    public final String uuid = UUID.randomUUID().toString();
    public final int retryDelayMs;

    public CacheFillTask(GamAdCache gamAdCache, FormatConfig formatConfig) {
        this.manager = gamAdCache;
        this.config = formatConfig;
        this.retryDelayMs = 500;
    }

    @Override
    public final void run() {
        // Any throwable, including an interrupt during the pause, ends the run quietly.
        try {
            for (AdUnitConfig adUnit : new ArrayList<>(config.candidates)) {
                GamAdAdapter adAdapter = manager.factory.createAdapter(manager, config.format, adUnit);
                // A candidate the factory cannot build is skipped with no pause.
                if (adAdapter == null) {
                    continue;
                }
                if (tryLoad(adAdapter)) {
                    return;
                }
                Thread.sleep(retryDelayMs);
            }
        } catch (Throwable th) {
        }
    }

    public final boolean tryLoad(GamAdAdapter ad) {
        CountDownLatch latch = new CountDownLatch(1);
        try {
            Context context = manager.context;
            MultiRoleAdapter callback = new MultiRoleAdapter(latch, 12);
            HttpFacade.dispatch(ad.label, new ActionDescription(ad, 4));
            Context applicationContext = context.getApplicationContext();
            AppUtils.runOnMainThread(new TaskRunner(ad, applicationContext, callback, 11));
            // Blocks the worker until the latch given to the callback is counted down, while the
            // load runs on the main thread.
            latch.await();
        } catch (Throwable unused) {
            latch.countDown();
            if (unused instanceof InterruptedException) Thread.currentThread().interrupt();
            // Ошибка загрузки рекламы - продолжаем с следующим адаптером
        }
        // Success depends only on the state the adapter reached, whether or not an exception
        // occurred above.
        boolean loaded = ad.state == AdState.Loaded;

        GamAdCache gamAdCache = manager;
        if (loaded) {
            synchronized (gamAdCache.loadedLock) {
                if (!gamAdCache.loadedAds.contains(ad)) {
                    gamAdCache.loadedAds.add(ad);
                    Collections.sort(gamAdCache.loadedAds, new com.google.android.exoplayer2.upstream.cache.Com1_2(14));
                }
            }
            return true;
        }

        GamAdCache gamAdCache2 = manager;
        gamAdCache2.getClass();
        try {
            AdState state = ad.state;
            boolean z = false;
            if (state != null && state.ordinal() >= AdState.Shown.ordinal()) {
                z = true;
            }
            ad.setShown(z);
        } catch (Throwable th) {
        }
        // removeAd drops the adapter from loadedAds if it is there and unbinds it from every
        // NetworkAdUnit.
        gamAdCache2.removeAd(ad);

        return false;
    }
}
