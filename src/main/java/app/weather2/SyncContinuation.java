package app.weather2;

import app.device.AppContext;
import app.device.AppPreferences;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The location (GPS) counterpart of DailyForecastContinuation: when the previous request succeeded, its
 * result is taken in and the next one is asked for the stored latitude and longitude. kind 0: 3-hour/5-day,
 * 1: 16-day, 2 and 3 the same through the other server.
 */
public final class SyncContinuation implements Continuation {
    public final int kind;
    public final WeatherOpenWeatherMap owner;
    public final AtomicBoolean cancelled;
    public final AppPreferences preferences;

    public SyncContinuation(WeatherOpenWeatherMap owner, AtomicBoolean cancelled, AppPreferences preferences, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.cancelled = cancelled;
        this.preferences = preferences;
    }

    @Override
    public final Object then(Task task) {
        if (cancelled.get() || !task.isSuccessful() || task.getResult() == null) {
            if (task.getException() != null) {
                return Tasks.forException(task.getException());
            }
            return Tasks.forException(new Exception("Error"));
        }
        try {
            owner.onComplete(task);
            return owner.createRequest(AppContext.instance, kind >= 2, kind % 2 == 0 ? ForecastRange.FORECAST : ForecastRange.DAILY,
                    null, 0L, preferences.getWeatherLatitude(), preferences.getWeatherLongitude(), owner.unitSystem);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
