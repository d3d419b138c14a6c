/*
 * Holds the views of a timer control layout as public final fields of a base built on lpt6: a
 * toggle group, a slider, a label, a text input with its layout, an icon and a second input
 * layout. A subclass passes every view in once, through the constructor. No view model field is
 * declared, so nothing here reads any data.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class AbstractTimerControlsBinding extends androidx.databinding.lpt6 {

  public final MaterialButtonToggleGroup toggleGroup;
  public final Slider slider;
  public final MaterialTextView label;
  public final TextInputEditText input;
  public final TextInputLayout layout;
  public final AppCompatImageView iconView;
  public final TextInputLayout secondLayout;

  public AbstractTimerControlsBinding(View _root,
      MaterialButtonToggleGroup toggleGroup, Slider slider, MaterialTextView label,
      TextInputEditText input, TextInputLayout layout, AppCompatImageView iconView,
      TextInputLayout secondLayout) {
    super(_root, 3, null);
    this.toggleGroup = toggleGroup;
    this.slider = slider;
    this.label = label;
    this.input = input;
    this.layout = layout;
    this.iconView = iconView;
    this.secondLayout = secondLayout;
  }
}
