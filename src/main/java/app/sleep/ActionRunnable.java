/*
 * Runs one of many unrelated deferred actions. Each instance holds an action number and a target
 * object, and run() switches on that number and casts the target to the type that branch expects.
 * Callers post instances to a Handler, a View or a background thread. Actions 3, 20 and 23 repost
 * the same instance, so it repeats as a tick until a stop condition is met. The number and the
 * target must match, or the cast throws ClassCastException at run time. Any number without its own
 * case falls into the default branch, which treats the target as a blood pressure details
 * fragment.
 */
package app.sleep;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fyber.inneractive.sdk.ignite.k_2;
import com.google.android.gms.location.LocationServices;

import ad.view.MraidContainer;
import ad.view.MraidController;
import ad.view.MraidListener;
import ad.view.MraidView;
import ad.view.ViewState;
import ad.view.WebContentView;
import ads.pricing.PricingListener;
import ads4.AdError2;
import app.ads.view.RandomPositionTask;
import app.banner.BannerAnimator;
import app.banner.BannerController;
import app.banner.ProgressCallback;
import app.charts.MultiCallback;
import app.config.AppUtils;
import app.config.HttpFacade;
import app.device.AppContext;
import app.ignite.service.IgniteServiceConnection;
import app.logging2.Logger2;
import app.spinner.ProgressIndicator;
import app.spinner.SpinnerTimer;
import cache.key.CacheKeyOwner;
import callback.CallbackHolder;
import countdown.CountdownListener;
import countdown.CountdownState;
import countdown.CountdownView;
import errors.ErrorEvents;
import tasks.TaskRunnable;
import vast.CachedResource;
import watchface.TextElement;
import watchface.WatchFaceElement;

import hu.selronia.tibowa.ui.blood_oxygen.BloodOxygenDetailsFragment;
import hu.selronia.tibowa.ui.blood_pressure.BloodPressureDetailsFragment;
import hu.selronia.tibowa.ui.sleep.SleepDetailsFragment;
import hu.selronia.tibowa.ui.step.StepDetailsFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditFragment;
import hu.selronia.haylou.hello.ui.weather.WeatherMainFragment;
import hu.selronia.tibowa.ui.workout.WorkoutDetailsFragment;

import io.bidmachine.AdRequest;
import io.bidmachine.TrackEventType;
import io.bidmachine.nativead.view.VideoPlayerActivity;
import io.bidmachine.s0;
import io.bidmachine.x0_2;
import io.bidmachine.y0_2;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Iterator;

public final class ActionRunnable implements Runnable {
    /**
     * The object the action works on. Its type depends on actionId: for action 9 it is a
     * WeakReference to the task, not the task itself.
     */
    public final Object target;

    /**
     * Picks the branch in onExecute. It is fixed at construction, so a reposted instance always
     * repeats the same action.
     */
    public final int actionId;

    /**
     * Holds the load task only weakly, so a pending post does not keep the task alive. Action 9
     * does nothing if the task has been collected.
     */
    public ActionRunnable(y0_2 loadTask) {
        this.actionId = 9;
        target = new WeakReference<y0_2>(loadTask);
    }

    /**
     * No check is made here, so the caller must pass a target of the type that the chosen branch
     * casts to.
     */
    public ActionRunnable(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    /**
     * Fixes the action to 25, which reaches the adapter through the callback holder.
     */
    public ActionRunnable(CachedResource cachedResource, CallbackHolder callbackHolder) {
        this.actionId = 25;
        this.target = callbackHolder;
    }

    /**
     * Each branch stands alone. No state is shared between branches beyond what their targets
     * hold.
     */
    private void onExecute() {
        switch (this.actionId) {
            case 0: {
                SleepDetailsFragment fragment = (SleepDetailsFragment) this.target;
                // Centres the horizontal scroll on the chart at half the content width minus half
                // the viewport width. For example, 2000 px of content in an 800 px viewport
                // scrolls to 600. The scroll view must already be laid out and have a child.
                fragment.binding.scrollView.scrollTo(fragment.binding.scrollView.getChildAt(0).getWidth() / 2 - (fragment.binding.scrollView.getWidth() / 2), 0);

                break;
            }
            case 1: {
                StepDetailsFragment fragment = (StepDetailsFragment) this.target;
                // The same centring as action 0, applied to the step chart.
                fragment.binding.scrollView.scrollTo(fragment.binding.scrollView.getChildAt(0).getWidth() / 2 - (fragment.binding.scrollView.getWidth() / 2), 0);

                break;
            }
            case 2: {
                com.appodeal.ads.com8_2 imageTask = (com.appodeal.ads.com8_2) this.target;
                ImageView imageView = (ImageView) ((WeakReference) imageTask.d).get();
                // Sets the drawable only if the ImageView is still reachable through its weak
                // reference and a drawable exists. The early return skips the error log, which
                // runs only when either one is missing.
                if (imageView != null) {
                    BitmapDrawable drawable = (BitmapDrawable) imageTask.f;
                    if (drawable != null) {
                        imageView.setImageDrawable(drawable);
                        return;
                    }
                }
                HttpFacade.logError("Target ImageView or Bitmap is invalid");

                break;
            }
            case 3: {
                // Nudges the selected elements by one pixel in the held direction and repeats with a shrinking delay.
                WatchFaceEditFragment fragment = (WatchFaceEditFragment) this.target;
                // selectedId holds the id of the arrow button being held, and -1 means none is
                // held. Setting it to -1 also stops the repeat below.
                int selectedId = fragment.selectedId;
                if (selectedId > -1) {
                    if (selectedId == fragment.binding.moveUpButton.getId()) {
                        // Each element of the selection is cast to TextElement, so the selection
                        // may hold only that type.
                        Iterator iterator = fragment.viewModel.selection.getValue().iterator();
                        while (iterator.hasNext()) {
                            WatchFaceElement element = (TextElement) iterator.next();
                            float height = fragment.layoutHelper.getScreenSize().getHeight();
                            // Converts the normalized y to pixels, rounds it, steps up one pixel
                            // and normalizes again. On a 400 px screen, y 0.5 becomes (200 - 1) /
                            // 400 = 0.4975. A step that would go below 0 is dropped, so the
                            // element stays on screen.
                            float y = (Math.round(element.getY() * height) - 1.0F) / fragment.layoutHelper.getScreenSize().getHeight();
                            if (Float.compare(y, 0.0F) >= 0) {
                                element.setY(y);
                            }
                        }
                    } else if (fragment.selectedId == fragment.binding.moveDownButton.getId()) {
                        Iterator iterator = fragment.viewModel.selection.getValue().iterator();
                        while (iterator.hasNext()) {
                            WatchFaceElement element = (TextElement) iterator.next();
                            float height = fragment.layoutHelper.getScreenSize().getHeight();
                            // Here the bound is checked in pixels before normalizing. A step is
                            // kept only while the new pixel stays below the screen height: on a
                            // 400 px screen, 399 + 1 = 400 is rejected.
                            float y = Math.round(element.getY() * height) + 1.0F;
                            if (Float.compare(y, fragment.layoutHelper.getScreenSize().getHeight()) < 0) {
                                element.setY(y /
                                        fragment.layoutHelper.getScreenSize().getHeight());
                            }
                        }
                    } else if (fragment.selectedId == fragment.binding.moveLeftButton.getId()) {
                        Iterator iterator = fragment.viewModel.selection.getValue().iterator();
                        while (iterator.hasNext()) {
                            WatchFaceElement element = (TextElement) iterator.next();
                            float width = fragment.layoutHelper.getScreenSize().getWidth();
                            // Moves one pixel left in the same way as the upward step. The step is
                            // kept only when the normalized result is not negative.
                            float x = (Math.round(element.getX() * width) - 1.0F) / fragment.layoutHelper.getScreenSize().getWidth();
                            if (Float.compare(x, 0.0F) >= 0) {
                                element.setX(x);
                            }
                        }
                    } else if (fragment.selectedId == fragment.binding.moveRightButton.getId()) {
                        Iterator iterator = fragment.viewModel.selection.getValue().iterator();
                        while (iterator.hasNext()) {
                            WatchFaceElement element = (TextElement) iterator.next();
                            float width = fragment.layoutHelper.getScreenSize().getWidth();
                            // Moves one pixel right. The step is kept only while the pixel value
                            // stays under the screen width.
                            float x = Math.round(element.getX() * width) + 1.0F;
                            if (Float
                                    .compare(x, fragment.layoutHelper.getScreenSize().getWidth()) < 0) {
                                element.setX(x / fragment.layoutHelper.getScreenSize().getWidth());
                            }
                        }
                    }
                    // Labels and items refresh once, after every selected element has moved.
                    fragment.updateSizeLabel();
                    fragment.refreshItems();
                }
                // Reschedules itself while a button is still held and a handler exists. The delay
                // drops by 1 each tick until it reaches 15, and the post waits half of it. A start
                // of 100 gives 49 ms, and the repeats speed up to 15 / 2 = 7 ms.
                if (fragment.selectedId > -1) {
                    Handler handler = fragment.handler;
                    if (handler != null) {
                        int delayMs = fragment.delayMs;
                        if (delayMs > 15) {
                            fragment.delayMs = delayMs - 1;
                        }
                        handler.postDelayed(this, fragment.delayMs / 2);
                    }
                }
                break;
            }
            case 4: {
                WeatherMainFragment fragment = (WeatherMainFragment) this.target;
                if (fragment.locationManager != null &&
                    fragment.locationListener != null &&
                    fragment.isViewActive()) {
                    // Stops updates from the platform location manager, but only while the view is
                    // active.
                    fragment.locationManager
                        .removeUpdates(fragment.locationListener);
                }
                // If no location has arrived yet, asks the fused provider for the last known
                // location. The result is handled by a MultiCallback with action 11.
                if (!fragment.locationReceived &&
                    fragment.getContext() != null) {
                    LocationServices
                        .getFusedLocationProviderClient(AppContext.instance.context).getLastLocation()
                        .addOnCompleteListener(new MultiCallback(this, 11));
                }
                break;
            }
            case 5: {
                // The container is reached through two wrappers: the TaskRunnable's target is a
                // RandomPositionTask, whose layout is the container.
                MraidContainer container = (MraidContainer) ((RandomPositionTask) ((TaskRunnable) this.target).target).layout;
                String url = container.url;
                // Loads only when no load is in progress and a URL is set. A null or empty URL is
                // ignored.
                if (!container.loading.get() &&
                    !TextUtils.isEmpty(url)) {
                    container
                        .loadUrl(url, new MultiCallback(container, 12));
                }
                break;
            }
            case 6: {
                MraidView mraidView = (MraidView) this.target;
                MraidContainer container = mraidView.container;
                ViewState viewState = container.getMraidViewState();
                // In the resized state, puts the web view back into the container and returns it
                // to the default state. Index -1 appends the view at the end. Failures while
                // removing or re-adding are swallowed, so the state change still happens.
                if (viewState == ViewState.RESIZED) {
                    WebContentView webView = container.holder.webView;
                    try {
                        container.removeAllViews();
                    } catch (Throwable ignored) {
                    }
                    try {
                        io.bidmachine.util.prn_2.while_(webView);
                        container.addView(webView, -1);
                    } catch (Throwable ignored) {
                    }
                    container.setViewState(ViewState.DEFAULT);
                } else if (viewState == ViewState.EXPANDED) {
                    ViewGroup expandedContainer = mraidView.expandedContainer;
                    if (expandedContainer != null) {
                        expandedContainer.removeAllViews();
                        app.banner.AppUtils.removeFromParent(expandedContainer);
                    }
                    mraidView.expandedContainer = null;
                    Activity activity = mraidView.getActivity();
                    if (activity != null) {
                        Integer savedOrientation = mraidView.savedOrientation;
                        if (savedOrientation != null) {
                            activity.setRequestedOrientation(savedOrientation);
                            mraidView.savedOrientation = null;
                        }
                    }
                    container.collapse();
                } else if (container.canHide()) {
                    container.setViewState(ViewState.HIDDEN);
                    MraidListener listener = mraidView.listener;
                    if (listener != null) {
                        listener.onClose();
                    }
                }
                break;
            }
            case 7: {
                // Looks up a response for the request parameters on the object returned by
                // nul.throws_(). On a miss, the request reports an unknown error and is then
                // cancelled.
                io.bidmachine.nul responseCache = io.bidmachine.nul.throws_();
                AdRequest adRequest = (AdRequest) this.target;
                io.bidmachine.lpt3 adResponse = responseCache.finally_(adRequest.adRequestParameters);
                if (adResponse != null) {
                    adRequest.processApiRequestSuccess(adResponse);
                } else {
                    adRequest.processApiRequestFail(AdError2.UNKNOWN_ERROR, false);
                    adRequest.cancel();
                }
                break;
            }
            case 8:
                try {
                    // Destroys the listener held in break_ and reports any failure. The field is
                    // cleared even when destroying fails.
                    PricingListener listener = ((io.bidmachine.lpt3) this.target).break_;
                    if (listener != null) {
                        listener.onDestroy();
                    }
                } catch (Throwable error) {
                    HttpFacade.reportError(error);
                }
                ((io.bidmachine.lpt3) this.target).break_ = null;

                break;
            case 9: {
                // Returns quietly if the task was collected. Otherwise the start of initial
                // loading is tracked on this thread before x0_2 is handed to a background thread.
                y0_2 loadTask = (y0_2) ((WeakReference) this.target).get();
                if (loadTask != null) {
                    loadTask.extends_.eventStart(TrackEventType.InitLoading, null);

                    AppUtils.runOnBackgroundThread(new x0_2(loadTask));
                }

                break;
            }
            case 10:
                ((io.bidmachine.nativead.com9_2) this.target).private__2();

                break;
            case 11:
                // Clears flag 128, which is FLAG_KEEP_SCREEN_ON, so the screen may turn off again.
                // Errors such as a missing window are reported rather than thrown.
                try {
                    ((VideoPlayerActivity) this.target).getWindow().clearFlags(128);
                } catch (Exception error) {
                    HttpFacade.reportError(error);
                }

                break;
            case 12: {
                SentryOptions options = (SentryOptions) this.target;
                // The work needs both a cache directory and session tracking. Each missing
                // condition is logged at its own level and the step is skipped.
                String cacheDirPath = options.getCacheDirPath();
                if (cacheDirPath == null) {
                    options.getLogger().package__2(SentryLevel.INFO, "Cache dir is not set, not moving the previous session.");
                } else if (!options.isEnableAutoSessionTracking()) {
                    options.getLogger().package__2(SentryLevel.DEBUG, "Session tracking is disabled, bailing from previous session mover.");
                } else {
                    io.sentry.cache.com5_2 envelopeDiskCache = options.getEnvelopeDiskCache();
                    // Only a disk cache of type com4_2 is handled. It receives session.json and
                    // previous_session.json in the cache directory, and then its field f is
                    // counted down, which releases anything waiting on it. That countdown happens
                    // in this branch only.
                    if (envelopeDiskCache instanceof io.sentry.cache.com4_2) {
                        int cacheFlag = io.sentry.cache.com4_2.j;
                        File sessionFile = new File(cacheDirPath, "session.json");
                        File previousSessionFile = new File(cacheDirPath, "previous_session.json");
                        io.sentry.cache.com4_2 envelopeCache = (io.sentry.cache.com4_2) envelopeDiskCache;
                        envelopeCache.throw_(sessionFile, previousSessionFile);
                        envelopeCache.f.countDown();
                    }
                }
                break;
            }
            // Actions 13 to 18 each call invoke() on their target and do nothing more.
            case 13:
                ((io.sentry.android.replay.capture.com2_2) this.target).invoke();

                break;
            case 14:
                ((io.sentry.android.replay.capture.com4_2) this.target).invoke();

                break;
            case 15:
                ((io.sentry.android.replay.capture.com6_2) this.target).invoke();

                break;
            case 16:
                ((io.sentry.android.replay.capture.com7) this.target).invoke();

                break;
            case 17:
                ((io.sentry.android.replay.capture.com8_2) this.target).invoke();

                break;
            case 18:
                ((io.sentry.android.replay.capture.com9_2) this.target).invoke();

                break;
            case 19: {
                io.sentry.logger.com2_2 batchProcessor = (io.sentry.logger.com2_2) this.target;
                // Calls extends_() at least once, and again while 100 or more items remain queued,
                // so a large backlog drains in several passes.
                do {
                    batchProcessor.extends_();
                } while (batchProcessor.extends_.size() >= 100);
                // While holding the token, sends any remainder through finally_(false). The token
                // is closed on both paths. If closing fails during an error, that failure is
                // attached as suppressed, so the first error is the one rethrown.
                io.sentry.aux_2 lockToken = io.sentry.logger.com2_2.while_.throws_();
                try {
                    if (!batchProcessor.extends_.isEmpty()) {
                        batchProcessor.finally_(false);
                    }
                } catch (Throwable error) {
                    try {
                        lockToken.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                lockToken.close();

                break;
            }
            case 20: {
                // Ticks every 50 ms while the progress indicator exists. Time advances only while
                // the view is shown, so hidden time does not count.
                CountdownView countdownView = (CountdownView) this.target;
                CountdownState state = countdownView.state;
                if (countdownView.progressIndicator != null) {
                    long elapsed = state.elapsedMillis;

                    if (countdownView.isShown()) {
                        elapsed = 50L + elapsed;

                        state.elapsedMillis = elapsed;

                        ProgressIndicator progressIndicator = countdownView.progressIndicator;
                        long duration = state.durationMillis;
                        // Reports the percentage and the remaining whole seconds, rounded up. With
                        // a duration of 5000 and 1200 elapsed, progress is 24 and ceil(3.8) gives
                        // 4 seconds left.
                        progressIndicator.updateProgress(
                                (int) (100L * elapsed / duration),
                                (int) Math.ceil((duration - elapsed) / 1000.0)
                        );
                    }

                    // At or past the duration, the view finishes. The listener is notified only
                    // when autoFinishDelay is positive. Before that, the action reposts itself. If
                    // the indicator is null, the loop stops without finishing.
                    if (elapsed >= state.durationMillis) {
                        countdownView.finish();

                        if (state.autoFinishDelay > 0.0F) {
                            CountdownListener listener = countdownView.listener;
                            if (listener != null) {
                                listener.onFinished();
                            }
                        }
                    } else {
                        countdownView.postDelayed(this, 50L);
                    }
                }

                break;
            }
            case 21: {
                WorkoutDetailsFragment fragment = (WorkoutDetailsFragment) this.target;
                fragment.binding.scrollView.scrollTo(fragment.binding.scrollView.getChildAt(0).getWidth() / 2 - (fragment.binding.scrollView.getWidth() / 2), 0);

                break;
            }
            case 22: {
                BannerController bannerController = (BannerController) this.target;
                // Clears the cancelled flag first. Then, only when both a view and a style are
                // present, the view fades out over 400 ms with showRunnable as the animation
                // listener.
                bannerController.cancelled = false;
                View view = bannerController.view;
                if (view != null && bannerController.currentStyle != null) {
                    view
                            .animate()
                            .alpha(0.0F)
                            .setDuration(400L)
                            .setListener(bannerController.showRunnable)
                            .withLayer();
                }

                break;
            }
            case 23: {
                SpinnerTimer timer = (SpinnerTimer) this.target;
                MraidController controller = (MraidController) timer.controller;
                // Advances 16 ms per tick while the view is shown, capped at the duration so
                // progress never passes 100. With a duration of 10000 and 2500 elapsed, the
                // callback gets 25%, 2 and 10.
                long elapsed = timer.elapsed;
                View view = (MraidView) timer.view;
                if (view.isShown()) {
                    elapsed = Math.min(timer.duration, elapsed + 16L);
                    timer.elapsed = elapsed;
                    long duration = timer.duration;
                    float percent = elapsed * 100.0F / duration;
                    int totalSeconds = (int) (duration / 1000L);
                    int elapsedSeconds = (int) (elapsed / 1000L);
                    ProgressCallback callback = controller.mraidView.bannerController;
                    if (callback != null) {
                       callback.onProgress(percent, elapsedSeconds, totalSeconds);
                    }
                }
                // When time is up, the banner is removed. Auto close is scheduled only if the
                // container is not closed, auto close is enabled and its delay is positive. Until
                // then, the action reposts itself on the view.
                if (elapsed >= timer.duration) {
                    MraidView mraidView = controller.mraidView;
                    BannerController bannerController = mraidView.bannerController;
                    if (bannerController != null) {
                       bannerController.remove();
                    }
                    if (!mraidView.container.closed.get() && mraidView.autoCloseEnabled && mraidView.autoCloseDelay > 0.0F) {
                       mraidView.scheduleAutoClose();
                    }
                } else {
                    view.postDelayed(this, 16L);
                }

                break;
            }
            case 24: {
                BannerAnimator animator = (BannerAnimator) this.target;
                // Stops the animation before clearing the running flag.
                animator.stopAnimation();
                animator.running = false;

                break;
            }
            case 25:
                ((s0) ((CallbackHolder) this.target).adapter).extends_();

                break;
            case 26:
                ((CacheKeyOwner) this.target).cache.evict();

                break;
            case 27: {
                // Binds under the connection's lock, so bind attempts for this connection run one
                // at a time. Flag 1 is Context.BIND_AUTO_CREATE, which creates the service if
                // needed. Without a context, nothing happens.
                Object lock = ((IgniteServiceConnection) this.target).getLock();
                synchronized (lock) {
                    Intent intent = new Intent();
                    intent.setClassName(((IgniteServiceConnection) this.target).getPackageName(), "com.digitalturbine.ignite.cl.IgniteRemoteService");
                    IgniteServiceConnection connection = (IgniteServiceConnection) this.target;
                    Context context = connection.getContext();
                    if (context != null) {
                       try {
                          context.bindService(intent, connection, 1);
                       }
                       catch (Throwable error) {
                          Object[] args = {error};
                          k_2 logger = Logger2.instance.logger;
                          if (logger != null) {
                             logger.e("Failed to bind IgniteRemoteService", args);
                          }

                          // Every bind failure is logged when a logger exists. An error event is
                          // also sent unless the message mentions too many bind requests; a null
                          // message still sends the event.
                          if (error.getMessage() == null || !error.getMessage().contains("Too many bind requests")) {
                             com.digitalturbine.ignite.authenticator.events.Com1_2.default_(
                                     com.digitalturbine.ignite.authenticator.events.com3_2.ONE_DT_GENERAL_ERROR,
                                     ErrorEvents.wrap(error,
                                             com.digitalturbine.ignite.authenticator.events.com2_2.IGNITE_SERVICE_UNAVAILABLE));
                          }
                       }
                    }
                }

                break;
            }
            case 28: {
                BloodOxygenDetailsFragment fragment = (BloodOxygenDetailsFragment) this.target;
                // The same centring as action 0, applied to the blood oxygen chart.
                fragment.binding.scrollView.scrollTo(fragment.binding.scrollView.getChildAt(0).getWidth() / 2 - (fragment.binding.scrollView.getWidth() / 2), 0);

                break;
            }
            default: {
                // Every other action number lands here. In this binding the scroll view field is
                // named scroll.
                BloodPressureDetailsFragment fragment = (BloodPressureDetailsFragment) this.target;
                fragment.binding.scroll.scrollTo(fragment.binding.scroll.getChildAt(0).getWidth() / 2 - (fragment.binding.scroll.getWidth() / 2), 0);
            }
        }
    }

    /**
     * The Runnable entry point. Reposting this instance runs the same action again.
     */
    @Override
    public void run() {
        this.onExecute();
    }
}
