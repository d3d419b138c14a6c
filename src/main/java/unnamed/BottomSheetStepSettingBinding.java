package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import hu.selronia.haylou.hello.R;

/**
 * The binding of layout bottom_sheet_step_setting (BottomSheetStepSettingDialogFragment): the
 * sheet's header (its icon and title), the goal field, the user's step length, weight and height, and
 * the save and cancel buttons.
 */
public class BottomSheetStepSettingBinding extends ViewDataBinding {
    public final View header;
    public final TextInputLayout textInputLayout;
    public final TextInputEditText editText;
    public final MaterialButton saveButton;
    public final MaterialButton cancelButton;
    public final TextView stepLengthText;
    public final TextView weightText;
    public final TextView heightText;

    public BottomSheetStepSettingBinding(View root) {
        super(root, 0, null);
        header = root.findViewById(R.id.header);
        textInputLayout = root.findViewById(R.id.text_input_layout);
        editText = root.findViewById(R.id.edit_text);
        saveButton = root.findViewById(R.id.save_button);
        cancelButton = root.findViewById(R.id.cancel_button);
        stepLengthText = root.findViewById(R.id.step_length_text);
        weightText = root.findViewById(R.id.weight_text);
        heightText = root.findViewById(R.id.height_text);
        setRootTag(root);
    }

    public static BottomSheetStepSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_step_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new BottomSheetStepSettingBinding(root);
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
