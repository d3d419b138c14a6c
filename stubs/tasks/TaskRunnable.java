/* Stand-in for a bundled AndroidX Core internal (renamed name); called members only. */
package tasks;

import android.app.Application;

import recreation.RecreationCallbacks;

/** The relaunch's posted steps: 19 hands the callbacks the relaunch token, 20 unregisters them; 27 hands a request's
 * result to its consumer; 10 tells a VAST request's callback holder its show failed. */
public final class TaskRunnable implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;
    private Object third;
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

    public TaskRunnable(Object request, Object holder, Object error, int kind) {
        this.kind = kind;
        this.first = request;
        this.second = holder;
        this.third = error;
    }

    @Override
    public void run() {
        if (kind == 10) {
            if (second != null) {
                load.LoadResult error = (load.LoadResult) third;
                com.appodeal.ads.unified.UnifiedFullscreenAdCallback callback =
                        ((com.appodeal.ads.adapters.iab.vast.unified.VastCallbackHolder) second).callback;
                callback.printError(error.message, error.code);
                callback.onAdShowFailed(new com.appodeal.ads.ShowError.NetworkShowError.ErrorOnCallback(error.message, error.code));
            }
        } else if (kind == 27) {
            ((androidx.core.util.Consumer) first).accept(second);
        } else if (kind == 19) {
            ((RecreationCallbacks) first).currentlyRecreatingToken = second;
        } else {
            ((Application) first).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) second);
        }
    }
}
