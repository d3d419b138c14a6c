package unnamed;

import hu.selronia.haylou.hello.ui.notifications.NotificationFragment;

/** The groups list's delayed start: the add button is shown. */
public final class ShowAnimationRunnable implements Runnable {
    private final NotificationFragment fragment;

    public ShowAnimationRunnable(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.binding != null) {
            fragment.binding.fab.show();
        }
    }
}
