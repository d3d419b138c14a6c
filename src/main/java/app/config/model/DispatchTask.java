/*
 * Wraps a target object and an integer kind into a Runnable whose run method casts the target to
 * the type that kind expects and performs one deferred action on it. The kinds cover ad-loading
 * and ad-callback steps, refreshes for material components, a per-frame spring animation loop, a
 * write-batch countdown, listener broadcasts and an App Check token refresh. Nothing is shared
 * between tasks; each branch works only on its own target and the static state that branch reads.
 * Any kind outside 0 to 28 runs the token-refresh branch.
 */
package app.config.model;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Choreographer;

import androidx.collection.SimpleArrayMap;
import androidx.paging.k_2;

import feature.Vector2D;

import work.WriteTask;

import animation.DispatchCallback;
import animation.FadeAnimator;
import animation.FrameScheduler;
import animation.SpringConfig;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.b_2;
import com.applovin.impl.sdk.f_2;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.appodeal.ads.NativeCallbacks;
import com.appodeal.ads.adapters.iab.unified.VideoPlayerActivity;
import com.appodeal.ads.aux_2;
import com.appodeal.ads.b6;
import com.appodeal.ads.c4;
import com.appodeal.ads.g5;
import com.appodeal.ads.j_2;
import com.appodeal.ads.lpt4;
import com.appodeal.ads.m_2;
import com.appodeal.ads.modules.common.internal.LogConstants;
import com.appodeal.ads.modules.common.internal.adtype.AdType;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.utils.Log;
import com.appodeal.ads.v4;
import com.appodeal.ads.w0_2;
import com.appodeal.ads.w1;
import com.appodeal.ads.y3;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.appcheck.internal.DefaultTokenRefresher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.x1;

import org.json.JSONException;

import app.callbacks2.MultiHandler;

/**
 * Runs one of several deferred actions on its target, selected by kind.
 */
public final class DispatchTask implements Runnable {
    /**
     * Picks the branch in run: 0 to 28 have their own cases and every other value runs the
     * token-refresh default.
     */
    public final int kind;
    /**
     * Cast unchecked to the type its kind expects, so a mismatched pair throws ClassCastException
     * when the task runs.
     */
    public final Object target;

    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 21:
                com.appodeal.ads.com8_2 task = (com.appodeal.ads.com8_2) this.target;
                // The load request holds this task so results can be reported back to it; any
                // throwable is logged and reported, JSONException as IncorrectAdunit and
                // everything else as InternalError.
                try {
                    Handler handler = w1.throws_;
                    g5 mediationAdInfo = (g5) task.d;
                    com.appodeal.ads.context.com7 appContextHolder = com.appodeal.ads.context.com7.default_;
                    b6 ad = (b6) task.b;
                    w0_2 loadRequest = new w0_2();
                    loadRequest.throws_ = task;
                    mediationAdInfo.extends_(appContextHolder, ad, loadRequest);
                    return;
                } catch (Throwable th) {
                    Log.log(th);
                    if (th instanceof JSONException) {
                        task.throws_(LoadingError.IncorrectAdunit);
                        return;
                    } else {
                        task.throws_(LoadingError.InternalError);
                        return;
                    }
                }
            case 22:
                ((com.appodeal.ads.utils.lpt2) this.target).finally_();
                return;
            case 23:
                WorkInitializer workInitializer = (WorkInitializer) this.target;
                // The work runs through the target's runCriticalSection, with a kind-10 callback
                // wrapping the initializer.
                workInitializer.finally_.runCriticalSection(new com.appodeal.ads.adapters.applovin_max.com3_2(workInitializer, 10));
                return;
            case 24:
                DefaultAnalyticsCollector.x((DefaultAnalyticsCollector) this.target);
                return;
            case 25:
                SsMediaSource.throws_((SsMediaSource) this.target);
                return;
            case 26: {
                // The button's posted optical-centre refresh: turning the setting off and back on re-reads the
                // shift, pads and redraws (the library's own refresh is private).
                MaterialButton button = (MaterialButton) this.target;
                boolean opticalCenter = button.isOpticalCenterEnabled();
                button.setOpticalCenterEnabled(!opticalCenter);
                button.setOpticalCenterEnabled(opticalCenter);
                return;
            }
            case 27:
                // The posted keyline refresh: setting the alignment it has re-reads the keylines and lays out again.
                CarouselLayoutManager carousel = (CarouselLayoutManager) this.target;
                carousel.setCarouselAlignment(carousel.getCarouselAlignment());
                return;
            case 28:
                ((MaterialBackOrchestrator) this.target).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            case 0:
                EventCollector session = (EventCollector) this.target;
                // Sends event 1028 under the session's own id with a kind-2 TaskAdapter, then
                // flushes the tracker.
                session.sendEvent(session.getId(), 1028, new TaskAdapter(2));
                session.tracker.flush();
                return;
            case 1:
                WriteTask writeTask = (WriteTask) this.target;
                // Counts finished writes down: reaching exactly 0 flushes the owner, a negative
                // count is reported with its value, and a positive one waits; e.g. 1 becomes 0 and
                // flushes, 0 becomes -1 and reports "-1".
                int i = writeTask.pendingCount - 1;
                writeTask.pendingCount = i;
                if (i <= 0) {
                    if (i >= 0) {
                        writeTask.owner.flushAll();
                        return;
                    } else {
                        MultiHandler.report(String.valueOf(i));
                        return;
                    }
                }
                return;
            case 2:
                // Advances every registered animation by one frame and reschedules while any remain.
                FrameScheduler frameScheduler = (FrameScheduler) ((FrameScheduler) this.target).owner.kind;
                long uptimeMillis = SystemClock.uptimeMillis();
                ArrayList arrayList = frameScheduler.frames;
                // The first clock read stamps each animator's lastTime and drives its step; this
                // second one is the cut-off for delayed animators.
                long uptimeMillis2 = SystemClock.uptimeMillis();
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    FadeAnimator fadeAnimator = (FadeAnimator) arrayList.get(i2);
                    // Null slots stay in place during the loop so indexes do not shift; they are
                    // compacted after it.
                    if (fadeAnimator != null) {
                        SimpleArrayMap frameTimes = frameScheduler.lastFrameTimes;
                        Long l = (Long) frameTimes.get(fadeAnimator);
                        // An animator whose recorded time is still ahead of now sits out this
                        // frame; once that time passes, the entry is removed and it steps from
                        // then on.
                        if (l != null) {
                            if (l.longValue() >= uptimeMillis2) {
                                continue;
                            }
                            frameTimes.remove(fadeAnimator);
                        }
                        // On its first frame an animator only records the time and publishes its
                        // value, so the first real step has a measured interval.
                        if (fadeAnimator.lastTime == 0) {
                            fadeAnimator.lastTime = uptimeMillis;
                            fadeAnimator.setValue(fadeAnimator.value);
                        } else {
                            long j = fadeAnimator.lastTime;
                            fadeAnimator.lastTime = uptimeMillis;
                            float f = FadeAnimator.getSpec().scale;
                            boolean z = true;
                            // Step length is elapsed ms divided by the spec's scale, e.g. 16 ms
                            // gives 32 at scale 0.5 and 8 at scale 2; a scale of 0 uses
                            // Integer.MAX_VALUE instead of dividing by zero.
                            long j2 = f == 0.0f ? Integer.MAX_VALUE : (long) ((uptimeMillis - j) / f);
                            // A reset moves any queued target into the spring's rest position and
                            // snaps there with zero velocity, without stepping; z stays true, so
                            // the animator is deactivated below.
                            if (fadeAnimator.reset) {
                                if (fadeAnimator.target != Float.MAX_VALUE) {
                                    fadeAnimator.spring.position = fadeAnimator.target;
                                    fadeAnimator.target = Float.MAX_VALUE;
                                }
                                fadeAnimator.value = (float) fadeAnimator.spring.position;
                                fadeAnimator.velocity = 0.0f;
                                fadeAnimator.reset = false;
                            } else {
                                SpringConfig springConfig = fadeAnimator.spring;
                                float f2 = fadeAnimator.value;
                                float f3 = fadeAnimator.velocity;
                                if (fadeAnimator.target != Float.MAX_VALUE) {
                                    // A queued target splits the interval: half runs toward the
                                    // old rest position, then the target becomes the rest position
                                    // and the second half continues from the midway value and
                                    // velocity; e.g. 33 gives two steps of 16, the odd unit
                                    // dropped by integer division.
                                    long j3 = j2 / 2;
                                    Vector2D step = springConfig.step(f2, f3, j3);
                                    SpringConfig springConfig2 = fadeAnimator.spring;
                                    springConfig2.position = fadeAnimator.target;
                                    fadeAnimator.target = Float.MAX_VALUE;
                                    Vector2D step2 = springConfig2.step(step.x, step.y, j3);
                                    fadeAnimator.value = step2.x;
                                    fadeAnimator.velocity = step2.y;
                                } else {
                                    Vector2D step3 = springConfig.step(f2, f3, j2);
                                    fadeAnimator.value = step3.x;
                                    fadeAnimator.velocity = step3.y;
                                }
                                fadeAnimator.value = Math.max(fadeAnimator.value, fadeAnimator.minValue);
                                fadeAnimator.value = Math.min(fadeAnimator.value, fadeAnimator.maxValue);
                                float abs = Math.abs(fadeAnimator.velocity);
                                SpringConfig springConfig3 = fadeAnimator.spring;
                                // The animator is finished only when its speed is under
                                // velocityThreshold and its distance to the rest position is under
                                // positionThreshold; then the value snaps onto that position with
                                // zero velocity. The negated comparisons make NaN count as
                                // unfinished.
                                if (!(abs < springConfig3.velocityThreshold) || !(Math.abs(fadeAnimator.value - ((float) springConfig3.position)) < springConfig3.positionThreshold)) {
                                    z = false;
                                } else {
                                    fadeAnimator.value = (float) fadeAnimator.spring.position;
                                    fadeAnimator.velocity = 0.0f;
                                }
                            }
                            // Clamping again after the snap or reset keeps a rest position outside
                            // [minValue, maxValue] from being published.
                            fadeAnimator.value = Math.min(fadeAnimator.value, fadeAnimator.maxValue);
                            fadeAnimator.value = Math.max(fadeAnimator.value, fadeAnimator.minValue);
                            fadeAnimator.setValue(fadeAnimator.value);
                            // Deactivation comes after setValue, so the settled value is set
                            // before the animator stops.
                            if (z) {
                                fadeAnimator.setActive(false);
                            }
                        }
                    }
                }
                if (frameScheduler.pendingCleanup) {
                    // Compaction runs backwards so each removal leaves the indexes still to visit
                    // unchanged; on API 33 and later an emptied list also calls onEmpty.
                    for (int size = arrayList.size() - 1; size >= 0; size--) {
                        if (arrayList.get(size) == null) {
                            arrayList.remove(size);
                        }
                    }
                    if (arrayList.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        frameScheduler.listener.onEmpty();
                    }
                    frameScheduler.pendingCleanup = false;
                }
                // Another frame callback is posted only while animators remain, so the loop ends
                // once the list is empty.
                if (arrayList.size() > 0) {
                    ((Choreographer) frameScheduler.uploadTask.b).postFrameCallback(new DispatchCallback(frameScheduler.callback));
                    return;
                }
                return;
            case 3:
                AppLovinFullscreenActivity.default_((AppLovinFullscreenActivity) this.target);
                return;
            case 4:
                MessagingServiceImpl.throws_((CommunicatorMessageImpl) this.target);
                return;
            case 5:
                MaxFullscreenAdImpl.finally_((MaxFullscreenAdImpl) this.target);
                return;
            case 6:
                MaxFullscreenAdImpl.b_2.finally_((MaxFullscreenAdImpl.b_2) this.target);
                return;
            case 7:
                b_2.throws_((b_2) this.target);
                return;
            case 8:
                f_2.throws_((f_2) this.target);
                return;
            case 9:
                com.applovin.impl.sdk.network.b_2.throws_((com.applovin.impl.sdk.network.b_2) this.target);
                return;
            case 10:
                MaxNativeAdView.default_((MaxNativeAdView) this.target);
                return;
            case 11:
                MaxAdPlacer.extends_((MaxAdPlacer) this.target);
                return;
            case 12:
                lpt4 adRequestHolder = (lpt4) this.target;
                Handler handler3 = w1.throws_;
                c4 appodealFlags = j_2.finally_.getValue();
                AdType adType = adRequestHolder.extends_.throw_;
                // The two getClass calls act as null checks, throwing NullPointerException before
                // the coroutine is launched with the default context and start mode.
                appodealFlags.getClass();
                adType.getClass();
                BuildersKt.launch((CoroutineScope) appodealFlags.throws_.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new y3(appodealFlags, adType, null));
                return;
            case 13:
                com.appodeal.ads.k_2 adRequest = (com.appodeal.ads.k_2) this.target;
                try {
                    Handler handler4 = w1.throws_;
                    b6 ad2 = adRequest.throws_().synchronized_();
                    // The resource is set up again with the application context when there is no
                    // ad or the ad's super_() is true.
                    if (ad2 == null || ad2.super_()) {
                        adRequest.throws_().protected_(com.appodeal.ads.context.com7.default_.throws_.getApplicationContext());
                    }
                    aux_2 resource = adRequest.throws_();
                    // final_ is multiplied by class_ when catch_() is positive and by const_
                    // otherwise, cut to int, and capped at 100000; e.g. 40000 times 3 is 120000,
                    // stored as 100000. Exceptions are only logged.
                    double ratio = resource.catch_();
                    int i3 = resource.final_;
                    if (ratio > 0.0d) {
                        resource.final_ = (int) (i3 * resource.class_);
                    } else {
                        resource.final_ = (int) (i3 * resource.const_);
                    }
                    if (resource.final_ >= 100000) {
                        resource.final_ = 100000;
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    Log.log(e2);
                    return;
                }
            case 14:
                m_2 nativeAd = (m_2) this.target;
                Handler handler5 = w1.throws_;
                Log.log("Native", LogConstants.EVENT_NOTIFY_LOADED, Log.LogLevel.verbose);
                NativeCallbacks nativeCallbacks = nativeAd.super_;
                // onNativeLoaded is called only if callbacks were set; otherwise the event is just
                // logged.
                if (nativeCallbacks != null) {
                    nativeCallbacks.onNativeLoaded();
                    return;
                }
                return;
            case 15:
                com.appodeal.ads.adapters.applovin_max.com4_2 maxInitState = (com.appodeal.ads.adapters.applovin_max.com4_2) this.target;
                x1 state = maxInitState.throws_;
                // Listeners from the current snapshot are notified, then the state is swapped for
                // EmptyList.INSTANCE. If the swap fails because the state changed meanwhile, the loop
                // re-reads and notifies again, so a listener may be called more than once.
                while (true) {
                    Object value = state.getValue();
                    Iterator it = ((List) value).iterator();
                    while (it.hasNext()) {
                        ((com.appodeal.ads.adapters.applovin_max.com5_2) it.next()).final_.onInitializationFinished();
                    }
                    if (state.default_(value, EmptyList.INSTANCE)) {
                        return;
                    }
                }
            case 16:
                Activity activity = (VideoPlayerActivity) this.target;
                int i4 = VideoPlayerActivity.d;
                // Flag 128 is FLAG_KEEP_SCREEN_ON; it is cleared before finish so the window no
                // longer holds the screen on.
                activity.getWindow().clearFlags(128);
                activity.finish();
                return;
            case 17:
                ((com.appodeal.ads.adapters.iab.utils.com2_2) this.target).b();
                return;
            case 18:
                com.appodeal.ads.adapters.level_play.com3_2 levelPlayInitState = (com.appodeal.ads.adapters.level_play.com3_2) this.target;
                x1 state2 = levelPlayInitState.throws_;
                // Same notify-then-swap loop as kind 15, over the other adapter's listener list,
                // with the same chance of repeat notification.
                while (true) {
                    Object value2 = state2.getValue();
                    Iterator it2 = ((List) value2).iterator();
                    while (it2.hasNext()) {
                        ((com.appodeal.ads.adapters.level_play.com4_2) it2.next()).final_.onInitializationFinished();
                    }
                    if (state2.default_(value2, EmptyList.INSTANCE)) {
                        return;
                    }
                }
            case 19:
                v4 adViewHolder = (v4) this.target;
                Handler handler6 = w1.throws_;
                // The view reference is replaced by an empty WeakReference rather than set to
                // null, so the field itself stays non-null while its referent is dropped.
                adViewHolder.while_ = new WeakReference(null);
                adViewHolder.protected_.clear();
                return;
            case 20:
                g5 mediationAdInfo2 = (g5) this.target;
                Handler handler7 = w1.throws_;
                mediationAdInfo2.package__2();
                return;
            default:
                DefaultTokenRefresher defaultTokenRefresher = (DefaultTokenRefresher) this.target;
                DefaultFirebaseAppCheck defaultFirebaseAppCheck = defaultTokenRefresher.throws_;
                // The token fetch continues on the while_ executor with a kind-18 callback when it
                // succeeds; a failure runs a kind-19 callback with the refresher on its default_
                // executor.
                defaultFirebaseAppCheck.strictfp_.getToken().onSuccessTask(defaultFirebaseAppCheck.while_, new com.appodeal.ads.adapters.applovin_max.com3_2(defaultFirebaseAppCheck, 18)).addOnFailureListener(defaultTokenRefresher.default_, new com.appodeal.ads.adapters.applovin_max.com3_2(defaultTokenRefresher, 19));
                return;
        }
    }
}
