/*
 * Shows one Material time picker for a target fragment, in the same way DatePickerDialogHelper
 * shows a date picker. show does nothing while a picker is registered under lpt2. Otherwise it
 * splits the current value, read as milliseconds into the day, into an hour and minute, and picks
 * the 12- or 24-hour clock from the target's context. It stores the request code, id, title and a
 * bottom-position flag in the picker's arguments and attaches a TimePickerLifecycleObserver.
 * reattachListener restores the observer after recreation, and sendResult reports a cancel with
 * result code 0.
 */
package app.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.timepicker.MaterialTimePicker;

import hu.selronia.tibowa.uimanager.ScheduleUtils;

import java.util.Calendar;

public final class TimePickerDialogHelper {
    public MaterialTimePicker picker;

    public static void show(FragmentManager manager, Fragment targetFragment, int requestCode, String title, long currentValue, boolean isOnBottom) {
        if (manager.findFragmentByTag("lpt2") != null) {
            return;
        }
        int hour;
        int minute;
        TimePickerDialogHelper timePickerDialogHelper = new TimePickerDialogHelper();
        int timeFormat = 0;
        // For a negative value, the current local hour and minute are converted to milliseconds
        // and used instead.
        if (currentValue < 0) {
            Calendar calendar = Calendar.getInstance();
            currentValue = ScheduleUtils.toMillis(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        }
        // Gives whole hours, then the whole minutes left over. For example, 45,000,000 ms is 12
        // hours (43,200,000 ms) with 1,800,000 ms left, which is 30 minutes.
        int hours = (int) (currentValue / 3600000L);
        int minutes = (int) ((currentValue - 3600000 * hours) / 60000L);
        // A value of a day or more sets the hour to 0 and keeps the minutes, because the picker
        // takes hours 0 to 23.
        if (hours >= 24) {
            hour = 0;
        } else {
            hour = hours;
        }
        if (minutes > 59) {
            minute = 59;
        } else {
            minute = minutes;
        }
        // timeFormat 1 is the picker's 24-hour clock and 0 its 12-hour clock, following the device
        // setting seen through the target's context.
        if (DateFormat.is24HourFormat(targetFragment.getContext())) {
            timeFormat = 1;
        }
        MaterialTimePicker.Builder builder = new MaterialTimePicker.Builder();
        // Input mode 0 opens the clock dial rather than keyboard entry.
        builder.setInputMode(0);
        builder.setTimeFormat(timeFormat);
        builder.setHour(hour);
        builder.setMinute(minute);
        builder.setTitleText(title);
        timePickerDialogHelper.picker = builder.build();

        // MaterialTimePicker keeps its own settings in this bundle, so the extra keys are added to
        // it rather than replacing it.
        Bundle arguments = timePickerDialogHelper.picker.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        // hu.selronia.tibowa.action.REQUEST_CODE
        arguments.putInt("hu.selronia.tibowa.action.REQUEST_CODE", requestCode);
        // hu.selronia.tibowa.extra.ARGUMENT_TIME_PICKER_ID
        arguments.putSerializable("hu.selronia.tibowa.extra.ARGUMENT_TIME_PICKER_ID", null);
        // hu.selronia.tibowa.extra.ARGUMENT_TIME_PICKER_TITLE
        arguments.putString("hu.selronia.tibowa.extra.ARGUMENT_TIME_PICKER_TITLE", title);
        // hu.selronia.tibowa.extra.ARGUMENT_TIME_PICKER_BOTTOM_POSITION
        arguments.putBoolean("hu.selronia.tibowa.extra.ARGUMENT_TIME_PICKER_BOTTOM_POSITION", isOnBottom);
        timePickerDialogHelper.picker.setArguments(arguments);
        timePickerDialogHelper.picker.setTargetFragment(targetFragment, requestCode);

        timePickerDialogHelper.picker.getLifecycle().addObserver(new TimePickerLifecycleObserver(timePickerDialogHelper.picker));
        // lpt2 is the tag that both the duplicate check and reattachListener look up.
        timePickerDialogHelper.picker.show(manager, "lpt2");
    }

    public static void reattachListener(Bundle bundle, FragmentManager manager) {
        // Observers are not restored with the fragment. After recreation, a picker found under
        // lpt2 gets a new observer so its listeners are wired again.
        if (bundle != null) {
            Fragment findFragmentByTag = manager.findFragmentByTag("lpt2");
            if (findFragmentByTag != null && (findFragmentByTag instanceof MaterialTimePicker)) {
                findFragmentByTag.getLifecycle().addObserver(new TimePickerLifecycleObserver((MaterialTimePicker) findFragmentByTag));
            }
        }
    }

    /**
     * Sends result code 0 with the id stored under ARGUMENT_TIME_PICKER_ID. Nothing is sent if the
     * target fragment is gone.
     */
    public static void sendResult(MaterialTimePicker timePicker) {
        Intent intent = new Intent();
        // hu.selronia.tibowa.extra.RESULT_TIME_PICKER_ID
        intent.putExtra("hu.selronia.tibowa.extra.RESULT_TIME_PICKER_ID", timePicker.getArguments().getSerializable("hu.selronia.tibowa.extra.ARGUMENT_TIME_PICKER_ID"));
        Fragment targetFragment = timePicker.getTargetFragment();
        if (targetFragment != null) {
            targetFragment.onActivityResult(timePicker.getArguments().getInt("hu.selronia.tibowa.action.REQUEST_CODE"), 0, intent);
        }
    }
}
