/*
 * Observer shared by the blood oxygen settings sheet, in which kind selects which view model field
 * it mirrors and how. Kind 0 turns a radio button id into the mode string, kinds 1 and 2 write the
 * start and end times into their text fields, and any other kind positions the interval picker.
 */
package ui.bloodoxygen;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.blood_oxygen.BottomSheetBloodOxygenSettingDialogFragment;
import hu.selronia.tibowa.uimanager.ScheduleUtils;

import java.util.Arrays;

public final class SettingObserver implements Observer {

    public final int kind;

    public final BottomSheetBloodOxygenSettingDialogFragment fragment;

    public SettingObserver(@NonNull BottomSheetBloodOxygenSettingDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 0: {
                int id = (Integer) o;
                // An id matching none of the three buttons leaves modeValue unchanged.
                if (id == R.id.mode_off) {
                    fragment.viewModel.modeValue.setValue("OFF");
                } else if (id == R.id.mode_on) {
                    fragment.viewModel.modeValue.setValue("ALL_DAY");
                } else if (id == R.id.mode_flexible) {
                    fragment.viewModel.modeValue.setValue("TIMED");
                }
                return;
            }
            case 1: {
                long time = (Long) o;
                // The text is written only while the view model reports loading, which load sets
                // before it pushes the stored times.
                if (fragment.viewModel.isLoading()) {
                    // toTimeOfDay is given a null first argument and the millisecond value, and
                    // its result is formatted into the field.
                    fragment.binding.startTimeEdit.setText(ScheduleUtils.formatDate(ScheduleUtils.toTimeOfDay(null, time)));
                }
                return;
            }
            case 2: {
                long time = (Long) o;
                if (fragment.viewModel.isLoading()) {
                    fragment.binding.endTimeEdit.setText(ScheduleUtils.formatDate(ScheduleUtils.toTimeOfDay(null, time)));
                }
                return;
            }

            default: {
                int interval = (Integer) o;
                // Arrays.binarySearch needs intervalValues sorted in ascending order. A value not
                // in the array yields a negative result, -(insertion point) - 1, which is passed
                // to the picker unchanged.
                int index = Arrays.binarySearch(fragment.getResources().getIntArray(R.array.intervalValues), interval);

                fragment.binding.intervalPicker.setValue(index);
                return;
            }
        }
    }

}
