/*
 * Chains a five-day forecast request for one fixed city onto an earlier weather task. then()
 * checks the shared cancel flag and the earlier task, passes a usable result to the owner's
 * onComplete, and returns the owner's createRequest task built from the query and city id captured
 * at construction. Every failure, including an exception thrown inside the try, comes back as a
 * failed Task rather than being thrown, so it travels on down the chain.
 */
package app.weather2;

import app.device.AppContext;
import app.device.AppPreferences;


import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CityForecastContinuation implements Continuation {
    public final int kind;
    public final WeatherAccu owner;
    /**
     * Shared with the caller. When it reads true, the chain stops here even if the earlier task
     * succeeded.
     */
    public final AtomicBoolean cancelled;
    public final String query;
    public final long cityId;

    public CityForecastContinuation(WeatherAccu weatherAccu, AtomicBoolean atomicBoolean, AppPreferences appPreferences, String query, long cityId, int i) {
        this.kind = i;
        this.owner = weatherAccu;
        this.cancelled = atomicBoolean;
        this.query = query;
        this.cityId = cityId;
    }

    @Override
    public final Object then(Task task) {
        // Kind 0 passes false as createRequest's second argument and every other kind passes true;
        // both ask for FORECAST_5_DAY.
        switch (this.kind) {
            case 0:
                WeatherAccu weatherAccu = this.owner;
                AtomicBoolean atomicBoolean = this.cancelled;
                String str = this.query;
                long id = this.cityId;
                // getResult() is reached only after isSuccessful() is true, which matters because
                // the Tasks API throws from getResult() on a failed task. A cancelled run over a
                // successful task has no exception, so it ends in the generic Exception("Error").
                if (atomicBoolean.get() || !task.isSuccessful() || task.getResult() == null) {
                    if (task.getException() != null) {
                        return Tasks.forException(task.getException());
                    }
                    return Tasks.forException(new Exception("Error"));
                }
                try {
                    // onComplete runs before the next request is built, so if it throws, the catch
                    // below returns a failed task and no request is made.
                    weatherAccu.onComplete(task);
                    return weatherAccu.createRequest(AppContext.instance, false, ForecastPeriod.FORECAST_5_DAY, str, id, Double.MAX_VALUE, Double.MAX_VALUE, weatherAccu.units);
                } catch (Exception e) {
                    return Tasks.forException(e);
                }
            default:
                WeatherAccu weatherAccu2 = this.owner;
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
                    weatherAccu2.onComplete(task);
                    return weatherAccu2.createRequest(AppContext.instance, true, ForecastPeriod.FORECAST_5_DAY, str2, id2, Double.MAX_VALUE, Double.MAX_VALUE, weatherAccu2.units);
                } catch (Exception e2) {
                    return Tasks.forException(e2);
                }
        }
    }
}
