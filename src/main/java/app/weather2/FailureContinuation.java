package app.weather2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The last step of a weather request chain: the last response is taken in, and the chain ends in it; a
 * failed or cancelled chain ends failed (kind names the chain: 0/1 by location, 2/3 by city).
 */
public final class FailureContinuation implements Continuation {
    public final int kind;
    public final WeatherOpenWeatherMap owner;
    public final AtomicBoolean cancelled;

    public FailureContinuation(WeatherOpenWeatherMap owner, AtomicBoolean cancelled, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.cancelled = cancelled;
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
            return Tasks.forResult(task.getResult());
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
