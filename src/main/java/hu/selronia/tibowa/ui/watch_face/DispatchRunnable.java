/*
 * Runnable that calls one of two static WatchFaceViewModel hooks with its target: kind 0 calls
 * onUpdate, and any other kind calls onReload.
 */
package hu.selronia.tibowa.ui.watch_face;

public final class DispatchRunnable implements Runnable {
    
    public final WatchFaceViewModel target;
    public final int kind;

    public DispatchRunnable(WatchFaceViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void run() {
        final int notificationKind = kind;
        if (notificationKind != 0) {
            WatchFaceViewModel.onReload(target);
        } else {
            WatchFaceViewModel.onUpdate(target);
        }
    }
}
