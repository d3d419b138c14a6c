/*
 * Chains a forecast request for the city stored in preferences onto an earlier weather task. The
 * kind picks the forecast period and the second createRequest argument. then() stops on
 * cancellation, failure or a null result by returning a failed Task. Otherwise it calls the
 * owner's onComplete and returns the owner's next request task. Any exception thrown in between is
 * also returned as a failed task.
 */
package app.weather2;

import app.device.AppContext;
import app.device.AppPreferences;


import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LocationForecastContinuation implements Continuation {
    public final int kind;
    public final WeatherAccu owner;
    public final AtomicBoolean cancelled;
    /**
     * The city name and id are read from these preferences each time then() runs. A city saved
     * after construction but before the earlier task finishes is therefore the one requested.
     */
    public final AppPreferences location;

    public LocationForecastContinuation(WeatherAccu weatherAccu, AtomicBoolean atomicBoolean, AppPreferences appPreferences, int i) {
        this.kind = i;
        this.owner = weatherAccu;
        this.cancelled = atomicBoolean;
        this.location = appPreferences;
    }

    @Override
    public final Object then(Task task) {
        // Kinds 0 and 1 pass false as the second argument, while 2 and the default pass true.
        // Kinds 0 and 2 ask for FORECAST_12_HOUR, while 1 and the default ask for FORECAST_5_DAY.
        // For example, kind 1 gives a FORECAST_5_DAY request with false, and any value above 2
        // behaves like 3.
        switch (this.kind) {
            case 0:
                WeatherAccu weatherAccu = this.owner;
                AtomicBoolean atomicBoolean = this.cancelled;
                AppPreferences appPreferences = this.location;
                // The cancel flag is checked before the task itself. A cancelled but successful
                // task carries no exception, so it becomes the generic "Error" failure.
                // getResult() is only reached once isSuccessful() is true, because it would throw
                // on a failed task.
                if (atomicBoolean.get() || !task.isSuccessful() || task.getResult() == null) {
                    if (task.getException() != null) {
                        return Tasks.forException(task.getException());
                    }
                    return Tasks.forException(new Exception("Error"));
                }
                try {
                    // The earlier result is handed to the owner before the next request is built.
                    // If this throws, the catch turns it into a failed task and no request is
                    // made.
                    weatherAccu.onComplete(task);
                    // Passes the owner's current units together with the stored city name and id.
                    return weatherAccu.createRequest(AppContext.instance, false, ForecastPeriod.FORECAST_12_HOUR, appPreferences.getWeatherCityName(), appPreferences.getWeatherCityId(), Double.MAX_VALUE, Double.MAX_VALUE, weatherAccu.units);
                } catch (Exception e) {
                    return Tasks.forException(e);
                }
            case 1:
                WeatherAccu weatherAccu2 = this.owner;
                AtomicBoolean atomicBoolean2 = this.cancelled;
                AppPreferences appPreferences2 = this.location;
                if (atomicBoolean2.get() || !task.isSuccessful() || task.getResult() == null) {
                    if (task.getException() != null) {
                        return Tasks.forException(task.getException());
                    }
                    return Tasks.forException(new Exception("Error"));
                }
                try {
                    weatherAccu2.onComplete(task);
                    return weatherAccu2.createRequest(AppContext.instance, false, ForecastPeriod.FORECAST_5_DAY, appPreferences2.getWeatherCityName(), appPreferences2.getWeatherCityId(), Double.MAX_VALUE, Double.MAX_VALUE, weatherAccu2.units);
                } catch (Exception e2) {
                    return Tasks.forException(e2);
                }
            case 2:
                WeatherAccu weatherAccu3 = this.owner;
                AtomicBoolean atomicBoolean3 = this.cancelled;
                AppPreferences appPreferences3 = this.location;
                if (atomicBoolean3.get() || !task.isSuccessful() || task.getResult() == null) {
                    if (task.getException() != null) {
                        return Tasks.forException(task.getException());
                    }
                    return Tasks.forException(new Exception("Error"));
                }
                try {
                    weatherAccu3.onComplete(task);
                    // Matches kind 0 apart from the true argument.
                    return weatherAccu3.createRequest(AppContext.instance, true, ForecastPeriod.FORECAST_12_HOUR, appPreferences3.getWeatherCityName(), appPreferences3.getWeatherCityId(), Double.MAX_VALUE, Double.MAX_VALUE, weatherAccu3.units);
                } catch (Exception e3) {
                    return Tasks.forException(e3);
                }
            default:
                WeatherAccu weatherAccu4 = this.owner;
                AtomicBoolean atomicBoolean4 = this.cancelled;
                AppPreferences appPreferences4 = this.location;
                if (atomicBoolean4.get() || !task.isSuccessful() || task.getResult() == null) {
                    if (task.getException() != null) {
                        return Tasks.forException(task.getException());
                    }
                    return Tasks.forException(new Exception("Error"));
                }
                try {
                    weatherAccu4.onComplete(task);
                    // Matches kind 1 apart from the true argument.
                    return weatherAccu4.createRequest(AppContext.instance, true, ForecastPeriod.FORECAST_5_DAY, appPreferences4.getWeatherCityName(), appPreferences4.getWeatherCityId(), Double.MAX_VALUE, Double.MAX_VALUE, weatherAccu4.units);
                } catch (Exception e4) {
                    return Tasks.forException(e4);
                }
        }
    }
}
