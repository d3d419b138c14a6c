/*
 * Copies a range slider's two thumb values into a view model as an int pair. kind 0 targets the
 * pulse settings sheet's pulseRange, and any other kind targets the workout sheet's
 * heartRateRange.
 */
package app.pulse;

import com.google.android.material.slider.RangeSlider;

import hu.selronia.tibowa.ui.BaseBottomSheetFragment;
import hu.selronia.haylou.hello.ui.pulse.BottomSheetPulseSettingDialogFragment;
import hu.selronia.tibowa.ui.workout.BottomSheetWorkoutSettingDialogFragment;

public final class SliderChangeListener implements RangeSlider.OnChangeListener {

    public final int kind;

    public final BaseBottomSheetFragment owner;

    public SliderChangeListener(BaseBottomSheetFragment baseBottomSheetFragment, int i) {
        this.kind = i;
        this.owner = baseBottomSheetFragment;
    }

    @Override
    public final void onValueChange(RangeSlider rangeSlider, float f, boolean z) {
        int i = kind;
        BaseBottomSheetFragment baseBottomSheetFragment = owner;
        // owner must be the sheet type that matches kind, or the cast throws ClassCastException.
        switch (i) {
            case 0:
                BottomSheetPulseSettingDialogFragment bottomSheetPulseSettingDialogFragment = (BottomSheetPulseSettingDialogFragment) baseBottomSheetFragment;
                // Only user changes count (z is fromUser), so values set from code are ignored.
                // Both thumbs are read instead of f, and intValue truncates, e.g. 59.8 and 120.4
                // become {59, 120}.
                if (z) {
                    bottomSheetPulseSettingDialogFragment.viewModel.pulseRange.strictfp_(new int[]{((Float) rangeSlider.getValues().get(0)).intValue(), ((Float) rangeSlider.getValues().get(1)).intValue()});
                    return;
                }
                return;
            default:
                BottomSheetWorkoutSettingDialogFragment bottomSheetWorkoutSettingDialogFragment = (BottomSheetWorkoutSettingDialogFragment) baseBottomSheetFragment;
                if (z) {
                    bottomSheetWorkoutSettingDialogFragment.viewModel.heartRateRange.strictfp_(new int[]{((Float) rangeSlider.getValues().get(0)).intValue(), ((Float) rangeSlider.getValues().get(1)).intValue()});
                    return;
                }
                return;
        }
    }
}
