/*
 * Loads the icon choices for the edit page in two steps. Kind 0 builds owner.uimanagerScrollers
 * from the owner's info and posts kind 1 on the app handler. Kind 1 runs the callback only while
 * the binding and view still exist, so the callback always comes after the build.
 */
package app.notification.filter;

import ads.admob.AdCallbackTask;

import app.common.DispatchHolder;

import app.device.AppContext;

public final class LoadNotificationRunnable implements Runnable {
    public final int kind;
    public final NotificationEditSettingsFragment owner;
    public final AdCallbackTask callback;

    public LoadNotificationRunnable(NotificationEditSettingsFragment owner, AdCallbackTask callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    public void run() {
        switch (kind) {
            case 0:
                owner.uimanagerScrollers = DispatchHolder.buildIcons(owner.getContext(), owner.ownerInfo);
                // A new instance is posted rather than calling the callback here, so the callback
                // runs on the handler's thread.
                AppContext.instance.handler.post(new LoadNotificationRunnable(owner, callback, 1));
                break;
            default:
                // If the binding is gone or the view no longer exists
                if (owner.binding == null || !owner.isViewActive()) return;
                callback.run();
                break;
        }
    }
}
