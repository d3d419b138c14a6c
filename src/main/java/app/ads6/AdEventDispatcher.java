/*
 * Holds one target object and a kind number, and implements four listener interfaces by casting
 * that target to whatever type each callback needs. The constructors choose the target: a
 * TaskExecutor over a Handler, a cached thread pool, an EventRegistry, a MapHolder or
 * AudioPlayerHost picked by kind, or any object the caller supplies. Each callback works only when
 * the target has the type it casts to; otherwise it throws ClassCastException.
 */
package app.ads6;

import tasks.TaskRunnable;

import audio.AudioPlayerHost;

import common.TaskExecutor;

import android.content.res.Resources;
import android.os.Handler;

import androidx.room.c0_2;

import ads.banner.RewardedAdHolder;
import ads.rewarded.RewardCallback;

import app.data.MapHolder;
import app.ui.settings2.SyncSettingsFragment;

import app.util3.NamedThreadFactory;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.slider.LabelFormatter;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.main.BottomSheetBatterySettingDialogFragment;
import hu.selronia.tibowa.uimanager.ScheduleUtils;

import network.NetworkRequest;
import network.NetworkResponse;
import network.ResponseDeliverer;

import progress.ProgressCallback;

import events.EventRegistry;

import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AdEventDispatcher implements ResponseDeliverer, ProgressCallback, OnUserEarnedRewardListener, LabelFormatter {

    public final int kind;
    public final Object target;

    public AdEventDispatcher(Handler handler) {
        this.kind = 1;
        this.target = new TaskExecutor(3, handler);
    }

    public AdEventDispatcher(NamedThreadFactory gamThreadFactory) {
        this.kind = 3;
        SynchronousQueue synchronousQueue = new SynchronousQueue();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // With no core threads and a SynchronousQueue, each task goes straight to an idle thread
        // or to a new one, with no upper bound, and a thread that stays idle for 60 seconds exits.
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, timeUnit, synchronousQueue, gamThreadFactory);
    }

    public AdEventDispatcher(EventRegistry eventRegistry) {
        this.kind = 9;
        // getClass throws NullPointerException for a null registry here, at construction, rather
        // than at some later use.
        eventRegistry.getClass();
        this.target = eventRegistry;
    }

    public AdEventDispatcher(int i) {
        this.kind = i;
        // Only kind 10 gets a MapHolder, which dispatchReward needs; every other number gets an
        // AudioPlayerHost, which updateProgress needs.
        switch (i) {
            case 10:
                this.target = new MapHolder();
                return;
            default:
                this.target = new AudioPlayerHost(1);
                return;
        }
    }

    public AdEventDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // network.ResponseDeliverer
    public void deliverResponse(NetworkRequest request, NetworkResponse response, TaskRunnable runnable) {
        // The request is marked on the calling thread, before the response task is handed to the
        // Executor held in target.
        request.markDelivered();
        request.addMarker("post-response");
        ((Executor) target).execute(new c0_2(request, response, runnable, 11));
    }

    public void dispatchReward(RewardCallback callback) {
        callback.getClass();
        androidx.compose.ui.lpt7_2.for_(((MapHolder) target).lookup(callback));
    }

    @Override // com.google.android.material.slider.LabelFormatter
    public String getFormattedValue(float f) {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 7:
                Resources resources = ((BottomSheetBatterySettingDialogFragment) obj).getResources();
                // The slider value is truncated, so 2.7 becomes 2 and picks the plural form for 2
                // hours.
                int i2 = (int) f;
                return resources.getQuantityString(R.plurals.plural_time_hour, i2, Integer.valueOf(i2));
            default:
                return ScheduleUtils.formatDuration(((SyncSettingsFragment) obj).getContext(), (long) f);
        }
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public void onUserEarnedReward(RewardItem rewardItem) {
        ((RewardedAdHolder) target).handler.onUserEarnedReward();
    }

    @Override // progress.ProgressCallback
    public void updateProgress(int i, boolean z) {
        AudioPlayerHost audioPlayerHost = ((AudioPlayerHost) target);
        // When the flag is false the player is left untouched apart from the null check.
        if (z) {
            audioPlayerHost.setProgress(i);
        } else {
            audioPlayerHost.getClass();
        }
    }
}
