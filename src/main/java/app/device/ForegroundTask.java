/*
 * Runs binder work on behalf of UIAidlBinder's service: the two-argument constructor gives kind 0
 * and the one-argument constructor gives kind 1. Each path logs any exception with its own label
 * and decrements the service's runningTasks counter in a finally block, so the counter falls once
 * per run even when the work throws.
 */
package app.device;

import hu.selronia.tibowa.UIAidlService;

public final class ForegroundTask implements Runnable {
    public final int kind;

    public final UIAidlBinder owner;

    /**
     * The boolean only selects this constructor and is not stored.
     */
    public ForegroundTask(UIAidlBinder owner, boolean flag) {
        this.kind = 0;
        this.owner = owner;
    }

    public ForegroundTask(UIAidlBinder owner) {
        this.kind = 1;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                UIAidlBinder binder = this.owner;
                try {
                    UIAidlService service = binder.service;
                } catch (Exception exc) {
                    AppContext.instance.logError("UIAidlService.setAppInForeground()", exc);
                } finally {
                    UIAidlService service = binder.service;
                    service.runningTasks.decrementAndGet();
                }
                return;
            }
            default: {
                UIAidlBinder binder = this.owner;
                try {
                    // updateData receives null on the shared NUL_SEQUENCE instance.
                    ByteArrayUtils.NUL_SEQUENCE.instance.updateData(null);
                } catch (Exception exc) {
                    AppContext.instance.logError("UIAidlService.callUpdateDataInService()", exc);
                } finally {
                    UIAidlService service = binder.service;
                    service.runningTasks.decrementAndGet();
                }
                return;
            }
        }
    }
}
