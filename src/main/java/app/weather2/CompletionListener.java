package app.weather2;

import app.device.AppContext;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Records whether a request through the other server succeeded and logs its failure (kind 0 by location,
 * 1 by city).
 */
public final class CompletionListener implements OnCompleteListener {
    public final int kind;
    public final WeatherOpenWeatherMap owner;
    public final AtomicBoolean cancelled;
    public final AtomicBoolean succeeded;

    public CompletionListener(WeatherOpenWeatherMap owner, AtomicBoolean cancelled, AtomicBoolean succeeded, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.cancelled = cancelled;
        this.succeeded = succeeded;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful() && task.getResult() != null && !cancelled.get()) {
            succeeded.set(true);
        }
        if (task.getException() != null) {
            AppContext.instance.logError(kind == 0 ? "WeatherOpenWeatherMap.updateWeatherFromServerByGps()"
                    : "WeatherOpenWeatherMap.updateWeatherFromServerByCityId()", task.getException());
        }
    }
}
