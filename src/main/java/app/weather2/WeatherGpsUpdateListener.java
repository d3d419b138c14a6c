/*
 * Reacts to the end of a weather refresh chain. If the task succeeded with a result and was not
 * cancelled, it marks the shared handled flag. If the flag is still false afterwards, it
 * optionally queues a message to the band service and broadcasts a refresh result of -1 within
 * this app's package. Any exception on the task is then logged, tagged by kind. Both kinds run
 * identical logic apart from that log tag.
 */
package app.weather2;

import android.content.Intent;

import app.device.AppContext;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import hu.selronia.haylou.hello.MiBandIntentService;

import java.util.concurrent.atomic.AtomicBoolean;

public final class WeatherGpsUpdateListener implements OnCompleteListener {
    public final int kind;
    public final WeatherAccu owner;
    public final AtomicBoolean cancelled;
    /**
     * May already be true on entry, set by an earlier step. In that case nothing is sent even if
     * this task failed, because the flag is only ever set here, never cleared.
     */
    public final AtomicBoolean handled;

    public WeatherGpsUpdateListener(WeatherAccu owner, AtomicBoolean atomicBoolean, AtomicBoolean atomicBoolean2, int i) {
        this.kind = i;
        this.owner = owner;
        this.cancelled = atomicBoolean;
        this.handled = atomicBoolean2;
    }

    @Override
    public final void onComplete(Task task) {
        // Kind 0 logs under the GPS update tag, and every other kind logs under the city-id tag.
        switch (this.kind) {
            case 0:
                WeatherAccu weatherAccu = this.owner;
                AtomicBoolean atomicBoolean = this.handled;
                AtomicBoolean atomicBoolean2 = this.cancelled;
                // A successful task still does not count when the cancel flag is set, so a
                // cancelled refresh goes on to the failure broadcast below.
                if (task.isSuccessful() && task.getResult() != null && !atomicBoolean2.get()) {
                    atomicBoolean.set(true);
                }
                // Reached for failure, cancellation or a null result, unless the flag was already
                // true.
                if (!atomicBoolean.get()) {
                    // The band message is queued only when the owner's notifyMessage is set, while
                    // the broadcast that follows is sent either way.
                    if (weatherAccu.notifyMessage) {
                        Intent intent = new Intent(AppContext.instance.getApplicationContext(), MiBandIntentService.class);
                        intent.setAction("com.example.bandapp.action.WEATHER_MESSAGE");
                        MiBandIntentService.enqueueWork(AppContext.instance, intent);
                    }
                    Intent intent2 = new Intent("com.example.bandapp.action.WEATHER_REFRESH_RESULT");
                    // setPackage limits delivery of the broadcast to receivers in this app's own
                    // package.
                    intent2.setPackage(AppContext.instance.getPackageName());
                    intent2.putExtra("com.example.bandapp.extra.WEATHER_REFRESH_RESULT", -1);
                    AppContext.instance.sendBroadcast(intent2);
                }
                // Logging is separate from the flag test. A cancelled task that also holds an
                // exception both triggers the broadcast and is logged.
                if (task.getException() != null) {
                    AppContext.instance.logError("WeatherAccu.updateWeatherFromServerByGps()", task.getException());
                    return;
                }
                return;
            default:
                WeatherAccu weatherAccu2 = this.owner;
                AtomicBoolean atomicBoolean3 = this.handled;
                AtomicBoolean atomicBoolean4 = this.cancelled;
                if (task.isSuccessful() && task.getResult() != null && !atomicBoolean4.get()) {
                    atomicBoolean3.set(true);
                }
                if (!atomicBoolean3.get()) {
                    if (weatherAccu2.notifyMessage) {
                        Intent intent3 = new Intent(AppContext.instance.getApplicationContext(), MiBandIntentService.class);
                        intent3.setAction("com.example.bandapp.action.WEATHER_MESSAGE");
                        MiBandIntentService.enqueueWork(AppContext.instance, intent3);
                    }
                    Intent intent4 = new Intent("com.example.bandapp.action.WEATHER_REFRESH_RESULT");
                    intent4.setPackage(AppContext.instance.getPackageName());
                    intent4.putExtra("com.example.bandapp.extra.WEATHER_REFRESH_RESULT", -1);
                    AppContext.instance.sendBroadcast(intent4);
                }
                if (task.getException() != null) {
                    AppContext.instance.logError("WeatherAccu.updateWeatherFromServerByCityId()", task.getException());
                    return;
                }
                return;
        }
    }
}
