package io.sentry.android.core;

import app.device.AppContext;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The weather requests' failure listener (kinds 1-4 AccuWeather, 5-8 OpenWeatherMap): a failed request
 * marks its chain failed and is logged.
 */
public final class b0_2 implements OnFailureListener {
    public final AtomicBoolean failed;
    public final int kind;

    public b0_2(AtomicBoolean failed, int kind) {
        this.failed = failed;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        failed.set(true);
        AppContext.instance.logError("weather request failed (" + kind + ")", e);
    }
}
