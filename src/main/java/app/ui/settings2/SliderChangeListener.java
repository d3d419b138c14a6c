/*
 * Forwards battery slider changes made by the user, with type 0 handling the notification level
 * and any other type the repeat interval in hours. In live mode a value goes straight into the
 * settings view model's LiveData. Otherwise it goes into the preview model and applyChanges is
 * called.
 */
package app.ui.settings2;

import com.google.android.material.slider.Slider;

import hu.selronia.tibowa.ui.main.BottomSheetBatterySettingDialogFragment;

public final class SliderChangeListener implements Slider.OnChangeListener {
    public final int type;
    public final BottomSheetBatterySettingDialogFragment fragment;

    public SliderChangeListener(BottomSheetBatterySettingDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        switch (this.type) {
            case 0:
                // Changes that do not come from the user, such as setting the slider from code,
                // are ignored.
                if (fromUser) {
                    if (this.fragment.liveUpdate) {
                        // The float is truncated: 14.7 becomes 14.
                        this.fragment.viewModel.notificationLevelData.setValue((int) value);
                    } else {
                        this.fragment.previewModel.previewPercent.setValue((int) value);
                        this.fragment.applyChanges();
                    }
                }

                return;
            default:
                if (fromUser) {
                    if (this.fragment.liveUpdate) {
                        // Stored in hours, matching the view model's hours value, not the
                        // milliseconds kept in preferences.
                        this.fragment.viewModel.repeatIntervalHoursData.setValue((long) value);
                    } else {
                        this.fragment.previewModel.previewDuration.setValue((long) value);
                        this.fragment.applyChanges();
                    }
                }
        }
    }
}
