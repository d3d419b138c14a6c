package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;

import hu.selronia.haylou.hello.R;

/**
 * Plain holder of the blood oxygen settings sheet's views: the mode radio group, the start and end
 * time fields of the timed mode and the interval slider.
 */
public final class BottomSheetBloodOxygenSettingBinding {
    public final View root;
    public final RadioGroup modeGroup;
    public final TextInputLayout startTimeLayout;
    public final EditText startTimeEdit;
    public final TextInputLayout endTimeLayout;
    public final EditText endTimeEdit;
    public final Slider intervalPicker;

    public BottomSheetBloodOxygenSettingBinding(View root) {
        this.root = root;
        this.modeGroup = root.findViewById(R.id.mode_group);
        this.startTimeLayout = root.findViewById(R.id.start_time_layout);
        this.startTimeEdit = root.findViewById(R.id.start_time_edit);
        this.endTimeLayout = root.findViewById(R.id.end_time_layout);
        this.endTimeEdit = root.findViewById(R.id.end_time_edit);
        this.intervalPicker = root.findViewById(R.id.interval_picker);
    }

    public static BottomSheetBloodOxygenSettingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new BottomSheetBloodOxygenSettingBinding(inflater.inflate(R.layout.bottom_sheet_blood_oxygen_setting, parent, false));
    }
}
