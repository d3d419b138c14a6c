/*
 * Runs one of many unrelated deferred actions against the single target object given at
 * construction, with taskId choosing the branch. Each branch casts target to the type its work
 * needs, so pairing an id with an object of another type fails with a ClassCastException only when
 * run() is called. Some branches post this same instance again or remove it from a view's queue,
 * so one object can run many times. Ids 0 to 28 have their own branches, and any other id,
 * including the 29 set by the VAST callback constructor, falls to the default branch.
 */
package app.ui.util;

import tasks.TaskRunnable;

import androidx.appcompat.view.menu.MenuBuilder;

import app.drawable.ProgressDrawable;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.session.MediaController;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.t_2;
import androidx.appcompat.widget.d1_2;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.core.view.a0;
import androidx.databinding.lpt6;
import androidx.databinding.lpt9_2;
import androidx.preference.c_2;
import androidx.preference.com4_2;
import androidx.preference.con_2;
import androidx.room.c0_2;

import app.ads.view.MraidController;
import app.ads.view.MraidLoader;
import app.ads.view.MraidProperties;
import app.ads.view.PreDrawListener;
import app.ads.view.RandomPositionTask;
import app.ads.view.VideoHost;
import app.ads.view.VideoProgressView;

import app.config.model.TaskAdapter;

import app.config.RequestHandler;
import app.config.RequestState;

import app.device.AppContext;
import app.device.MiBandSupport;
import app.device.DeviceCapabilities;
import app.device.AppPreferences;

import app.media.ViewModelProviderImpl;

import util.ListUtils;

import app.model.VastSession;

import app.pager.UpdateBatcher;

import app.resource.ResourceReference;

import app.vast.TaggedSession;

import app.common.LanguageChangeListener;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import json.writer.JsonStreamWriter;

import app.spinner.CountdownTask;
import app.spinner.DismissController;
import app.spinner.FadeAnimator;
import app.spinner.LogLevel;
import app.spinner.LogUtil;
import app.spinner.ProgressListener;

import hu.selronia.haylou.hello.AndroidNotificationListenerService;
import hu.selronia.haylou.hello.DeviceIntentService;
import hu.selronia.tibowa.ui.pulse.PulseDetailsFragment;

import io.bidmachine.iab.vast.activity.lpt5;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class GpsRequestContinuation implements Runnable {
    /**
     * Selects the branch of run(); fixed for the life of the object.
     */
    public final int taskId;
    /**
     * The object each branch casts and acts on; its required type depends on taskId.
     */
    public final Object target;

    /**
     * The capabilities argument is not stored; only the preferences are kept, for branch 19.
     */
    public GpsRequestContinuation(AppPreferences target, DeviceCapabilities capabilities) {
        this.taskId = 19;
        this.target = target;
    }

    /**
     * General form: the caller must pair the id with a target of the type that branch casts to.
     */
    public GpsRequestContinuation(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Id 29 has no case of its own, so run() takes the default branch and reports the ad as
     * loaded.
     */
    public GpsRequestContinuation(TaggedSession session, com.appodeal.ads.adapters.iab.vast.unified.VastCallbackHolder target) {
        this.taskId = 29;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                ((InterpolatorHolder) this.target).setInterpolation(0);
                return;
            case 1:
                ((rc.GpsRequestContinuation) this.target).onLoaderReleased();
                return;
            case 2:
                ((ProgressDrawable) this.target).setRunning(true);
                ((ProgressDrawable) this.target).invalidateSelf();
                return;
            case 3:
                // Lowers the calling thread to background priority (10) before running the wrapped
                // task, so the change persists on that thread afterwards.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.target).run();
                return;
            case 4:
                {
                    ViewModelProviderImpl provider = (ViewModelProviderImpl) this.target;
                    // Runs until the thread is interrupted. remove() blocks until a reference is
                    // enqueued, and each one is handed to cleanupReference.
                    while (true) {
                        try {
                            while (true) {
                                provider.cleanupReference(
                                        (ResourceReference) ((ReferenceQueue) provider.referenceQueue).remove());
                            }
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag cleared by remove() so code further up
                            // the thread can still see it, then leaves the loop.
                            Thread.currentThread().interrupt();
                            return;
                        }
                    }
                }
            case 5:
                {
                    PulseDetailsFragment pulseDetailsFragment = (PulseDetailsFragment) target;
                    // Centers the scroll view horizontally: a child 1000 px wide in a 400 px view
                    // scrolls to 500 − 200 = 300.
                    pulseDetailsFragment.binding.scroll.scrollTo(pulseDetailsFragment.binding.scroll.getChildAt(0).getWidth() / 2 - pulseDetailsFragment.binding.scroll.getWidth() / 2, 0);
                    return;
                }
            case 6:
                {
                    VastSession session = (VastSession) this.target;
                    lpt5 skipCheck = session.skipCheck;
                    if (skipCheck != null) {
                        // The check is stopped and then dropped, so a second run finds null and
                        // does nothing.
                        skipCheck.break_();
                        session.skipCheck = null;
                    }
                    return;
                }
            case 7:
                {
                    t_2 delegate = (t_2) this.target;
                    Window.Callback callback = delegate.default_;
                    Menu menu = delegate.break_();
                    MenuBuilder dispatchingMenu;
                    if (menu instanceof MenuBuilder) {
                        dispatchingMenu = (MenuBuilder) menu;
                    } else {
                        dispatchingMenu = null;
                    }
                    if (dispatchingMenu != null) {
                        // Item-change dispatch is paused so clearing and refilling the menu
                        // produces one update instead of one per item.
                        dispatchingMenu.stopDispatchingItemsChanged();
                    }
                    try {
                        menu.clear();
                        // If the callback refuses to create or prepare panel 0, the menu is left
                        // empty rather than half built.
                        if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(0, null, menu)) {
                            menu.clear();
                        }
                    } finally {
                        // In finally so dispatch resumes even when a callback throws.
                        if (dispatchingMenu != null) {
                            dispatchingMenu.startDispatchingItemsChanged();
                        }
                    }
                    return;
                }
            case 8:
                {
                    AndroidComposeView composeView = (AndroidComposeView) this.target;
                    // Drops any other pending post of this runnable, so a burst of schedules
                    // collapses into this one run.
                    composeView.removeCallbacks(this);
                    MotionEvent event = composeView.r0;
                    if (event != null) {
                        // tool type 3 is a mouse
                        boolean mouse = event.getToolType(0) == 3;
                        int actionMasked = event.getActionMasked();
                        // Nothing is replayed after ACTION_UP (1), or for a mouse after
                        // ACTION_HOVER_EXIT (10) as well.
                        if (mouse ? actionMasked != 10 && actionMasked != 1 : actionMasked != 1) {
                            // Replays the stored event as ACTION_MOVE (2), or as ACTION_HOVER_MOVE
                            // (7) when it was a hover move or hover enter (9), using the stored s0
                            // value.
                            composeView.static_(event, actionMasked != 7 && actionMasked != 9 ? 2 : 7, composeView.s0, false);
                        }
                    }
                    return;
                }
            case 9:
                {
                    androidx.core.widget.com5_2 scroller = (androidx.core.widget.com5_2) this.target;
                    d1_2 listView = scroller.c;
                    androidx.core.widget.Com1_2 scrollerState = scroller.final_;
                    // Does nothing unless o is set; clearing o below ends the repeating posts.
                    if (scroller.o) {
                        if (scroller.m) {
                            // Taken once after m is set: stamps the start time, sets the end time
                            // to -1 so the stop test cannot fire yet, and resets import_ to 0.5.
                            scroller.m = false;
                            long uptimeMillis = scrollerState.super_ = AnimationUtils.currentAnimationTimeMillis();
                            scrollerState.while_ = -1L;
                            scrollerState.throw_ = uptimeMillis;
                            scrollerState.import_ = 0.5F;
                        }
                        // Stops when an end time has been recorded and more than package__2 ms
                        // have passed since it, or when super_() reports nothing more to do.
                        if (scrollerState.while_ > 0L
                                && AnimationUtils.currentAnimationTimeMillis() > scrollerState.while_ + scrollerState.package__2
                                || !scroller.super_()) {
                            scroller.o = false;
                        } else {
                            if (scroller.n) {
                                scroller.n = false;
                                long uptimeMillis2 = SystemClock.uptimeMillis();
                                // A one-time ACTION_CANCEL (3) is sent to the list so it drops any
                                // touch gesture in progress before scrolling starts.
                                MotionEvent motionEvent4 = MotionEvent.obtain(uptimeMillis2, uptimeMillis2, 3, 0f, 0f, 0);
                                listView.onTouchEvent(motionEvent4);
                                motionEvent4.recycle();
                            }
                            if (scrollerState.throw_ != 0L) {
                                long uptimeMillis = AnimationUtils.currentAnimationTimeMillis();
                                float f4 = scrollerState.throws_(uptimeMillis);
                                long l10 = uptimeMillis - scrollerState.throw_;
                                scrollerState.throw_ = uptimeMillis;
                                // The factor is 4f − 4f²: with f4 = 0.5 it is 2 − 1 = 1, so 16 ms
                                // elapsed gives a delta of 16 × finally_ pixels.
                                int delta = (int) (l10 * (f4 * 4.0F + -4.0F * f4 * f4) * scrollerState.finally_);
                                scroller.q.scrollListBy(delta);
                                WeakHashMap viewProperties = a0.throws_;
                                // Reposts this same runnable for the next animation frame, which
                                // continues the loop until o is cleared.
                                listView.postOnAnimation(this);
                            } else {
                                // throw_ is zero only when the start stamp above never ran, so
                                // scrolling cannot proceed.
                                TaskAdapter.throwRuntimeMessage("Cannot compute scroll delta before calling start()");
                            }
                        }
                    }
                    return;
                }
            case 10:
                // The flag is cleared under a lock on this runnable, not on the target.
                synchronized (this) {
                    ((lpt6) this.target).b = false;
                }
                // Drains every queued reference without blocking; poll() returns null once the
                // queue is empty.
                while (true) {
                    Reference remove = lpt6.o.poll();
                    if (remove == null) {
                        break;
                    }
                    if (remove instanceof lpt9_2) {
                        ((lpt9_2) remove).throws_();
                    }
                }
                // While the view is detached the work waits: the listener is removed first so
                // adding it again leaves only one registration.
                if (!((lpt6) this.target).d.isAttachedToWindow()) {
                    ((lpt6) this.target).d.removeOnAttachStateChangeListener(lpt6.p);
                    ((lpt6) this.target).d.addOnAttachStateChangeListener(lpt6.p);
                    return;
                }
                ((lpt6) this.target).extends_();
                return;
            case 11:
                ((com4_2) this.target).static_();
                return;
            case 12:
                {
                    ViewGroup container = ((con_2) this.target).c;
                    container.focusableViewAvailable(container);
                    return;
                }
            case 13:
                ((c_2) this.target).finally_();
                return;
            case 14:
                {
                    androidx.viewpager.widget.lpt1 pager = (androidx.viewpager.widget.lpt1) this.target;
                    // Scroll state goes to 0 before populate() so the pager lays out its pages
                    // with the new state already set.
                    pager.setScrollState(0);
                    pager.populate();
                    return;
                }
            case 15:
                ((UpdateBatcher) this.target).isFinishing = false;
                ((UpdateBatcher) this.target).finishUpdate();
                return;
            case 16:
                {
                    // Reaches the loader through the task wrapper, then its target, then that
                    // object's layout field.
                    MraidLoader loader = (MraidLoader) ((RandomPositionTask) ((TaskRunnable) this.target).target).layout;
                    String pendingUrl = loader.pendingUrl;
                    // Loads only when the loader is not finished and a URL is pending; isEmpty
                    // covers both null and "".
                    if (!loader.finished.get() && !TextUtils.isEmpty(pendingUrl)) {
                        loader.load(pendingUrl);
                    }
                    return;
                }
            case 17:
                {
                    MraidLoader loader = (MraidLoader) this.target;
                    // Placement, properties, default and current positions are set before the
                    // script runs, and the ready event fires last, after the script has been
                    // evaluated.
                    loader.controller.setPlacement(loader.placement);
                    MraidProperties properties = loader.properties;
                    if (properties != null) {
                        loader.controller.setProperties(properties);
                    }
                    MraidController controller = loader.controller;
                    controller.setDefaultPosition(controller.defaultState.position);
                    loader.controller.setCurrentPosition(loader.currentPosition);
                    loader.controller.evaluate(loader.script);
                    loader.controller.evaluate("mraid.fireReadyEvent();");
                    return;
                }
            case 18:
                {
                    JsonStreamWriter writer = (JsonStreamWriter) this.target;
                    for (View view : writer.views) {
                        // A view counts as unmeasured only when both sides are non-positive; it
                        // gets a pre-draw listener that holds this runnable.
                        if (view.getHeight() <= 0 && view.getWidth() <= 0) {
                            view.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(view, 0, this));
                        } else if (--writer.pendingCount == 0) {
                            c0_2 callback = (c0_2) writer.callback;
                            if (callback != null) {
                                callback.run();
                                writer.callback = null;
                            }
                        }
                    }
                    return;
                }
            case 19:
                {
                    // Looks up a media session for the stored preferences; if found, play goes
                    // through its transport controls, or through a media key sent to it when it
                    // has none.
                    DeviceIntentService.MusicState result2 = DeviceIntentService.findMediaSession(AppContext.context, (AppPreferences) this.target);
                    if (result2.isValid()) {
                        MediaController.TransportControls transportControls = result2.transportControls;
                        if (transportControls != null) {
                            transportControls.play();
                        } else {
                            DeviceIntentService.sendMediaKey(AppContext.context, result2, KeyEvent.KEYCODE_MEDIA_PLAY);
                        }
                    } else {
                        // Without a valid session, a play key press is broadcast through
                        // AudioManager as a down event (action 0) stamped 1 ms earlier, then an up
                        // event (action 1).
                        AudioManager localAudioManager = (AudioManager) AppContext.context.getSystemService(Context.AUDIO_SERVICE);
                        long eventTime = SystemClock.uptimeMillis();
                        KeyEvent localKeyEvent3 = new KeyEvent(eventTime - 1L, eventTime - 1L, 0, KeyEvent.KEYCODE_MEDIA_PLAY, 0);
                        localAudioManager.dispatchMediaKeyEvent(localKeyEvent3);
                        KeyEvent localKeyEvent6 = new KeyEvent(eventTime, eventTime, 1, KeyEvent.KEYCODE_MEDIA_PLAY, 0);
                        localAudioManager.dispatchMediaKeyEvent(localKeyEvent6);
                    }
                    // Called after either path.
                    DeviceIntentService.release();
                    return;
                }
            case 20:
                {
                    // Resets the touch tracking state before starting the service, so later
                    // touches start from an empty list and a zero timestamp.
                    MiBandSupport.delayHandler = null;
                    MiBandSupport.pendingTouchTask = null;
                    MiBandSupport.touchTimestamps.clear();
                    MiBandSupport.lastTouchTime = 0L;
                    Intent serviceIntent = new Intent(AppContext.context, DeviceIntentService.class);
                    // The action string is the element ListUtils.getFromEnd picks with 1 from the
                    // target list.
                    serviceIntent.setAction((String) ListUtils.getFromEnd(1, (ArrayList) this.target));
                    DeviceIntentService.startWork(AppContext.context, serviceIntent);
                    return;
                }
            case 21:
                {
                    RequestHandler handler = (RequestHandler) this.target;
                    // Called before the callback checks, so it runs even when no callback is set
                    // or the request was canceled.
                    RequestHandler._access$100(handler);
                    if (handler.callback != null && !handler.isCanceled()) {
                        // Any state other than Success, not just an explicit failure, is reported
                        // through onFailure.
                        if (handler.currentState == RequestState.Success) {
                            handler.callback.onSuccess(handler.requestResult);
                        } else {
                            handler.callback.onFailure(handler.errorResult);
                        }
                    }
                    return;
                }
            case 22:
                {
                    com.bumptech.glide.lpt5 manager = (com.bumptech.glide.lpt5) this.target;
                    manager.c.break_(manager);
                    return;
                }
            case 23:
                {
                    final MediaView mediaView = (MediaView) this.target;
                    // Throws away the old views and component API, creates a new media view API
                    // from the constructor context, then attaches and initializes it, in that
                    // order.
                    mediaView.removeAllViews();
                    mediaView.mAdComponentViewApi = null;
                    mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(
                            mediaView.mConstructorParams.getContext()).createMediaViewApi();
                    mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                    mediaView.mMediaViewApi.initialize(mediaView.mConstructorParams, mediaView);
                    return;
                }
            case 24:
                {
                    String urlString = (String) this.target;
                    HttpURLConnection conn = null;
                    try {
                        LogUtil.log("Connection to URL: %s", urlString);
                        URL url = new URL(urlString);
                        // This setting is static, so it applies to every HttpURLConnection created
                        // in the process, not just this one.
                        HttpURLConnection.setFollowRedirects(true);
                        conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                        // Only the connect timeout is set; reading the status line has no read
                        // timeout of its own here.
                        conn.setConnectTimeout(5000);
                        conn.setRequestProperty("Connection", "close");
                        conn.setRequestMethod("GET");
                        // Only the status code is read; the response body is never consumed.
                        int value = conn.getResponseCode();
                        LogUtil.log(
                                "Response code: %d, for URL: %s",
                                new Object[]{Integer.valueOf(value), urlString});
                    } catch (Exception ex) {
                        // Any failure, including a malformed URL, is logged under the "Utils" tag
                        // rather than thrown.
                        LogUtil.logger.log(LogLevel.error, "Utils", "%s: %s: %s",
                                new Object[]{urlString, ex.getMessage(), ex.toString()});
                    } finally {
                        if (conn != null) {
                            try {
                                // Disconnect errors are swallowed so cleanup never replaces the
                                // outcome already logged.
                                conn.disconnect();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    return;
                }
            case 25:
                {
                    FadeAnimator animator = (FadeAnimator) this.target;
                    // The pending flag is cleared even when there is nothing to fade.
                    animator.fadePending = false;
                    View fadeView = animator.fadeView;
                    if (fadeView != null && animator.content != null) {
                        // Fades to fully transparent over 400 ms on a hardware layer; the stored
                        // listener receives the animation's callbacks.
                        fadeView.animate().alpha(0.0F).setDuration(400L).setListener(animator.fadeListener).withLayer();
                    }
                    return;
                }
            case 26:
                {
                    CountdownTask runnable = (CountdownTask) this.target;
                    VideoHost videoHost = (VideoHost) runnable.videoHost;
                    // Progress advances 16 ms per tick, roughly one frame, and only while the
                    // progress view is shown.
                    long elapsed = runnable.elapsedMs;
                    View progressView = (VideoProgressView) runnable.progressView;
                    if (progressView.isShown()) {
                        // Capped at the duration: with 5000 ms total, 4990 becomes 5000, not 5006.
                        elapsed = Math.min(runnable.durationMs, elapsed + 16L);
                        runnable.elapsedMs = elapsed;
                        long duration = runnable.durationMs;
                        // E.g. elapsed 2506 of 5000 gives 50.12 percent, 2 elapsed seconds and 5
                        // total, whole seconds being truncated.
                        float f5 = elapsed * 100.0F / duration;
                        int durationSeconds = (int) (duration / 1000L);
                        int elapsedSeconds = (int) (elapsed / 1000L);
                        ProgressListener listener = videoHost.view.listener;
                        if (listener != null) {
                            listener.onProgress(f5, elapsedSeconds, durationSeconds);
                        }
                    }
                    // Checked even when the view is hidden, so a hidden view keeps reposting
                    // without advancing.
                    if (elapsed >= runnable.durationMs) {
                        VideoProgressView videoView = videoHost.view;
                        FadeAnimator fadeAnimator = videoView.listener;
                        if (fadeAnimator != null) {
                            fadeAnimator.finish();
                        }
                        // Playback restarts only if the state is not finished, autoplay is on and
                        // the volume is above zero.
                        if (!videoView.state.finished.get() && videoView.autoPlay && videoView.volume > 0.0F) {
                            videoView.startPlayback();
                        }
                    } else {
                        // Reposts this same instance, which continues the tick loop.
                        progressView.postDelayed(this, 16L);
                    }
                    return;
                }
            case 27:
                {
                    DismissController controller = (DismissController) this.target;
                    controller.finish();
                    // Cleared after finish() returns.
                    controller.active = false;
                    return;
                }
            case 28:
                try {
                    AndroidNotificationListenerService.connect(AppContext.context.getApplicationContext());
                    Intent launchIntent = AppContext.context.getPackageManager().getLaunchIntentForPackage(AppContext.context.getPackageName());
                    // CLEAR_TASK with NEW_TASK replaces the app's existing task, restarting it
                    // from its launch activity.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ((LanguageChangeListener) this.target).fragment.startActivity(launchIntent);
                    break;
                } catch (Exception ex) {
                    // Failures, including a null launch intent, are logged under
                    // "pref_screen_language" instead of propagating.
                    AppContext.instance.logError("pref_screen_language", ex);
                }
                break;
            default:
                ((com.appodeal.ads.adapters.iab.vast.unified.VastCallbackHolder) this.target).callback.onAdLoaded();
                return;
        }
    }
}
