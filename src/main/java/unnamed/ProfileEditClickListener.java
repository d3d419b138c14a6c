package unnamed;

import android.view.View;

import app.dialog.DatePickerDialogHelper;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.main.DeviceSettingsProfileFragment;
import telvorio.IconListEditorDialog;
import telvorio.NumberPickerFragment;
import telvorio.TelvoRioDialog;

/**
 * The profile page's rows open their editors, which answer the page's onActivityResult under the
 * request codes it reads: 2 the gender list (male, female), 3 the birthday date picker, 4 the
 * height (30 to 242 cm), 5 the weight (20 to 242 kg); each starts at the value shown. The four
 * click listeners the page names are this one, one row each.
 */
public class ProfileEditClickListener implements View.OnClickListener {
    private final DeviceSettingsProfileFragment fragment;
    private final int requestCode;

    public ProfileEditClickListener(DeviceSettingsProfileFragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(View view) {
        DeviceSettingsViewModel viewModel = fragment.viewModel;
        if (requestCode == 3) {
            DatePickerDialogHelper.show(fragment.getParentFragmentManager(), fragment, 3,
                    fragment.getString(R.string.lblBirthday), viewModel.birthday.getValue());
            return;
        }
        if (!TelvoRioDialog.isNotShowing(fragment.getParentFragmentManager())) {
            return;
        }
        TelvoRioDialog dialog;
        if (requestCode == 2) {
            dialog = IconListEditorDialog.newInstance(fragment, 2, fragment.getString(R.string.lblGender), null,
                    new String[]{fragment.getString(R.string.lblMale), fragment.getString(R.string.lblFemale)},
                    new String[]{"MALE", "FEMALE"}, viewModel.name.getValue());
        } else if (requestCode == 4) {
            dialog = NumberPickerFragment.newInstance(fragment, 4, fragment.getString(R.string.lblHeight), 30, 242,
                    viewModel.height.getValue(), "%d " + fragment.getString(R.string.suffixHeight));
        } else {
            dialog = NumberPickerFragment.newInstance(fragment, 5, fragment.getString(R.string.lblWeight), 20, 242,
                    viewModel.weight.getValue(), "%d " + fragment.getString(R.string.suffixWeight));
        }
        dialog.showDialog(fragment.getParentFragmentManager());
    }
}
