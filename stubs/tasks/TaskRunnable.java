/* Stand-in for a bundled AndroidX Core internal (renamed name); called members only. */
package tasks;

import android.app.Application;

import recreation.RecreationCallbacks;

/** The relaunch's posted steps: 19 hands the callbacks the relaunch token, 20 unregisters them; 27 hands a request's
 * result to its consumer. */
public final class TaskRunnable implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;
    /** The task this step was posted for (the MRAID reload reads its RandomPositionTask). */
    public Object target;

    public TaskRunnable(int kind, Object callbacks, Object token) {
        this.kind = kind;
        this.first = callbacks;
        this.second = token;
    }

    public TaskRunnable(Application application, Object callbacks, boolean unused, int kind) {
        this.kind = kind;
        this.first = application;
        this.second = callbacks;
    }

    @Override
    public void run() {
        if (kind == 27) {
            ((androidx.core.util.Consumer) first).accept(second);
        } else if (kind == 19) {
            ((RecreationCallbacks) first).currentlyRecreatingToken = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) second);
        }
    }
}
