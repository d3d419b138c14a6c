package unnamed;

import android.text.format.DateFormat;
import android.widget.ToggleButton;

import androidx.lifecycle.Observer;

import java.util.Calendar;

import hu.selronia.haylou.hello.ui.dnd.DndEditFragment;
import hu.selronia.tibowa.uimanager.ScheduleUtils;
import hu.selronia.tibowa.db.DndEntity;

/**
 * The schedule editor's entity (loaded, new, or changed by a time pick): its name, start and end
 * times and switches are shown, and each day button is checked as its weekday is (the button's tag
 * is the day's place in the locale's week, as the editor's onCheckedChanged reads it).
 */
public final class DndEditEntityObserver implements Observer<Object> {
    private final DndEditFragment fragment;

    public DndEditEntityObserver(DndEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        DndEntity entity = (DndEntity) value;
        FragmentDndEditBinding binding = fragment.binding;
        if (entity == null || binding == null) {
            return;
        }
        if (!entity.getName().equals(binding.nameText.getText().toString())) {
            binding.nameText.setText(entity.getName());
        }
        java.text.DateFormat timeFormat = DateFormat.getTimeFormat(fragment.getContext());
        binding.startTimeText.setText(timeFormat.format(ScheduleUtils.toTimeOfDay(null, entity.getTimeStart())));
        binding.endTimeText.setText(timeFormat.format(ScheduleUtils.toTimeOfDay(null, entity.getTimeEnd())));
        binding.enabledSwitch.setChecked(entity.isEnabled());
        binding.callSwitch.setChecked(entity.isEnableCall());
        binding.notificationSwitch.setChecked(entity.isEnableNotification());
        binding.bluetoothSwitch.setChecked(entity.isEnableBluetooth());
        ToggleButton[] days = {binding.dayButton1, binding.dayButton2, binding.dayButton3, binding.dayButton4,
                binding.dayButton5, binding.dayButton6, binding.dayButton7};
        Calendar calendar = Calendar.getInstance();
        for (ToggleButton day : days) {
            calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
            calendar.add(Calendar.DAY_OF_WEEK, Integer.parseInt(day.getTag().toString()) - 1);
            String name = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, java.util.Locale.getDefault());
            day.setText(name);
            day.setTextOn(name);
            day.setTextOff(name);
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY:
                    day.setChecked(entity.isDaySunday());
                    break;
                case Calendar.MONDAY:
                    day.setChecked(entity.isDayMonday());
                    break;
                case Calendar.TUESDAY:
                    day.setChecked(entity.isDayTuesday());
                    break;
                case Calendar.WEDNESDAY:
                    day.setChecked(entity.isDayWednesday());
                    break;
                case Calendar.THURSDAY:
                    day.setChecked(entity.isDayThursday());
                    break;
                case Calendar.FRIDAY:
                    day.setChecked(entity.isDayFriday());
                    break;
                default:
                    day.setChecked(entity.isDaySaturday());
                    break;
            }
        }
    }
}
