/*
 * Routes a picker cancel to the matching helper. Kind 0 treats the owner as a
 * DatePickerLifecycleObserver and reports through DatePickerDialogHelper.sendResult. Any other
 * kind treats it as a TimePickerLifecycleObserver and uses TimePickerDialogHelper.sendResult. Both
 * send result code 0 to the target fragment.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleObserver;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;

public final class PickerCancelListener implements DialogInterface.OnCancelListener {

    /**
     * Must match the owner's type: 0 for a date observer, anything else for a time observer.
     * Otherwise the cast in onCancel throws ClassCastException.
     */
    public final int kind;
    public final LifecycleObserver owner;

    public PickerCancelListener(LifecycleObserver lifecycleOwner, int kind) {
        this.kind = kind;
        this.owner = lifecycleOwner;
    }

    // android.content.DialogInterface.OnCancelListener
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                DatePickerDialogHelper.sendResult((MaterialDatePicker) ((DatePickerLifecycleObserver) this.owner).pickerRef.get());
                return;
            default:
                TimePickerDialogHelper.sendResult((MaterialTimePicker) ((TimePickerLifecycleObserver) this.owner).pickerRef.get());
                return;
        }
    }
}
