/*
 * One click handler shared by several settings rows; the index given at construction picks the
 * action. Index 0 opens an icon-list editor dialog seeded from the view model's lastSync value,
 * unless one is already showing. Index 1 enqueues a SET_TIME24H intent for MiBandIntentService.
 * Indexes 2 to 5 open a time picker titled with the row's hint and preset from a Long in the view
 * model. Any other index calls sendSedentary.
 */
package app.ui.settings2;

import android.content.Intent;
import android.view.View;

import app.dialog.TimePickerDialogHelper;

import telvorio.TelvoRioDialog;
import telvorio.IconListEditorDialog;

import hu.selronia.haylou.hello.MiBandIntentService;

public final class SettingsClickListener implements View.OnClickListener {
    public final GeneralSettingsFragment fragment; public final int index;

    public SettingsClickListener(GeneralSettingsFragment fragment, int index) {
        this.index = index; this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                // The parent fragment manager is checked first, so a tap while the dialog is
                // already up adds no second copy.
                if (TelvoRioDialog.isNotShowing(fragment.getParentFragmentManager())) {
                    TelvoRioDialog wallpaperDialog = IconListEditorDialog.newInstance(fragment, 2,
                            fragment.binding.firstLayout.getHint().toString(), null,
                            fragment.getResources().getStringArray(2130903060),
                            fragment.getResources().getStringArray(2130903061),
                            (String) fragment.viewModel.lastSync.getValue());
                    wallpaperDialog.setTitleImage(2131231725);
                    wallpaperDialog.showDialog(fragment.getParentFragmentManager());
                }
                break;
            case 1:
                // The intent names the service class directly, so unlike PreferenceObserver no
                // package is set.
                Intent intent = new Intent(fragment.getContext(), MiBandIntentService.class);
                intent.setAction("hu.selronia.haylou.hello.action.SET_TIME24H");
                MiBandIntentService.enqueue(fragment.getContext(), intent);
                break;
            case 2:
                // Each time row passes its own number with the fragment (3, 4, 5 or 6), together
                // with its own hint and stored Long from the view model.
                TimePickerDialogHelper.show(fragment.getParentFragmentManager(),
                        fragment, 3,
                        fragment.binding.fourthLayout.getHint().toString(),
                        (Long) fragment.viewModel.liftWristStart.getValue(),
                        false);
                break;
            case 3:
                TimePickerDialogHelper.show(fragment.getParentFragmentManager(),
                        fragment, 4,
                        fragment.binding.thirdLayout.getHint().toString(),
                        (Long) fragment.viewModel.liftWristEnd.getValue(),
                        false);
                break;
            case 4:
                TimePickerDialogHelper.show(fragment.getParentFragmentManager(),
                        fragment, 5,
                        fragment.binding.auxLayout3.getHint().toString(),
                        (Long) fragment.viewModel.caseStyle.getValue(),
                        false);
                break;
            case 5:
                TimePickerDialogHelper.show(fragment.getParentFragmentManager(),
                        fragment, 6,
                        fragment.binding.auxLayout2.getHint().toString(),
                        (Long) fragment.viewModel.heartRateMode.getValue(),
                        false);
                break;
            default:
                // This fallback covers every index above 5 as well as negative ones.
                fragment.sendSedentary();
        }
    }
}
