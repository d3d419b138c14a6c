/*
 * Animates four summary numbers of the workout card. On each animation frame it reads the animated
 * fraction and truncates it to two decimals. When that differs from the last shown fraction, it
 * writes each base value scaled by the fraction into its text view. A null label skips its text
 * view. The float array is a one-slot holder shared with the caller, so the last value survives
 * between frames.
 */
package app.ui.settings2;

import hu.selronia.haylou.hello.ui.main.MainFragment;
import hu.selronia.tibowa.uimanager.ProgressApi;

import hu.selronia.tibowa.uimanager.ScheduleUtils;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;

public final class DurationSliderListener implements ProgressApi.ProgressListener {
    public final float[] lastValue; public final int baseB, baseC, baseD;
    public final long baseDuration; public final CharSequence labelA, labelB, labelC, labelD; public final MainFragment fragment;

    public DurationSliderListener(MainFragment fragment, float[] value, CharSequence labelA, long duration,
                           CharSequence labelB, int b, CharSequence labelC, int c, CharSequence labelD, int d) {
        this.lastValue = value; this.fragment = fragment; this.labelA = labelA; this.baseDuration = duration;
        this.labelB = labelB; this.baseB = b; this.labelC = labelC; this.baseC = c; this.labelD = labelD; this.baseD = d;
    }

    @Override
    public final void onUpdate(ProgressApi.LifecycleEvent state) {
        if (fragment.workoutBinding != null) {
            float current = (Float) ((ProgressApi.AnimatorBuilder) state).getAnimatedValue();
            // This truncates toward zero to hundredths: 0.4567 becomes 45 and then 0.45, so nearby
            // frames collapse into one step.
            current = (int) (current * 100f) / 100f;
            // only update the texts when the rounded value changed
            if (Float.compare(lastValue[0], current) != 0) {

                lastValue[0] = current;
                if (labelA != null) {
                    // The duration is scaled by the fraction before formatting; for example,
                    // 600000 at 0.5 formats 300000.
                    fragment.workoutBinding.firstValueText.setText(ScheduleUtils.formatElapsedTime((long) (baseDuration * current)));
                }
                if (labelB != null) {
                    // labelB writes the third value text and labelC the second.
                    fragment.workoutBinding.thirdValueText.setText(NumberFormatUtils.formatIntegerUnit((int) (baseB * current), true));
                }
                if (labelC != null) {
                    fragment.workoutBinding.secondValueText.setText(NumberFormatUtils.formatCountCached((int) (baseC * current)));
                }
                if (labelD != null) {
                    fragment.workoutBinding.fourthValueText.setText(NumberFormatUtils.formatCountCached((int) (baseD * current)));
                }
            }
        }
    }
}
