package unnamed;

import hu.selronia.haylou.hello.ui.main.MainFragment;

/**
 * MainFragment's 5-second timer while a watch is connected: the shown state is read again and the
 * next run posted; stopRefresh removes it.
 */
public final class RefreshRunnable implements Runnable {
    private final MainFragment fragment;

    public RefreshRunnable(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.binding == null || fragment.refreshHandler == null) {
            return;
        }
        fragment.viewModel.refresh();
        fragment.updateTimestamps();
        fragment.refreshHandler.postDelayed(this, 5000L);
    }
}
