package unnamed;

import android.view.View;

import app.device.AppContext;
import app.device.DeviceCapabilities;
import app.device.DeviceService;
import app.dialog.TimePickerDialogHelper;
import hu.selronia.haylou.hello.ui.main.DeviceSettingsSettingFragment;
import telvorio.IconListEditorDialog;
import telvorio.TelvoRioDialog;

/**
 * The device settings page's buttons open the editors whose results the page's onActivityResult
 * reads under the request codes: 1 the watch language (the model's language list, when the app has
 * one for it), 2 the distance unit (metric, imperial), 3 and 4 the lift-wrist start and end times,
 * 5 and 6 the sedentary start and end times; each starts at the value the view model holds. The
 * click listeners the page names are this one, one editor each.
 */
public class DeviceSettingEditClickListener implements View.OnClickListener {
    private final DeviceSettingsSettingFragment fragment;
    private final int requestCode;

    public DeviceSettingEditClickListener(DeviceSettingsSettingFragment fragment, int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(View view) {
        DeviceSettingsViewModel viewModel = fragment.viewModel;
        String title = view instanceof android.widget.TextView ? ((android.widget.TextView) view).getText().toString() : null;
        switch (requestCode) {
            case 1:
            case 2: {
                if (!TelvoRioDialog.isNotShowing(fragment.getParentFragmentManager())) {
                    return;
                }
                String[] names;
                String[] values;
                String selected;
                if (requestCode == 1) {
                    DeviceCapabilities mode = DeviceService.getDeviceMode(AppContext.instance.getPreferences(null));
                    if (mode == null) {
                        return;
                    }
                    String packageName = fragment.requireContext().getPackageName();
                    int namesId = fragment.getResources().getIdentifier("pref_language_watch_" + mode.getResourceName(), "array", packageName);
                    int valuesId = fragment.getResources().getIdentifier("pref_language_watch_values_" + mode.getResourceName(), "array", packageName);
                    if (namesId == 0 || valuesId == 0) {
                        return;
                    }
                    names = fragment.getResources().getStringArray(namesId);
                    values = fragment.getResources().getStringArray(valuesId);
                    selected = viewModel.callText.getValue() != null ? viewModel.callText.getValue()
                            : fragment.getSettings().getLanguageDevice();
                } else {
                    names = new String[]{"METRIC", "IMPERIAL"};
                    values = names;
                    selected = viewModel.noteText.getValue() != null ? viewModel.noteText.getValue()
                            : fragment.getSettings().getDistanceUnit();
                }
                IconListEditorDialog.newInstance(fragment, requestCode, title, null, names, values, selected)
                        .showDialog(fragment.getParentFragmentManager());
                return;
            }
            case 3:
                TimePickerDialogHelper.show(fragment.getParentFragmentManager(), fragment, 3, title, viewModel.startTime.getValue(), false);
                return;
            case 4:
                TimePickerDialogHelper.show(fragment.getParentFragmentManager(), fragment, 4, title, viewModel.endTime.getValue(), false);
                return;
            case 5:
                TimePickerDialogHelper.show(fragment.getParentFragmentManager(), fragment, 5, title, viewModel.sedentaryStartTime.getValue(), false);
                return;
            default:
                TimePickerDialogHelper.show(fragment.getParentFragmentManager(), fragment, 6, title, viewModel.sedentaryEndTime.getValue(), false);
        }
    }
}
