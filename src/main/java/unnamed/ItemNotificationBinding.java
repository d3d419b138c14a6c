package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.NotificationGroupEntity;

/**
 * The binding of layout item_notification, one notification group's row (NotificationFragment): its
 * alert icon, its name on the group chip (which opens it), the chip beside it and the row of its
 * apps' icons; root is the row's root.
 */
public class ItemNotificationBinding extends ViewDataBinding {
    /** The layout's variable count. */
    public static final int d = 2;

    public final View root;
    public final ImageView iconView;
    public final Chip groupChip;
    public final Chip deleteChip;
    public final LinearLayout contentLayout;
    public NotificationGroupEntity notification;
    public float cornerRadius;

    public ItemNotificationBinding(View root) {
        super(root, 0, null);
        this.root = root;
        iconView = root.findViewById(R.id.notification_icon);
        groupChip = root.findViewById(R.id.notification_group_chip);
        deleteChip = root.findViewById(R.id.notification_delete_chip);
        contentLayout = root.findViewById(R.id.notification_apps);
        setRootTag(root);
    }

    public void setNotification(NotificationGroupEntity notification) {
        this.notification = notification;
        groupChip.setText(notification != null ? notification.getName() : null);
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
