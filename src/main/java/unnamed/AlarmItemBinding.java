package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AlarmEntity;

/**
 * The binding of layout item_alarm, one alarm's row of the alarm list (AlarmFragment): the
 * clickable card (itemContainer, id actionView as the row's click handler checks), the icon,
 * name and next-time texts, and the seven weekday marks in the locale's week order (container is
 * the first, sundayView .. fridayView the second to seventh, as ScheduleUtils.bindDayToggles takes
 * them); entity is the alarm shown.
 */
public class AlarmItemBinding extends ViewDataBinding {
    public final View itemContainer;
    public final ToggleButton container;
    public final ImageView iconView;
    public final TextView nameText;
    public final TextView timeText;
    public final ToggleButton sundayView;
    public final ToggleButton mondayView;
    public final ToggleButton tuesdayView;
    public final ToggleButton wednesdayView;
    public final ToggleButton thursdayView;
    public final ToggleButton fridayView;
    public AlarmEntity entity;
    public Drawable icon;

    public AlarmItemBinding(View root) {
        super(root, 0, null);
        itemContainer = root.findViewById(R.id.actionView);
        container = root.findViewById(R.id.day_first);
        iconView = root.findViewById(R.id.icon);
        nameText = root.findViewById(R.id.name_text);
        timeText = root.findViewById(R.id.time_text);
        sundayView = root.findViewById(R.id.day_second);
        mondayView = root.findViewById(R.id.day_third);
        tuesdayView = root.findViewById(R.id.day_fourth);
        wednesdayView = root.findViewById(R.id.day_fifth);
        thursdayView = root.findViewById(R.id.day_sixth);
        fridayView = root.findViewById(R.id.day_seventh);
        setRootTag(root);
    }

    public void setEntity(AlarmEntity entity) {
        this.entity = entity;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        iconView.setImageDrawable(icon);
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
