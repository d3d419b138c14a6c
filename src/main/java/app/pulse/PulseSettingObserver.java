/*
 * Relays lifecycle Observer changes into a pulse settings bottom sheet, with one class serving
 * seven roles chosen by kind. Depending on kind, an incoming value either updates the fragment's
 * view model or rewrites text and slider values in the fragment's view binding. The view model
 * gets the pulse mode or the enabled flag, taken from a checked radio id. The value type depends
 * on kind: Integer for 0 and 5, Long for 1 to 4, and int[] for every other kind.
 */
package app.pulse;

import androidx.lifecycle.Observer;

import hu.selronia.tibowa.R;
import hu.selronia.haylou.hello.ui.pulse.BottomSheetPulseSettingDialogFragment;
import hu.selronia.tibowa.uimanager.ScheduleUtils;

public final class PulseSettingObserver implements Observer {
  /**
   * Fixed at construction; it also decides what type onChanged must receive, or the cast throws
   * ClassCastException.
   */
  public final int kind;

  public final BottomSheetPulseSettingDialogFragment fragment;

  public PulseSettingObserver(BottomSheetPulseSettingDialogFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object value) {
    switch (kind) {
      case 0:
        // A checked id other than the three listed leaves pulseMode untouched.
        if (((Integer) value).intValue() == 2131363922) {
          this.fragment.viewModel.pulseMode.strictfp_("OFF");
        } else if (((Integer) value).intValue() == 2131363920) {
          this.fragment.viewModel.pulseMode.strictfp_("ALL_DAY");
        } else if (((Integer) value).intValue() == 2131363923) {
          this.fragment.viewModel.pulseMode.strictfp_("TIMED");
        }
        break;
      case 1:
        // Kinds 1 to 4 share one conversion: the Long becomes a time of day, is formatted, and
        // goes to a different text view for each kind.
        this.fragment.binding.startTimeText.setText(
            ScheduleUtils.formatDate(
                ScheduleUtils.toTimeOfDay(null, ((Long) value).longValue())));
        break;
      case 2:
        this.fragment.binding.endTimeText.setText(
            ScheduleUtils.formatDate(
                ScheduleUtils.toTimeOfDay(null, ((Long) value).longValue())));
        break;
      case 3:
        this.fragment.binding.rangeStartText.setText(
            ScheduleUtils.formatDate(
                ScheduleUtils.toTimeOfDay(null, ((Long) value).longValue())));
        break;
      case 4:
        this.fragment.binding.rangeEndText.setText(
            ScheduleUtils.formatDate(
                ScheduleUtils.toTimeOfDay(null, ((Long) value).longValue())));
        break;
      case 5:
        int pulseMode = ((Integer) value).intValue();
        // Any id other than the enable button, including an unrelated one, sets pulseEnabled to
        // false.
        if (pulseMode == R.id.radio_button_enable) {
          this.fragment.viewModel.pulseEnabled.strictfp_(Boolean.TRUE);
        } else {
          this.fragment.viewModel.pulseEnabled.strictfp_(Boolean.FALSE);
        }
        break;
      default:
        // The array needs at least two elements, which become the slider's two values; a shorter
        // array throws ArrayIndexOutOfBoundsException.
        int[] templates = (int[]) value;
        this.fragment.binding.rangeSlider.setValues(Float.valueOf(templates[0]), Float.valueOf(templates[1]));
        break;
    }
  }
}
