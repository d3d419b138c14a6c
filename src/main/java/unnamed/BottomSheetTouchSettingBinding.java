package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import hu.selronia.haylou.hello.R;

/**
 * The binding of layout bottom_sheet_touch_setting (BottomSheetTouchSettingDialogFragment): the
 * sheet's header (icon and title), the detection time slider and the cancel and confirm buttons,
 * with the sheet's view model held for the page.
 */
public class BottomSheetTouchSettingBinding extends ViewDataBinding {
    public final View headerLayout;
    public final Slider slider;
    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public ViewModel viewModel;

    public BottomSheetTouchSettingBinding(View root) {
        super(root, 0, null);
        headerLayout = root.findViewById(R.id.header_layout);
        slider = root.findViewById(R.id.slider);
        cancelButton = root.findViewById(R.id.cancel_button);
        confirmButton = root.findViewById(R.id.confirm_button);
        setRootTag(root);
    }

    public void setViewModel(ViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
