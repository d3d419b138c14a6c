/*
 * Stores an inflated view in a shared map under its TrackerType key and counts down a shared
 * latch, so a thread waiting on that latch goes on once enough views have arrived. Every branch of
 * the switch, ids 0 to 10 and the default alike, does the same steps, so the caseId given at
 * construction does not change the result.
 */
package app.ui.settings2;

import android.view.View;

import Lpte.ViewListener;

import com.appodeal.ads.utils.reflection.Com1_2;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class ViewCaptureCallback implements ViewListener {
    public final int caseId;
    /**
     * Shared with the caller. A second view for the same key replaces the first, yet still counts
     * the latch down once more.
     */
    public final Map views;
    public final TrackerType key;
    /**
     * Counted down once per call. A latch made with count N releases its waiters after N calls,
     * and calls past zero do nothing.
     */
    public final CountDownLatch latch;

    public ViewCaptureCallback(Map map, TrackerType trackerType, Com1_2 reflectionUtils, CountDownLatch countDownLatch, int i) {
        this.caseId = i;
        this.views = map;
        this.key = trackerType;
        this.latch = countDownLatch;
    }

    @Override
    public final void onViewInflated(View view) {
        switch (this.caseId) {
            case 0:
                // The put comes before countDown, so a thread returning from await on this latch
                // sees the view in the map.
                this.views.put(this.key, view);
                this.key.name();
                this.latch.countDown();
                return;
            case 1:
                this.views.put(this.key, view);
                this.key.name();
                this.latch.countDown();
                return;
            case 2:
                this.views.put(this.key, view);
                this.key.name();
                this.latch.countDown();
                return;
            case 3:
                this.views.put(this.key, view);
                this.key.name();
                this.latch.countDown();
                return;
            case 4:
                this.views.put(this.key, view);
                this.key.name();
                this.latch.countDown();
                return;
            case 5:
                this.views.put(this.key, view);
                this.key.name();
                this.latch.countDown();
                return;
            case 6:
                this.views.put(this.key, view);
                this.key.name();
                this.latch.countDown();
                return;
            case 7:
                this.views.put(this.key, view);
                this.key.name();
                this.latch.countDown();
                return;
            case 8:
                this.views.put(this.key, view);
                this.key.name();
                this.latch.countDown();
                return;
            case 9:
                this.views.put(this.key, view);
                this.key.name();
                this.latch.countDown();
                return;
            case 10:
                this.views.put(this.key, view);
                this.key.name();
                this.latch.countDown();
                return;
            default:
                this.views.put(this.key, view);
                this.key.name();
                this.latch.countDown();
                return;
        }
    }
}
