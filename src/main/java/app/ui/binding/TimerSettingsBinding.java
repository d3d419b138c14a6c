/*
 * Abstract data-binding base that holds final references to a layout's views: three text inputs
 * with their input layouts, four view stubs wrapped in ViewStubProxy, seven toggle buttons, three
 * switches, an icon, a coordinator layout and a toolbar. A concrete subclass hands these views to
 * the constructor, which stores them unchanged. The viewModel field stays mutable, so a
 * ReminderEditViewModel can be attached after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.adapter.ReminderEditViewModel;

public abstract class TimerSettingsBinding extends ViewDataBinding {
   public static final int ROOT_VERSION;
   /**
    * The constructor does not set this field, so it is null until a caller assigns a view model;
    * it is the only non-final instance field.
    */
   public ReminderEditViewModel viewModel;
   /**
    * Stubs are held through ViewStubProxy, so the view or binding they inflate can be reached
    * after inflation, not just the stub itself.
    */
   public final ViewStubProxy firstStub;
   public final TextInputEditText firstInput;
   public final TextInputLayout firstInputLayout;
   public final CoordinatorLayout coordinatorLayout;
   public final ViewStubProxy secondStub;
   public final ViewStubProxy thirdStub;
   public final ViewStubProxy fourthStub;
   /**
    * The seven toggle buttons are separate fields; nothing here groups them or ties them to the
    * view model.
    */
   public final ToggleButton firstToggle;
   public final ToggleButton secondToggle;
   public final ToggleButton thirdToggle;
   public final ToggleButton fourthToggle;
   public final ToggleButton fifthToggle;
   public final ToggleButton sixthToggle;
   public final ToggleButton seventhToggle;
   public final MaterialSwitch firstSwitch;
   public final MaterialSwitch secondSwitch;
   public final TextInputEditText secondInput;
   public final TextInputLayout secondInputLayout;
   public final AppCompatImageView icon;
   public final TextInputEditText thirdInput;
   public final TextInputLayout thirdInputLayout;
   public final MaterialSwitch thirdSwitch;
   public final MaterialToolbar toolbar;

   static {
      ROOT_VERSION = 0;
   }

   /**
    * Each argument is assigned to the final field of the same name and is never replaced; the base
    * constructor receives only the root view.
    */
   public TimerSettingsBinding(View root, ViewStubProxy firstStub, TextInputEditText firstInput, TextInputLayout firstInputLayout, CoordinatorLayout coordinatorLayout, ViewStubProxy secondStub, ViewStubProxy thirdStub, ViewStubProxy fourthStub, ToggleButton firstToggle, ToggleButton secondToggle, ToggleButton thirdToggle, ToggleButton fourthToggle, ToggleButton fifthToggle, ToggleButton sixthToggle, ToggleButton seventhToggle, MaterialSwitch firstSwitch, MaterialSwitch secondSwitch, TextInputEditText secondInput, TextInputLayout secondInputLayout, AppCompatImageView icon, TextInputEditText thirdInput, TextInputLayout thirdInputLayout, MaterialSwitch thirdSwitch, MaterialToolbar toolbar) {
      super(root, 2, null);
      this.firstStub = firstStub;
      this.firstInput = firstInput;
      this.firstInputLayout = firstInputLayout;
      this.coordinatorLayout = coordinatorLayout;
      this.secondStub = secondStub;
      this.thirdStub = thirdStub;
      this.fourthStub = fourthStub;
      this.firstToggle = firstToggle;
      this.secondToggle = secondToggle;
      this.thirdToggle = thirdToggle;
      this.fourthToggle = fourthToggle;
      this.fifthToggle = fifthToggle;
      this.sixthToggle = sixthToggle;
      this.seventhToggle = seventhToggle;
      this.firstSwitch = firstSwitch;
      this.secondSwitch = secondSwitch;
      this.secondInput = secondInput;
      this.secondInputLayout = secondInputLayout;
      this.icon = icon;
      this.thirdInput = thirdInput;
      this.thirdInputLayout = thirdInputLayout;
      this.thirdSwitch = thirdSwitch;
      this.toolbar = toolbar;
   }
}
