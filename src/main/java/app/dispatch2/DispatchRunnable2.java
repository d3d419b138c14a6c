/*
 * A single Runnable that carries one of many unrelated deferred jobs: the constructor stores a
 * selector and one untyped target, and run casts the target to the type that selector expects and
 * does that job. The jobs include UI updates (restoring action-mode controls, replaying list
 * animations, expanding app bars, a header reveal animation), background loads that post results
 * to view models, ad and receiver cleanup, media message delivery, and pruning of old files. Each
 * instance does one job. A selector that does not match the target's type fails with
 * ClassCastException when run, not when built.
 */
package app.dispatch2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.Property;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.applovin.mediation.MaxAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.inmobi.media.gi_2;
import com.inmobi.media.li_2;
import com.inmobi.media.ro;
import com.inmobi.media.z2_2;
import com.taurusx.tax.ui.CircularProgressBar;
import com.vungle.ads.BannerAd;

import ad.view.CallbackAdapter;
import app.device.AppContext;
import audio.AudioServices;
import app.config.HttpFacade;
import ads.admob.AdCallbackTask;
import easing.EasingInterpolator;
import errors.ErrorHelper;
import holder.PairHolder;
import layout.MainLayoutBinding;
import mediautil.HandlerWrapper;
import mediautil.Platform;
import mediautil.Util2;
import app.weather.MapClipListener;
import app.weather.WeatherForecastFragment;
import app.weather.WeatherViewModel;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.model.WatchFaceModel;
import hu.selronia.tibowa.ui.FragmentHost;
import hu.selronia.tibowa.ui.watch_face.BottomSheetWatchFaceColorDialogFragment;
import hu.selronia.tibowa.ui.watch_face.BottomSheetWatchFaceSettingDialogFragment;
import hu.selronia.tibowa.ui.watch_face.FragmentHolder;
import hu.selronia.tibowa.ui.watch_face.WatchFaceColorAdapter;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditAdapter;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditMainFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditNewFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditViewModel;
import hu.selronia.tibowa.ui.watch_face.WatchFaceMainFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFacePreview;
import hu.selronia.tibowa.ui.watch_face.WatchFaceViewModel;
import hu.selronia.haylou.hello.ui.weather.WeatherMainFragment;
import hu.selronia.tibowa.uimanager.AdAppLovin;
import hu.selronia.tibowa.uimanager.Timestamped;
import hu.selronia.tibowa.uimanager.TransitionUtils;
import hu.selronia.tibowa.uimanager.WatchFaceManager;

import io.appmetrica.analytics.impl.m2_2;
import io.appmetrica.analytics.impl.s1_2;
import io.appmetrica.analytics.impl.w0_2;
import io.bidmachine.media3.exoplayer.ExoPlaybackException;
import io.sentry.q4;
import io.sentry.w3;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DispatchRunnable2 implements Runnable {
    public final int kind;

    public final Object target;

    /**
     * This constructor fixes the selector at 25 so that run delivers the given message; the first
     * argument is never stored.
     */
    public DispatchRunnable2(io.bidmachine.media3.exoplayer.lpt8_2 internal, io.bidmachine.media3.exoplayer.k_2 message) {
        this.kind = 25;
        this.target = message;
    }

    /**
     * General constructor, which takes the target first and the selector second; the two must
     * agree, or the cast in run throws.
     */
    public DispatchRunnable2(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public final void run() {
        // Shared counter: case 5 uses it to walk the menu items and the default case uses it to
        // count its 40 rounds, and both can start at zero because each run takes only one case.
        int i = 0;
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            // Selectors 0 to 4 only hand the target to a static method of its own class.
            case 0:
                gi_2.a((gi_2) obj);
                return;
            case 1:
                li_2.a((li_2) obj);
                return;
            case 2:
                ro.a((ro) obj);
                return;
            case 3:
                z2_2.a((z2_2) obj);
                return;
            case 4:
                CircularProgressBar.z((CircularProgressBar) obj);
                return;
            case 5:
                // Ends a batch operation in the action mode. It hides the progress bar and cancel
                // button (8 is View.GONE), shows the title, count and select-all controls (0 is
                // View.VISIBLE), makes every menu item visible again, and notifies the navigator
                // only if one exists. Nothing happens when there is no action mode or it has no
                // custom view.
                FragmentHost fragmentHost = (FragmentHost) obj;
                if (!(fragmentHost.getActionMode() == null || fragmentHost.getActionMode().getCustomView() == null)) {
                    ((LinearProgressIndicator) fragmentHost.getActionMode().getCustomView().findViewById(R.id.progressBar)).setVisibility(8);
                    ((ImageView) fragmentHost.getActionMode().getCustomView().findViewById(R.id.batchCancel)).setVisibility(8);
                    fragmentHost.getActionMode().getCustomView().findViewById(R.id.batchTitle).setVisibility(0);
                    fragmentHost.getActionMode().getCustomView().findViewById(R.id.batchCount).setVisibility(0);
                    fragmentHost.getActionMode().getCustomView().findViewById(R.id.batchSelectAll).setVisibility(0);
                    while (i < fragmentHost.getActionMode().getMenu().size()) {
                        fragmentHost.getActionMode().getMenu().getItem(i).setVisible(true);
                        i = i + 1;
                    }
                    if (fragmentHost.getNavigator() != null) {
                        fragmentHost.getNavigator().onSelectionChanged();
                        return;
                    }
                    return;
                }
                return;
            case 6:
                // The adapter holds its dialog fragment only weakly. The layout animation is
                // replayed only while the fragment is still reachable and its binding is set, so a
                // dialog that has already been closed is skipped without error.
                WatchFaceColorAdapter watchFaceColorAdapter = (WatchFaceColorAdapter) obj;
                Reference weakReference = watchFaceColorAdapter.fragmentRef;
                if (weakReference != null && weakReference.get() != null && ((BottomSheetWatchFaceColorDialogFragment) watchFaceColorAdapter.fragmentRef.get()).binding != null) {
                    ((BottomSheetWatchFaceColorDialogFragment) watchFaceColorAdapter.fragmentRef.get()).binding.recyclerView.scheduleLayoutAnimation();
                    return;
                }
                return;
            case 7:
                BottomSheetWatchFaceSettingDialogFragment.updateLayout((BottomSheetWatchFaceSettingDialogFragment) obj);
                return;
            case 8:
                // Expands the refresh layout without animation (second argument false), then makes
                // the label measure and draw again after the size change.
                WatchFaceEditMainFragment watchFaceEditMainFragment = (WatchFaceEditMainFragment) ((FragmentHolder) obj).fragment;
                watchFaceEditMainFragment.binding.refreshLayout.setExpanded(true, false);
                watchFaceEditMainFragment.binding.labelText.requestLayout();
                watchFaceEditMainFragment.binding.labelText.invalidate();
                return;
            case 9:
                // The preview is refreshed only when the fragment is still reachable, has a
                // binding and reports canUpdate; if any of these checks fails, the request is
                // dropped.
                WatchFaceEditAdapter watchFaceEditAdapter = (WatchFaceEditAdapter) obj;
                Reference weakReference2 = watchFaceEditAdapter.fragmentRef;
                if (weakReference2 != null && weakReference2.get() != null) {
                    WatchFaceEditNewFragment watchFaceEditNewFragment = (WatchFaceEditNewFragment) watchFaceEditAdapter.fragmentRef.get();
                    if (watchFaceEditNewFragment != null && watchFaceEditNewFragment.binding != null && watchFaceEditNewFragment.canUpdate()) {
                        watchFaceEditNewFragment.updatePreview(watchFaceEditNewFragment.binding.preview);
                    }
                }
                return;
            case 10:
                // Builds the list of bundled faces. Each entry under the asset folder watch_face
                // is read as a model, rendered to a dial drawable and paired with its path,
                // watch_face plus File.separator plus the entry name. An IOException is logged and
                // ends the loop, but the entries collected so far are still posted, so observers
                // receive a partial or empty list rather than nothing.
                WatchFaceViewModel watchFaceViewModel = (WatchFaceViewModel) obj;
                ArrayList arrayList = new ArrayList();
                try {
                    Size size = WatchFaceManager.largeSize;
                    String[] list = AppContext.instance.getAssets().list("watch_face");
                    int length = list.length;
                    int i5 = 0;
                    while (i5 < length) {
                        String str = list[i5];
                        String str2 = "watch_face" + File.separator + str;
                        WatchFaceModel readWatchFaceModelAsset = WatchFaceManager.readWatchFaceModelAsset(str2);
                        Application application = watchFaceViewModel.application;
                        Drawable drawable = WatchFaceManager.createDialDrawable(application, readWatchFaceModelAsset);
                        arrayList.add(new AbstractMap.SimpleEntry(str2, new WatchFacePreview(readWatchFaceModelAsset, drawable)));
                        i5++;
                    }
                } catch (IOException e) {
                    AppContext.instance.logError("WatchFaceEditNewViewModel.refreshWatchFaces()", e);
                }
                // postValue lets this run off the main thread; LiveData then delivers the list to
                // observers on the main thread.
                watchFaceViewModel.state.postValue(arrayList);
                return;
            // Unlike case 8, the app bar here expands with animation (second argument true).
            case 11:
                ((AppBarLayout) ((WatchFaceMainFragment) ((FragmentHolder) obj).fragment).binding.default_).setExpanded(true, true);
                return;
            case 12:
                // Loads the face and posts it to the model. Any exception is logged under the
                // view-creation tag and nothing is posted, so the model keeps its previous value.
                WatchFaceEditViewModel watchFaceEditViewModel = (WatchFaceEditViewModel) obj;
                try {
                    watchFaceEditViewModel.model.postValue(watchFaceEditViewModel.loadWatchFace());
                    return;
                } catch (Exception e2) {
                    AppContext.instance.logError("WacthFaceEditViewModel.onViewCreated()", e2);
                    return;
                }
            case 13:
                // Releases a pooled native ad by checking its concrete type in turn. Either of the
                // two native ad classes is destroyed directly and a MaxAd goes through the app's
                // helper; any other payload, including null, is left alone. Exceptions from the
                // destroy calls are logged and never escape run.
                Timestamped timestamped = (Timestamped) obj;
                try {
                    Object obj2 = timestamped.payload;
                    if (obj2 instanceof NativeAd) {
                        ((NativeAd) obj2).destroy();
                    } else if (obj2 instanceof com.appodeal.ads.NativeAd) {
                        ((com.appodeal.ads.NativeAd) obj2).destroy();
                    } else if (obj2 instanceof MaxAd) {
                        AdAppLovin.destroyAd((MaxAd) obj2);
                    }
                    return;
                } catch (Exception e3) {
                    Log.e("TiBoWa", "AdNativePool.destroyAd() ", e3);
                    return;
                }
            case 14:
                // Reveals the header icon. The animator set is built only the first time and
                // cached on the fragment, and later runs just restart it. Nothing happens once the
                // binding is gone.
                WeatherForecastFragment weatherForecastFragment = (WeatherForecastFragment) obj;
                if (weatherForecastFragment.binding != null) {
                    weatherForecastFragment.binding.headerIcon.setVisibility(0);
                    if (weatherForecastFragment.refreshAnimator == null) {
                        // The clip width grows from 0 to the icon width while the icon slides from
                        // translationX equal to its width back to 0 and scales from 0 to 1. For
                        // example, a 96 px icon starts clipped to zero width and shifted 96 px to
                        // the right.
                        int[] clipValues = new int[2];
                        clipValues[0] = 0;
                        // The width is read only when the set is first built, so later starts
                        // reuse these values even if the icon has been resized since.
                        int width = weatherForecastFragment.binding.headerIcon.getWidth();
                        // The starting clip rect has zero width, so the icon, which was just made
                        // visible, shows nothing until the clip animation widens it.
                        weatherForecastFragment.binding.headerIcon.setClipBounds(new Rect(0, 0, 0, weatherForecastFragment.binding.headerIcon.getHeight()));
                        AppCompatImageView view = weatherForecastFragment.binding.headerIcon;
                        Property<View, Float> property = View.TRANSLATION_X;
                        clipValues[1] = width;
                        ObjectAnimator decodeMode = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(property, (float) width, 0.0f), PropertyValuesHolder.ofFloat(View.SCALE_X, 0.0f, 1.0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.0f, 1.0f));
                        ValueAnimator ofInt = new ValueAnimator();
                        ofInt.setIntValues(clipValues);
                        ofInt.addUpdateListener(new MapClipListener(weatherForecastFragment));
                        TransitionUtils.resetAnimatorDurationScale(decodeMode, ofInt);
                        weatherForecastFragment.refreshAnimator = new AnimatorSet();
                        weatherForecastFragment.refreshAnimator.playTogether(decodeMode, ofInt);
                        // setDuration on an AnimatorSet applies to every child, so the slide, the
                        // scale and the clip all run for one second under the same interpolator.
                        weatherForecastFragment.refreshAnimator.setDuration(1000L);
                        weatherForecastFragment.refreshAnimator.setInterpolator(new EasingInterpolator(1));
                        weatherForecastFragment.refreshAnimator.addListener(new androidx.appcompat.widget.com4_2(weatherForecastFragment, 3));
                    }
                    weatherForecastFragment.refreshAnimator.start();
                    return;
                }
                return;
            case 15:
                // The refresh happens only when the view model is already set; otherwise the
                // request is dropped.
                WeatherMainFragment weatherMainFragment = (WeatherMainFragment) obj;
                if (weatherMainFragment.viewModel != null) {
                    weatherMainFragment.viewModel.refresh();
                    return;
                }
                return;
            case 16:
                // The two database reads run on whatever thread executes this Runnable, and
                // postValue hands the results to observers on the main thread.
                WeatherViewModel weatherViewModel = (WeatherViewModel) obj;
                weatherViewModel.locationSetting.postValue(AppContext.instance.getDatabase().activityDao().getLatestWeather());
                weatherViewModel.locationEnabled.postValue(AppContext.instance.getDatabase().activityDao().getEntriesSince(5));
                return;
            // Selectors 17 to 20 call one method on the target and do nothing else.
            case 17:
                ((io.appmetrica.analytics.impl.e_2) obj).a();
                return;
            case 18:
                m2_2.a((m2_2) obj);
                return;
            case 19:
                ((s1_2) obj).e();
                return;
            case 20:
                ((w0_2) obj).o();
                return;
            case 21:
                // Tears down a banner. The first field is cleared in every case, and if a banner
                // ad is held, its listener is removed before finishAd and then the reference is
                // dropped. If finishAd throws, the reference is kept, because the null assignment
                // comes after it. Any Throwable, errors included, is reported and swallowed.
                io.bidmachine.ads.networks.amazon.com4_2 amazonBanner = (io.bidmachine.ads.networks.amazon.com4_2) obj;
                try {
                    amazonBanner.default_ = null;
                    if (amazonBanner.extends_ != null) {
                        ((BannerAd) amazonBanner.extends_).setAdListener(null);
                        ((BannerAd) amazonBanner.extends_).finishAd();
                        amazonBanner.extends_ = null;
                    }
                } catch (Throwable th) {
                    HttpFacade.reportError(th);
                }
                return;
            case 22:
                // Unregisters the receiver held as the pair's second value from the context held
                // as its first. Context.unregisterReceiver throws IllegalArgumentException for a
                // receiver that is not registered, and that exception is not caught here.
                PairHolder pairHolder = (PairHolder) obj;
                ((Context) pairHolder.first).unregisterReceiver((io.bidmachine.media3.exoplayer.Com1_2) pairHolder.second);
                return;
            case 23:
                // Acts only when the flag reached through the receiver's first field is set;
                // otherwise run returns with no effect.
                io.bidmachine.media3.exoplayer.Com1_2 noisyReceiver = (io.bidmachine.media3.exoplayer.Com1_2) obj;
                if (noisyReceiver.extends_.final_) {
                    noisyReceiver.throws_.final_.c(3, false);
                    return;
                } else {
                    return;
                }
            case 24:
                // Asks the context's AudioManager for a new audio session id and stores it on the
                // binding. It then posts a task that carries the same id to the binding's handler,
                // so the follow-up work with that id runs on the handler's thread.
                io.bidmachine.media3.exoplayer.lpt4 playerSetup = (io.bidmachine.media3.exoplayer.lpt4) obj;
                MainLayoutBinding mainLayoutBinding = playerSetup.try_;
                Context context = playerSetup.super_;
                int sdkInt = Platform.sdkInt;
                Integer sessionId = (Integer) (mainLayoutBinding.audioSessionId = AudioServices.getAudioManager(context).generateAudioSessionId());
                ((HandlerWrapper) mainLayoutBinding.handler).post(new AdCallbackTask(12, mainLayoutBinding, sessionId));
                return;
            case 25:
                io.bidmachine.media3.exoplayer.k_2 message = (io.bidmachine.media3.exoplayer.k_2) obj;
                try {
                    if (false) {
                        throw (ExoPlaybackException) null;
                    }
                    synchronized (message) {
                    }
                    // The finally block makes the completion call with true even if handleMessage
                    // throws. A playback exception is then logged with the thread context and
                    // passed to the rethrow helper.
                    try {
                        message.throws_.handleMessage(message.extends_, message.finally_);
                    } finally {
                        message.throws_(true);
                    }
                    return;
                } catch (ExoPlaybackException e4) {
                    Util2.log("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e4);
                    ErrorHelper.rethrow(e4);
                    return;
                }
            case 26:
                ((CallbackAdapter) obj).prepareTracks();
                return;
            // Turns the timeout into a failure callback whose error result wraps a
            // TimeoutException.
            case 27:
                ((io.bidmachine.util.network.ElapsedTimeHolder) obj).onFailure(true, new io.bidmachine.util.network.ErrorResult2(new TimeoutException("NetworkRequest timeout reached")));
                return;
            case 28:
                // Passes each direct child of the directory that is older than five minutes before
                // the static reference time to the helper (300000 ms is five minutes). With
                // reference time T, a file modified at T minus 400000 is passed and one modified
                // at T minus 200000 is kept. listFiles returns null when the path is not a
                // readable directory, and then nothing happens.
                File[] listFiles = ((File) obj).listFiles();
                if (listFiles != null) {
                    int fileCount = listFiles.length;
                    int index = 0;
                    while (index < fileCount) {
                        File file = listFiles[index];
                        if (file.lastModified() < w3.throw_ - 300000) {
                            io.sentry.util.com3_2.throws_(file);
                        }
                        index++;
                    }
                    return;
                }
                return;
            default:
                // Schedules the stored task with a one-year delay and cancels it at once, 40 times
                // over, so the task body never runs from here. It then purges the executor, which
                // removes the cancelled entries from its queue.
                q4 sentryTimer = (q4) obj;
                try {
                    for (; i < 40; i++) {
                        sentryTimer.final_.schedule(sentryTimer.c, 365, TimeUnit.DAYS).cancel(true);
                    }
                    sentryTimer.final_.purge();
                } catch (RejectedExecutionException ignored) {
                    // the executor has already been shut down
                }
                return;
        }
    }
}
