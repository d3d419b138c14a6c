package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.notification.filter.ActionToNotificationEdit;
import hu.selronia.haylou.hello.ui.notifications.NotificationFragment;

/** The groups list's add button: the group editor opens for a new group (no id). */
public final class AddClickListener implements View.OnClickListener {
    private final NotificationFragment fragment;

    public AddClickListener(NotificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NavHostFragment.findNavController(fragment).navigate(new ActionToNotificationEdit());
    }
}
