package unnamed;

import android.view.View;

import hu.selronia.haylou.hello.ui.notifications.NotificationFragment;

/** The groups list's ad row: no ad is loaded into it, so its container is emptied and collapsed. */
public final class FooterBindRunnable implements Runnable {
    private final NotificationFragment.NotificationAdapter adapter;
    private final NotificationFragment.NotificationAdapter.FooterViewHolder holder;

    public FooterBindRunnable(NotificationFragment.NotificationAdapter adapter, NotificationFragment.NotificationAdapter.FooterViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.container != null) {
            holder.container.removeAllViews();
            holder.container.setVisibility(View.GONE);
        }
    }
}
