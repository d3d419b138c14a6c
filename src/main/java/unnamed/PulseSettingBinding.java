package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import hu.selronia.haylou.hello.R;

/**
 * The binding of layout fragment_bottom_sheet_pulse_setting (BottomSheetPulseSettingDialogFragment):
 * the sheet's header (icon and title), the mode toggle group (off, all day, timed), the timed
 * window's start and end buttons and the cancel and save buttons, with the sheet's view model.
 */
public class PulseSettingBinding extends ViewDataBinding {
    public final View header;
    public final MaterialButtonToggleGroup toggleGroup;
    public final MaterialButton startTimeButton;
    public final MaterialButton endTimeButton;
    public final MaterialButton cancelButton;
    public final MaterialButton saveButton;
    public PulseSettingViewModel viewModel;

    public PulseSettingBinding(View root) {
        super(root, 0, null);
        header = root.findViewById(R.id.header_layout);
        toggleGroup = root.findViewById(R.id.toggle_group);
        startTimeButton = root.findViewById(R.id.start_time_button);
        endTimeButton = root.findViewById(R.id.end_time_button);
        cancelButton = root.findViewById(R.id.cancel_button);
        saveButton = root.findViewById(R.id.save_button);
        setRootTag(root);
    }

    public void setViewModel(PulseSettingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
