package app.device;

import android.os.Bundle;

/**
 * A call of the watch service's binder, run on the service's executor. Kind 0 (setConfig) takes
 * the settings the bundle carries, as the ACTION_UPDATE_APP_DATA broadcast that stands in for it
 * does. The call's count in runningTasks is released when it ends, whether or not it failed.
 */
public final class BinderTask implements Runnable {
    public final int kind;
    public final UIAidlBinder owner;
    public final Object arg;

    public BinderTask(int kind, UIAidlBinder owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void run() {
        try {
            if (this.arg != null) {
                ByteArrayUtils.DEFAULT_COMPARATOR.updateAppData((Bundle) this.arg);
            }
        } catch (Exception exc) {
            AppContext.instance.logError("UIAidlService.callUpdatePreferenceInService()", exc);
        } finally {
            this.owner.service.runningTasks.decrementAndGet();
        }
    }
}
