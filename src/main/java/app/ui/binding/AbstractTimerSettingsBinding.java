/*
 * Declares the view fields and the view model slot shared by timer settings bindings built on
 * lpt6. TimerDurationBinding passes its inflated views to the constructor in a fixed order. On
 * each rebind it reads viewModel to pull the radio choice, the interval and the mode from their
 * LiveData. The views are final and set once, while viewModel is a plain mutable field, so
 * assigning it directly sets no dirty bits.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ui.bloodoxygen.BloodOxygenSettingsViewModel;

public abstract class AbstractTimerSettingsBinding extends androidx.databinding.lpt6 {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final MaterialButtonToggleGroup toggleGroup;
  public final Slider slider;
  public final MaterialTextView timeLabel;
  public final TextInputEditText minuteInput;
  public final TextInputEditText hourInput;
  public final TextInputLayout hourLayout;
  public final AppCompatImageView iconView;
  public final TextInputEditText secondInput;
  public final TextInputLayout secondLayout;
  /**
   * TimerDurationBinding.default_ reads this field on each pass and allows null: each LiveData
   * lookup is then skipped and null is passed on in its place.
   */
  public BloodOxygenSettingsViewModel viewModel;

  public AbstractTimerSettingsBinding(View _root, MaterialButtonToggleGroup toggleGroup, Slider slider,
      MaterialTextView timeLabel, TextInputEditText minuteInput, TextInputEditText hourInput,
      TextInputLayout hourLayout, AppCompatImageView iconView, TextInputEditText secondInput,
      TextInputLayout secondLayout) {
    super(_root, 3, null);
    this.toggleGroup = toggleGroup;
    this.slider = slider;
    this.timeLabel = timeLabel;
    this.minuteInput = minuteInput;
    this.hourInput = hourInput;
    this.hourLayout = hourLayout;
    this.iconView = iconView;
    this.secondInput = secondInput;
    this.secondLayout = secondLayout;
  }
}
