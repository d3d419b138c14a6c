/*
 * Turns the date the user confirmed into local-midnight milliseconds. It sends that value and the
 * picker's stored id to the target fragment as result code -1 (RESULT_OK), under the request code
 * stored in the picker's arguments.
 */
package app.dialog;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;

public final class DatePickerPositiveListener implements MaterialPickerOnPositiveButtonClickListener {
    public final DatePickerLifecycleObserver observer;

    public DatePickerPositiveListener(DatePickerLifecycleObserver observer) {
        this.observer = observer;
    }

    public final void onPositiveButtonClick(Object obj) {
        Long l = (Long) obj;
        MaterialDatePicker materialDatePicker = (MaterialDatePicker) this.observer.pickerRef.get();
        // The picker returns UTC midnight of the chosen day. That UTC date is re-anchored to
        // midnight in the device zone, the reverse of the conversion in
        // DatePickerDialogHelper.show. In a UTC+2 zone, a chosen day gives 22:00 UTC of the day
        // before.
        Long valueOf = Long.valueOf(Instant.ofEpochMilli(l.longValue()).atZone(ZoneOffset.UTC).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        Intent intent = new Intent();
        intent.putExtra("hu.selronia.tibowa.extra.RESULT_DATE_PICKER_ID", materialDatePicker.getArguments().getSerializable("hu.selronia.tibowa.extra.ARGUMENT_DATE_PICKER_ID"));
        intent.putExtra("hu.selronia.tibowa.extra.RESULT_DATE_PICKER_VALUE", valueOf);
        Fragment targetFragment = materialDatePicker.getTargetFragment();
        // Nothing is sent if the target fragment no longer exists.
        if (targetFragment != null) {
            targetFragment.onActivityResult(materialDatePicker.getArguments().getInt("hu.selronia.tibowa.action.REQUEST_CODE"), -1, intent);
        }
    }
}
