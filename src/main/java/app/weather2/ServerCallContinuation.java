/*
 * Ends a weather task chain. It checks the shared cancel flag and the earlier task's result, hands
 * a usable result to the owner's onComplete, and returns an already completed task holding an
 * HttpsCallableResult of Boolean.TRUE. Cancellation, failure, a null result and any exception from
 * onComplete all come back as a failed Task instead of a throw. The caller therefore learns the
 * outcome only from the returned task.
 */
package app.weather2;


import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.functions.HttpsCallableResult;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ServerCallContinuation implements Continuation {
    public final int kind;
    public final WeatherAccu owner;
    public final AtomicBoolean cancelled;

    public ServerCallContinuation(WeatherAccu weatherAccu, AtomicBoolean atomicBoolean, int i) {
        this.kind = i;
        this.owner = weatherAccu;
        this.cancelled = atomicBoolean;
    }

    @Override
    public final Object then(Task task) {
        // All three cases run the same code, so kind has no effect on the result.
        switch (this.kind) {
            case 0:
                WeatherAccu weatherAccu = this.owner;
                AtomicBoolean atomicBoolean = this.cancelled;
                // Cancellation is tested first. A successful task under a set flag has no
                // exception and yields the generic "Error". Short-circuiting keeps getResult()
                // from being called on a failed task, where the Tasks API would throw.
                if (atomicBoolean.get() || !task.isSuccessful() || task.getResult() == null) {
                    if (task.getException() != null) {
                        return Tasks.forException(task.getException());
                    }
                    return Tasks.forException(new Exception("Error"));
                }
                try {
                    // Storing or handling the result is the last real work in the chain. If it
                    // throws, the catch returns the failure rather than the TRUE result.
                    weatherAccu.onComplete(task);
                    // The result is fixed at TRUE, so a successful outcome carries no data of its
                    // own.
                    return Tasks.forResult(new HttpsCallableResult(Boolean.TRUE));
                } catch (Exception e) {
                    return Tasks.forException(e);
                }
            case 1:
                WeatherAccu weatherAccu2 = this.owner;
                AtomicBoolean atomicBoolean2 = this.cancelled;
                if (atomicBoolean2.get() || !task.isSuccessful() || task.getResult() == null) {
                    if (task.getException() != null) {
                        return Tasks.forException(task.getException());
                    }
                    return Tasks.forException(new Exception("Error"));
                }
                try {
                    weatherAccu2.onComplete(task);
                    return Tasks.forResult(new HttpsCallableResult(Boolean.TRUE));
                } catch (Exception e2) {
                    return Tasks.forException(e2);
                }
            default:
                WeatherAccu weatherAccu3 = this.owner;
                AtomicBoolean atomicBoolean3 = this.cancelled;
                if (atomicBoolean3.get() || !task.isSuccessful() || task.getResult() == null) {
                    if (task.getException() != null) {
                        return Tasks.forException(task.getException());
                    }
                    return Tasks.forException(new Exception("Error"));
                }
                try {
                    weatherAccu3.onComplete(task);
                    return Tasks.forResult(new HttpsCallableResult(Boolean.TRUE));
                } catch (Exception e3) {
                    return Tasks.forException(e3);
                }
        }
    }
}
