/*
 * Shows a single Material date picker for a target fragment and reports a cancel back to it. show
 * does nothing while a picker is registered under the tag com9. Otherwise it turns the current
 * value into the UTC midnight the picker works with and limits the choice to today or earlier. It
 * then stores the request code, id and title in the picker's arguments and attaches a
 * DatePickerLifecycleObserver before showing. reattachListener gives a restored picker a new
 * observer, and sendResult is what PickerCancelListener calls to send result code 0.
 */
package app.dialog;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;

public final class DatePickerDialogHelper {
    public static final int NONE = 0;
    /**
     * Holds the built picker only while show runs. The helper instance is a local there and is not
     * kept.
     */
    public MaterialDatePicker picker;

    public static void show(FragmentManager manager, Fragment targetFragment, int requestCode, String title, long currentValue) {
        if (manager.findFragmentByTag("com9") != null) {
            return;
        }
        DatePickerDialogHelper datePickerDialogHelper = new DatePickerDialogHelper();

        // The local calendar date of currentValue is kept and re-expressed as that day's midnight
        // in UTC. For example, 00:30 local time in a UTC+2 zone is 22:30 UTC on the previous day,
        // but the result is UTC midnight of the local day.
        long toEpochMilli = Instant.ofEpochMilli(currentValue).atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();

        MaterialDatePicker.Builder<Long> datePicker = MaterialDatePicker.Builder.datePicker();
        datePicker.setSelection(toEpochMilli);
        datePicker.setTitleText(title);

        CalendarConstraints.Builder calendarConstraintBuilder = new CalendarConstraints.Builder();
        calendarConstraintBuilder.setOpenAt(toEpochMilli);
        // The calendar cannot page past the current month, and DateValidatorPointBackward.now()
        // disables days after today.
        calendarConstraintBuilder.setEnd(MaterialDatePicker.thisMonthInUtcMilliseconds());
        calendarConstraintBuilder.setValidator(DateValidatorPointBackward.now());
        datePicker.setCalendarConstraints(calendarConstraintBuilder.build());

        datePickerDialogHelper.picker = datePicker.build();

        // MaterialDatePicker keeps its own settings in this bundle, so the extra keys are added to
        // it rather than replacing it.
        Bundle arguments = datePickerDialogHelper.picker.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        // hu.selronia.tibowa.action.REQUEST_CODE
        arguments.putInt("hu.selronia.tibowa.action.REQUEST_CODE", requestCode);
        // hu.selronia.tibowa.extra.ARGUMENT_DATE_PICKER_ID
        arguments.putSerializable("hu.selronia.tibowa.extra.ARGUMENT_DATE_PICKER_ID", null);
        // hu.selronia.tibowa.extra.ARGUMENT_TIME_PICKER_TITLLE
        arguments.putString("hu.selronia.tibowa.extra.ARGUMENT_TIME_PICKER_TITLLE", title);
        datePickerDialogHelper.picker.setArguments(arguments);
        datePickerDialogHelper.picker.setTargetFragment(targetFragment, requestCode);

        datePickerDialogHelper.picker.getLifecycle().addObserver(new DatePickerLifecycleObserver(datePickerDialogHelper.picker));
        // com9 is the tag that both the duplicate check above and reattachListener look up.
        datePickerDialogHelper.picker.show(manager, "com9");
    }

    /**
     * Sends result code 0 with the id stored under ARGUMENT_DATE_PICKER_ID. Nothing is sent if the
     * target fragment is gone.
     */
    public static void sendResult(MaterialDatePicker datePicker) {
        Intent intent = new Intent();
        // hu.selronia.tibowa.extra.RESULT_DATE_PICKER_ID
        intent.putExtra("hu.selronia.tibowa.extra.RESULT_DATE_PICKER_ID", datePicker.getArguments().getSerializable("hu.selronia.tibowa.extra.ARGUMENT_DATE_PICKER_ID"));
        Fragment targetFragment = datePicker.getTargetFragment();
        if (targetFragment != null) {
            targetFragment.onActivityResult(datePicker.getArguments().getInt("hu.selronia.tibowa.action.REQUEST_CODE"), 0, intent);
        }
    }

    public static void reattachListener(Bundle bundle, FragmentManager manager) {
        // Lifecycle observers are not saved with the fragment. A non-null saved state means the
        // picker may have been restored without its observer, so a new one is attached.
        if (bundle != null) {
            Fragment picker = manager.findFragmentByTag("com9");
            if (picker instanceof MaterialDatePicker) {
                picker.getLifecycle().addObserver(new DatePickerLifecycleObserver((MaterialDatePicker) picker));
            }
        }
    }
}
