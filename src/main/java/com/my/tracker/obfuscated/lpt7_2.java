/*
 * Runnable with three untyped slots and a start time, where kind decides how run casts and uses
 * them. Kinds 0 and 1 forward an e0_2 owner and a string to e0_2.while_ or e0_2.class_, and kind 2
 * forwards a metric type, log entry and name to AnalyticsClient.extends_. Kind 3 waits on a latch
 * for a bounded time, then makes a RecyclerView visible once. Any other kind stores a replay frame
 * and decides whether to cut a segment or stop recording. Each constructor fixes the slot types,
 * so run's casts only hold for the kind that constructor sets.
 */
package com.my.tracker.obfuscated;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.LogEntry;

import hu.selronia.tibowa.ui.AdFragment;
import hu.selronia.tibowa.uimanager.RecyclerVisibilityRunnable;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class lpt7_2 implements Runnable {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final long startTime;
    public final Object tertiary;

    /**
     * Only kinds 0 and 1 fit this constructor: kind 0 needs tertiary to be a Map and kind 1 a
     * String, otherwise the cast in run throws ClassCastException.
     */
    public lpt7_2(e0_2 owner, String secondary, Object tertiary, long startTime, int kind) {
        this.kind = kind;
        this.primary = owner;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.startTime = startTime;
    }

    /**
     * Sets kind 2, which run hands to AnalyticsClient.extends_ with these four values.
     */
    public lpt7_2(Sdk.SDKMetric.SDKMetricType metricType, long startTime, LogEntry logEntry, String secondary) {
        this.kind = 2;
        this.primary = metricType;
        this.startTime = startTime;
        this.tertiary = logEntry;
        this.secondary = secondary;
    }

    /**
     * Sets kind 3; startTime is the reference point for the wait budget in run.
     */
    public lpt7_2(androidx.media3.exoplayer.lpt1 exchangeWrapper, long startTime, AdFragment adFragment, RecyclerView recyclerView) {
        this.kind = 3;
        this.primary = exchangeWrapper;
        this.startTime = startTime;
        this.secondary = adFragment;
        this.tertiary = recyclerView;
    }

    /**
     * Sets kind 4, which reaches run's default branch; startTime is passed as the frame time to
     * storeFrame.
     */
    public lpt7_2(io.sentry.android.replay.capture.c_2 strategy, io.sentry.android.replay.lpt8_2 storeFrame, long startTime, io.sentry.android.replay.h_2 config) {
        this.kind = 4;
        this.primary = strategy;
        this.secondary = storeFrame;
        this.startTime = startTime;
        this.tertiary = config;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                e0_2.while_((e0_2) this.primary, (String) this.secondary, (Map) this.tertiary, this.startTime);
                return;
            case 1:
                e0_2.class_((e0_2) this.primary, (String) this.secondary, (String) this.tertiary, this.startTime);
                return;
            case 2:
                Sdk.SDKMetric.SDKMetricType metricType = (Sdk.SDKMetric.SDKMetricType) this.primary;
                LogEntry logEntry = (LogEntry) this.tertiary;
                String name = (String) this.secondary;
                AnalyticsClient.extends_(metricType, this.startTime, logEntry, name);
                return;
            case 3:
                androidx.media3.exoplayer.lpt1 exchangeWrapper = (androidx.media3.exoplayer.lpt1) this.primary;
                long startTime = this.startTime;
                AdFragment adFragment = (AdFragment) this.secondary;
                RecyclerView recyclerView = (RecyclerView) this.tertiary;
                // An interrupt before the wait starts skips everything, including the reveal.
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                // c set to true, as the finally block below does, means this wrapper was already
                // handled, so a later run returns without waiting.
                if (exchangeWrapper.c) {
                    return;
                }
                // Wait at most 1400 ms from the start time, then reveal the list once
                try {
                    ((CountDownLatch) exchangeWrapper.f).await(1400L - (System.currentTimeMillis() - startTime), TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                    // Interrupted: reveal the list anyway
                } finally {
                    // Example: if 400 ms have passed since startTime, await waits up to 1000 ms;
                    // if more than 1400 ms have passed, the timeout is negative and await returns
                    // at once. The reveal runs whether the latch opened or timed out, but only if
                    // c is still false and the fragment's view is active and not detached.
                    if (!exchangeWrapper.c && adFragment.isViewActive() && !adFragment.isDetached()) {
                        View view = adFragment.getView();
                        // Posted on the view's animation timeline after 50 ms rather than run
                        // here, so the change happens on the view's thread.
                        view.postOnAnimationDelayed(new RecyclerVisibilityRunnable(recyclerView, 1), 50L);
                    }
                    // Set in finally so that every path through the wait marks the wrapper
                    // handled, and a second run stops at the c check above.
                    exchangeWrapper.c = true;
                }
                return;
            default:
                io.sentry.android.replay.capture.c_2 strategy = (io.sentry.android.replay.capture.c_2) this.primary;
                io.sentry.android.replay.lpt8_2 storeFrame = (io.sentry.android.replay.lpt8_2) this.secondary;
                io.sentry.android.replay.h_2 config = (io.sentry.android.replay.h_2) this.tertiary;
                // frameTarget may be null; then no frame is stored, but the segment checks below
                // still run.
                io.sentry.android.replay.lpt3 frameTarget = strategy.import_;
                SentryOptions options = strategy.implements_;
                if (frameTarget != null) {
                    storeFrame.invoke(frameTarget, this.startTime);
                }
                // The segment start date is read through a delegated property; null means no
                // segment has begun, so nothing is recorded.
                Date date = (Date) strategy.private__2.getValue(strategy, io.sentry.android.replay.capture.lpt1.transient_[1]);
                if (date == null) {
                    options.getLogger().log(SentryLevel.DEBUG, "Segment timestamp is not set, not recording frame");
                    return;
                } else if (strategy.while_.get()) {
                    options.getLogger().log(SentryLevel.DEBUG, "Not capturing segment, because the app is terminating, will be captured on next launch");
                    return;
                } else if (config == null) {
                    options.getLogger().log(SentryLevel.DEBUG, "Recorder config is not set, not capturing a segment");
                    return;
                } else {
                    long currentTimeMillis = strategy.synchronized_.getCurrentTimeMillis();
                    // A segment is cut once the time since the segment start reaches import_.
                    // Example: with import_ at 5000 ms and a start 5200 ms ago, extends_ is called
                    // with that duration, the start date, the two counters and four config values.
                    if (currentTimeMillis - date.getTime() >= options.getSessionReplay().import_) {
                        io.sentry.android.replay.capture.aux_2 segment = io.sentry.android.replay.capture.lpt1.extends_(strategy, options.getSessionReplay().import_, date, strategy.finally_(), strategy.super_(), config.default_, config.throws_, config.super_, config.throw_);
                        // Only a result of type nul changes state: it is passed to instanceof_,
                        // the counter from super_ rises by one, and strictfp_ receives its u
                        // value.
                        if (segment instanceof io.sentry.android.replay.capture.nul) {
                            io.sentry.android.replay.capture.nul createdSegment = (io.sentry.android.replay.capture.nul) segment;
                            io.sentry.android.replay.capture.nul.throws_(createdSegment, strategy.instanceof_);
                            strategy.abstract_(strategy.super_() + 1);
                            strategy.strictfp_(createdSegment.throws_.u);
                        }
                    }
                    // Independently of segment cutting, the whole recording stops once the time
                    // since abstract_ reaches package__2; the log text calls this the 1h deadline.
                    if (currentTimeMillis - strategy.abstract_.get() >= options.getSessionReplay().package__2) {
                        options.getReplayController().stop();
                        options.getLogger().log(SentryLevel.INFO, "Session replay deadline exceeded (1h), stopping recording");
                        return;
                    }
                    return;
                }
        }
    }
}
