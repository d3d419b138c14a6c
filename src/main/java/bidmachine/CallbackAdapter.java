/*
 * Callback for com5_2 carrying a mode number and a BannerTask. For every mode, execute forwards
 * itself and the value to LayoutInflaters.execute, and super_ completes the task. Only finally_
 * differs by mode, routing the throwable to one of six private handlers.
 */
package bidmachine;

import app.banner.BannerTask;

import app.dispatch2.LayoutInflaters;

import io.bidmachine.util.com5_2;

public final class CallbackAdapter implements com5_2 {
    /**
     * Values 0 to 4 pick a named handler in finally_; any other value, negatives included, takes
     * the default branch to reportError.
     */
    public final int mode;
    public final BannerTask task;

    /**
     * The int argument becomes mode and stays fixed for the object's life.
     */
    public CallbackAdapter(BannerTask task, int i) {
        this.mode = i;
        this.task = task;
    }

    private final void logError(Throwable th) {
    }

    private final void retryError(Throwable th) {
    }

    private final void ignoreError(Throwable th) {
    }

    private final void dismissError(Throwable th) {
    }

    private final void notifyError(Throwable th) {
    }

    private final void reportError(Throwable th) {
    }

    @Override
    public final void execute(Object obj) {
        switch (this.mode) {
            case 0:
                // Every branch makes the same call, so mode has no effect on execute.
                LayoutInflaters.execute(this, obj);
                return;
            case 1:
                LayoutInflaters.execute(this, obj);
                return;
            case 2:
                LayoutInflaters.execute(this, obj);
                return;
            case 3:
                LayoutInflaters.execute(this, obj);
                return;
            case 4:
                LayoutInflaters.execute(this, obj);
                return;
            default:
                LayoutInflaters.execute(this, obj);
                return;
        }
    }

    @Override
    public final void finally_(Throwable th) {
        switch (this.mode) {
            case 0:
                logError(th);
                return;
            case 1:
                retryError(th);
                return;
            case 2:
                ignoreError(th);
                return;
            case 3:
                dismissError(th);
                return;
            case 4:
                notifyError(th);
                return;
            default:
                reportError(th);
                return;
        }
    }

    @Override
    public final void super_(Object obj) {
        // The cast runs before the switch, so a non-Boolean argument throws ClassCastException and
        // the task is not completed; null passes the cast.
        Boolean value = (Boolean) obj;
        switch (this.mode) {
            case 0:
                this.task.onComplete();
                return;
            case 1:
                this.task.onComplete();
                return;
            case 2:
                this.task.onComplete();
                return;
            case 3:
                this.task.onComplete();
                return;
            case 4:
                this.task.onComplete();
                return;
            default:
                this.task.onComplete();
                return;
        }
    }
}
