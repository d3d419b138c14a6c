package app.ui.settings2;

import android.view.View;

import app.dialog.DatePickerDialogHelper;
import telvorio.TelvoRioDialog;
import telvorio.IconListEditorDialog;
import telvorio.NumberPickerFragment;

import hu.selronia.tibowa.R;

/**
 * Click listener shared by every editor-row view in {@link ProfileSettingsFragment}; the {@code int}
 * constructor parameter selects which editor to open.
 */
public final class EditClickListener implements View.OnClickListener {
    public final int mode;
    public final ProfileSettingsFragment fragment;

    public EditClickListener(final ProfileSettingsFragment fragment, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // mode 0 is gender, 1 birthday, 2 height, 3 weight, and any other value the wearing place.
        switch (mode) {
            case 0: {
                ProfileSettingsFragment fragment = this.fragment;
                // Every editor except the birthday picker opens only when
                // TelvoRioDialog.isNotShowing allows it.
                if (TelvoRioDialog.isNotShowing(fragment.getParentFragmentManager())) {
                    // Labels and stored values are parallel arrays: Male with "MALE", Female with
                    // "FEMALE". These stored strings are the ones ProfileFieldObserver compares
                    // against. An unset gender defaults to "MALE".
                    TelvoRioDialog bottomSheet = IconListEditorDialog.newInstance(fragment, 2, fragment.binding.valueInput.getHint().toString(), null, new String[] { fragment.getString(R.string.lblMale), fragment.getString(R.string.lblFemale) }, new String[] { "MALE", "FEMALE" }, fragment.getPreferences().getString("pref_user_gender", "MALE"));
                    bottomSheet.setTitleImage(R.drawable.ic_baseline_wc_24);
                    bottomSheet.showDialog(fragment.getParentFragmentManager());
                }
                break;
            }
            case 1: {
                ProfileSettingsFragment fragment2 = this.fragment;
                // An unset birthday falls back to the fixed millisecond constant.
                DatePickerDialogHelper.show(fragment2.getParentFragmentManager(), fragment2, 3, fragment2.binding.nameInput.getHint().toString(), fragment2.getPreferences().getLong("pref_user_birthday", 946684800000L));
                break;
            }
            case 2: {
                ProfileSettingsFragment fragment3 = this.fragment;
                if (TelvoRioDialog.isNotShowing(fragment3.getParentFragmentManager())) {
                    // Height is picked in the range 30 to 242. The value is shown as "%d " plus
                    // the height suffix, so 175 appears as "175 " followed by the suffix.
                    TelvoRioDialog bottomSheet2 = NumberPickerFragment.newInstance(fragment3, 4, fragment3.binding.noteInput.getHint().toString(), 30, 242, fragment3.getPreferences().getUserHeight(), "%d " + fragment3.getString(R.string.suffixHeight));
                    bottomSheet2.setTitleImage(R.drawable.ic_baseline_height_24);
                    bottomSheet2.showDialog(fragment3.getParentFragmentManager());
                }
                break;
            }
            case 3: {
                ProfileSettingsFragment fragment4 = this.fragment;
                if (TelvoRioDialog.isNotShowing(fragment4.getParentFragmentManager())) {
                    // Weight is picked in the range 20 to 242, with the weight suffix.
                    TelvoRioDialog bottomSheet3 = NumberPickerFragment.newInstance(fragment4, 5, fragment4.binding.extraInput.getHint().toString(),  20, 242, fragment4.getPreferences().getUserWeight(), "%d " + fragment4.getString(R.string.suffixWeight));
                    bottomSheet3.setTitleImage(R.drawable.ic_baseline_monitor_weight_24);
                    bottomSheet3.showDialog(fragment4.getParentFragmentManager());
                }
                break;
            }
            default: {
                ProfileSettingsFragment fragment5 = this.fragment;
                if (TelvoRioDialog.isNotShowing(fragment5.getParentFragmentManager())) {
                    // Parallel arrays again: Left wrist with "LEFT_WRIST", Right wrist with
                    // "RIGHT_WRIST". An unset place defaults to "LEFT_WRIST".
                    TelvoRioDialog bottomSheet4 = IconListEditorDialog.newInstance(fragment5, 6, fragment5.binding.unitInput.getHint().toString(), null, new String[] { fragment5.getString(R.string.lblLeftWrist), fragment5.getString(R.string.lblRightWrist) }, new String[] { "LEFT_WRIST", "RIGHT_WRIST" }, fragment5.getPreferences().getString("pref_user_wearing_place", "LEFT_WRIST"));
                    bottomSheet4.setTitleImage(R.drawable.ic_left_hand);
                    bottomSheet4.showDialog(fragment5.getParentFragmentManager());
                }
                break;
            }
        }
    }
}
