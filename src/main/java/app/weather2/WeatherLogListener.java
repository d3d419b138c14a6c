/*
 * Records whether a weather update task ended with a usable, uncancelled result, and logs any
 * exception it carries. The kind only picks the log tag, naming either the GPS or the city-id
 * update of one of two weather sources. The succeeded flag is shared with the caller, so later
 * steps can read the outcome.
 */
package app.weather2;

import app.device.AppContext;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicBoolean;

public final class WeatherLogListener implements OnCompleteListener {
    public final int kind;
    public final AtomicBoolean cancelled;
    public final AtomicBoolean succeeded;

    public WeatherLogListener(AtomicBoolean atomicBoolean, AtomicBoolean atomicBoolean2, int i) {
        this.kind = i;
        this.cancelled = atomicBoolean;
        this.succeeded = atomicBoolean2;
    }

    @Override
    public final void onComplete(Task task) {
        // Kinds 0 to 2 have their own tags, and any other value uses the last tag. Apart from the
        // tag, the four cases run the same code.
        switch (this.kind) {
            case 0:
                AtomicBoolean atomicBoolean = this.cancelled;
                AtomicBoolean atomicBoolean2 = this.succeeded;
                // Only ever sets the flag to true and never clears it. A failure after an earlier
                // success therefore leaves it true, and a cancelled success leaves it unchanged.
                if (task.isSuccessful() && task.getResult() != null && !atomicBoolean.get()) {
                    atomicBoolean2.set(true);
                }
                // A task that failed without an exception, or that was only cancelled, produces no
                // log entry.
                if (task.getException() != null) {
                    AppContext.instance.logError("WeatherAccu.updateWeatherFromServerByCityId()", task.getException());
                    return;
                }
                return;
            case 1:
                AtomicBoolean atomicBoolean3 = this.cancelled;
                AtomicBoolean atomicBoolean4 = this.succeeded;
                if (task.isSuccessful() && task.getResult() != null && !atomicBoolean3.get()) {
                    atomicBoolean4.set(true);
                }
                if (task.getException() != null) {
                    AppContext.instance.logError("WeatherAccu.updateWeatherFromServerByGps()", task.getException());
                    return;
                }
                return;
            case 2:
                AtomicBoolean atomicBoolean5 = this.cancelled;
                AtomicBoolean atomicBoolean6 = this.succeeded;
                if (task.isSuccessful() && task.getResult() != null && !atomicBoolean5.get()) {
                    atomicBoolean6.set(true);
                }
                if (task.getException() != null) {
                    AppContext.instance.logError("WeatherOpenWeatherMap.updateWeatherFromServerByGps()", task.getException());
                    return;
                }
                return;
            default:
                AtomicBoolean atomicBoolean7 = this.cancelled;
                AtomicBoolean atomicBoolean8 = this.succeeded;
                if (task.isSuccessful() && task.getResult() != null && !atomicBoolean7.get()) {
                    atomicBoolean8.set(true);
                }
                if (task.getException() != null) {
                    AppContext.instance.logError("WeatherOpenWeatherMap.updateWeatherFromServerByCityId()", task.getException());
                    return;
                }
                return;
        }
    }
}
