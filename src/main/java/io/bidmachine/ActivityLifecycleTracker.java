/*
 * Tracks which activity is in front for the rest of the SDK and posts background work when an
 * activity resumes or pauses. On start and on resume, it replaces CommonUtils.currentActivityRef
 * with a weak reference to that activity, so the tracker does not keep a finished activity
 * reachable. Resume and pause also pass an lpt2 task, built with 1 or 2 respectively, to
 * AppUtils.runOnBackgroundThread. Each active callback catches every Throwable, so a failure here
 * does not propagate into lifecycle dispatch. The remaining callbacks do nothing.
 */
package io.bidmachine;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.config.AppUtils;
import io.bidmachine.util.CommonUtils;

import java.lang.ref.WeakReference;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    @MainThread
    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        try {
            // Both started and resumed set the reference, so it points at whichever activity most
            // recently started or resumed.
            CommonUtils.currentActivityRef = new WeakReference<>(activity);
            AppUtils.runOnBackgroundThread(new io.appmetrica.analytics.impl.lpt2(1));
        } catch (Throwable ignore) {
        }
    }

    @MainThread
    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
        try {
            AppUtils.runOnBackgroundThread(new io.appmetrica.analytics.impl.lpt2(2));
        } catch (Throwable ignore) {
        }
    }

    @MainThread
    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        try {
            CommonUtils.currentActivityRef = new WeakReference<>(activity);
        } catch (Throwable ignore) {
        }
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
    }

}
