/*
 * Chains the next forecast request onto an earlier weather task, for one fixed query and city id.
 * The kind chosen at construction selects the forecast range and the second createRequest
 * argument. then() rejects cancelled, failed or empty results as a failed Task, otherwise calls
 * the owner's onComplete and returns the owner's new request task. Exceptions thrown along the way
 * are also returned as failed tasks, so callers see every outcome through the Task and never as a
 * throw.
 */
package app.weather2;

import app.device.AppContext;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;


import java.util.concurrent.atomic.AtomicBoolean;

public final class DailyForecastContinuation implements Continuation {
    /**
     * Selects the branch in then(). Values 0, 1 and 2 have their own cases and any other value
     * takes the default.
     */
    public final int kind;
    public final WeatherOpenWeatherMap owner;
    public final AtomicBoolean cancelled;
    public final String query;
    public final long cityId;

    public DailyForecastContinuation(WeatherOpenWeatherMap weatherOpenWeatherMap, AtomicBoolean atomicBoolean, String query, long cityId, int i) {
        this.kind = i;
        this.owner = weatherOpenWeatherMap;
        this.cancelled = atomicBoolean;
        this.query = query;
        this.cityId = cityId;
    }

    @Override
    public final Object then(Task task) {
        // The kinds form a two-by-two table. Kinds 0 and 1 pass false as the second argument,
        // while 2 and the default pass true. Kinds 0 and 2 use FORECAST, while 1 and the default
        // use DAILY. For example, kind 3 or -1 falls to the default and builds a DAILY request
        // with true.
        switch (this.kind) {
            case 0:
                WeatherOpenWeatherMap weatherOpenWeatherMap = this.owner;
                AtomicBoolean atomicBoolean = this.cancelled;
                String str = this.query;
                long id = this.cityId;
                // Checks the cancel flag first. If the earlier task succeeded but the flag is set,
                // the task has no exception, so the generic "Error" exception is returned. The
                // isSuccessful() test must come before getResult(), because getResult() throws on
                // a failed task.
                if (atomicBoolean.get() || !task.isSuccessful() || task.getResult() == null) {
                    if (task.getException() != null) {
                        return Tasks.forException(task.getException());
                    }
                    return Tasks.forException(new Exception("Error"));
                }
                try {
                    // Keeps the result of the earlier step before the next request starts. A throw
                    // here skips createRequest and returns a failed task.
                    weatherOpenWeatherMap.onComplete(task);
                    // The owner's current unitSystem is read when this step runs, not when the
                    // continuation was created.
                    return weatherOpenWeatherMap.createRequest(AppContext.instance, false, ForecastRange.FORECAST, str, id, Double.MAX_VALUE, Double.MAX_VALUE, weatherOpenWeatherMap.unitSystem);
                } catch (Exception e) {
                    return Tasks.forException(e);
                }
            case 1:
                WeatherOpenWeatherMap weatherOpenWeatherMap2 = this.owner;
                AtomicBoolean atomicBoolean2 = this.cancelled;
                String str2 = this.query;
                long id2 = this.cityId;
                if (atomicBoolean2.get() || !task.isSuccessful() || task.getResult() == null) {
                    if (task.getException() != null) {
                        return Tasks.forException(task.getException());
                    }
                    return Tasks.forException(new Exception("Error"));
                }
                try {
                    weatherOpenWeatherMap2.onComplete(task);
                    return weatherOpenWeatherMap2.createRequest(AppContext.instance, false, ForecastRange.DAILY, str2, id2, Double.MAX_VALUE, Double.MAX_VALUE, weatherOpenWeatherMap2.unitSystem);
                } catch (Exception e2) {
                    return Tasks.forException(e2);
                }
            case 2:
                WeatherOpenWeatherMap weatherOpenWeatherMap3 = this.owner;
                AtomicBoolean atomicBoolean3 = this.cancelled;
                String str3 = this.query;
                long id3 = this.cityId;
                if (atomicBoolean3.get() || !task.isSuccessful() || task.getResult() == null) {
                    if (task.getException() != null) {
                        return Tasks.forException(task.getException());
                    }
                    return Tasks.forException(new Exception("Error"));
                }
                try {
                    weatherOpenWeatherMap3.onComplete(task);
                    // Same as kind 0 except for the true argument.
                    return weatherOpenWeatherMap3.createRequest(AppContext.instance, true, ForecastRange.FORECAST, str3, id3, Double.MAX_VALUE, Double.MAX_VALUE, weatherOpenWeatherMap3.unitSystem);
                } catch (Exception e3) {
                    return Tasks.forException(e3);
                }
            default:
                WeatherOpenWeatherMap weatherOpenWeatherMap4 = this.owner;
                AtomicBoolean atomicBoolean4 = this.cancelled;
                String str4 = this.query;
                long id4 = this.cityId;
                if (atomicBoolean4.get() || !task.isSuccessful() || task.getResult() == null) {
                    if (task.getException() != null) {
                        return Tasks.forException(task.getException());
                    }
                    return Tasks.forException(new Exception("Error"));
                }
                try {
                    weatherOpenWeatherMap4.onComplete(task);
                    // Same as kind 1 except for the true argument.
                    return weatherOpenWeatherMap4.createRequest(AppContext.instance, true, ForecastRange.DAILY, str4, id4, Double.MAX_VALUE, Double.MAX_VALUE, weatherOpenWeatherMap4.unitSystem);
                } catch (Exception e4) {
                    return Tasks.forException(e4);
                }
        }
    }
}
