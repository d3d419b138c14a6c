package unnamed;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.List;

import hu.selronia.haylou.hello.ui.notifications.NotificationFragment;
import hu.selronia.tibowa.db.NotificationDatabase;
import hu.selronia.tibowa.db.NotificationGroupEntity;
import hu.selronia.tibowa.db.RuleEntry;

/**
 * One group's row, filled off the main thread: the group's app rules become the row's items, then
 * on the main thread the row's app strip is cleared and shows the installed apps' icons (sized by
 * the row's corner radius), and the group's chip shows its name with the count of its apps.
 */
public final class ClearGroupTask implements Runnable {
    private final NotificationFragment.ItemState itemState;
    private final NotificationGroupEntity notification;
    private final NotificationDatabase database;
    private final LinearLayout contentLayout;
    private final float cornerRadius;
    private final Chip chip;

    public ClearGroupTask(NotificationFragment.ItemState itemState, NotificationGroupEntity notification,
                          NotificationDatabase database, LinearLayout contentLayout, float cornerRadius, Chip chip) {
        this.itemState = itemState;
        this.notification = notification;
        this.database = database;
        this.contentLayout = contentLayout;
        this.cornerRadius = cornerRadius;
        this.chip = chip;
    }

    @Override
    public void run() {
        List<ActionItem> items = new ArrayList<>();
        for (RuleEntry rule : database.notificationDao().getRules(notification.getId())) {
            items.add(new ActionItem(rule.id, rule.packageName));
        }
        NotificationDatabase.dbHolder.mainThread.execute(() -> {
            synchronized (itemState) {
                itemState.items = items;
            }
            contentLayout.removeAllViews();
            PackageManager packageManager = contentLayout.getContext().getPackageManager();
            int size = Math.round(cornerRadius * 2);
            for (ActionItem item : items) {
                Drawable icon;
                try {
                    icon = packageManager.getApplicationIcon(item.packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    continue;
                }
                ImageView view = new ImageView(contentLayout.getContext());
                view.setImageDrawable(icon);
                contentLayout.addView(view, new LinearLayout.LayoutParams(size > 0 ? size : LinearLayout.LayoutParams.WRAP_CONTENT,
                        size > 0 ? size : LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            chip.setText(notification.getName() + " (" + items.size() + ")");
        });
    }
}
