package unnamed;

import androidx.lifecycle.Observer;

import java.util.List;

import hu.selronia.haylou.hello.ui.notifications.NotificationFragment;
import hu.selronia.tibowa.db.NotificationGroupEntity;

/** The stored notification groups, in their order, become the list's rows. */
public final class NotificationsObserver implements Observer<List<NotificationGroupEntity>> {
    private final NotificationFragment.NotificationAdapter adapter;

    public NotificationsObserver(NotificationFragment.NotificationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(List<NotificationGroupEntity> groups) {
        if (adapter.items == null || groups == null) {
            return;
        }
        adapter.items.clear();
        adapter.items.addAll(groups);
        adapter.notifyDataSetChanged();
    }
}
