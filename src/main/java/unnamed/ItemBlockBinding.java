package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.DndEntity;

/**
 * The binding of layout item_block, one schedule's row of the do-not-disturb list (DndFragment):
 * the clickable card (itemLayout), the icon, the times and name, the seven weekday marks in the
 * locale's week order (as ScheduleUtils.bindDayToggles takes them) and the next time it starts;
 * mEntity is the schedule shown.
 */
public class ItemBlockBinding extends ViewDataBinding {
    public final View itemLayout;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView nextTimeText;
    public final ToggleButton dayView1;
    public final ToggleButton dayView2;
    public final ToggleButton dayView3;
    public final ToggleButton dayView4;
    public final ToggleButton dayView5;
    public final ToggleButton dayView6;
    public final ToggleButton dayView7;
    public DndEntity mEntity;
    public Drawable mIcon;

    public ItemBlockBinding(View root) {
        super(root, 0, null);
        itemLayout = root.findViewById(R.id.item_layout);
        iconView = root.findViewById(R.id.icon);
        titleText = root.findViewById(R.id.name_text);
        nextTimeText = root.findViewById(R.id.time_text);
        dayView1 = root.findViewById(R.id.day_first);
        dayView2 = root.findViewById(R.id.day_second);
        dayView3 = root.findViewById(R.id.day_third);
        dayView4 = root.findViewById(R.id.day_fourth);
        dayView5 = root.findViewById(R.id.day_fifth);
        dayView6 = root.findViewById(R.id.day_sixth);
        dayView7 = root.findViewById(R.id.day_seventh);
        setRootTag(root);
    }

    public void setEntity(DndEntity entity) {
        this.mEntity = entity;
    }

    public void setIcon(Drawable icon) {
        this.mIcon = icon;
        iconView.setImageDrawable(icon);
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
