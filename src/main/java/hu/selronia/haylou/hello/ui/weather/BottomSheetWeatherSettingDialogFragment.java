/*
 * Lets the user edit the weather provider, unit and location auto-update flag in a bottom sheet,
 * and writes them to AppPreferences only when the confirm button is pressed. Edits live in a
 * WeatherSettingViewModel scoped to this sheet. onViewCreated wires each LiveData to an observer
 * that updates the controls, and each control to a listener that writes back. onResume posts
 * ShowSheetRunnable after the short animation time. On confirm, the non-null values are saved,
 * "weather_setting_value_changed" is set on the previous back stack entry, and the sheet
 * dismisses.
 */
package hu.selronia.haylou.hello.ui.weather;

import android.content.DialogInterface;
import hu.selronia.tibowa.uimanager.UiHelper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textview.MaterialTextView;

import app.device.AppContext;

import androidx.lifecycle.ViewModelProvider;
import unnamed.BottomSheetWeatherSettingBinding;
import unnamed.AutoUpdateObserver;
import unnamed.AutoUpdateResultObserver;
import unnamed.WeatherSettingViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import unnamed.UnitObserver;
import unnamed.UnitSwitchListener;
import unnamed.ProviderObserver;
import unnamed.ProviderSwitchListener;
import unnamed.AutoUpdateSwitchListener;
import unnamed.ShowSheetRunnable;
import androidx.lifecycle.MutableLiveData;
import app.device.AppPreferences;

public class BottomSheetWeatherSettingDialogFragment extends BottomSheetDialogFragment implements
    View.OnClickListener {
  /**
   * Stays null if neither lookup in onViewCreated finds a behavior, so later users must null-check
   * it.
   */
  public BottomSheetBehavior bottomSheetBehavior;
  public WeatherSettingViewModel viewModel;
  public BottomSheetWeatherSettingBinding binding;


  @Override
  public void onCancel(DialogInterface dialogInterface) {
    super.onCancel(dialogInterface);
  }


  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      // Cancelling writes nothing, and the unsaved edits are discarded with this fragment's view
      // model.
      case 2131296454:
        getDialog().cancel();
        return;
      case 2131296455:
        final AppPreferences preferenceStore = AppContext.instance.getPreferences();
        // Each value is written only when non-null, so an unset LiveData leaves that preference as
        // it was instead of storing null.
        if (this.viewModel.provider.getValue() != null) {
          preferenceStore.putString("pref_weather_provider", this.viewModel.provider.getValue());
        }
        if (this.viewModel.unit.getValue() != null) {
          // The unit is stored by its enum constant's name(), so renaming a constant changes the
          // stored string.
          preferenceStore.putString("pref_weather_unit", this.viewModel.unit.getValue().name());
        }
        if (this.viewModel.autoUpdate.getValue() != null) {
          preferenceStore.putBoolean("pref_weather_location_auto_update",
              this.viewModel.autoUpdate.getValue());
        }
        // Signals the screen below through its saved state. This needs a previous back stack
        // entry, because getPreviousBackStackEntry returns null when there is none.
        NavHostFragment.findNavController(this).getPreviousBackStackEntry().getSavedStateHandle()
            .set("weather_setting_value_changed", Boolean.TRUE);
        dismiss();
        return;
      default:
    }
  }


  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // Scoping to this fragment means the edits last only as long as the sheet.
    this.viewModel = new ViewModelProvider(this).get(WeatherSettingViewModel.class);
    BottomSheetWeatherSettingBinding binding2 = (BottomSheetWeatherSettingBinding) ViewDataBinding
        .inflateInternal(layoutInflater, 2131492914, viewGroup, false, null);
    this.binding = binding2;
    binding2.setLifecycleOwner(getViewLifecycleOwner());
    this.binding.setViewModel(this.viewModel);
    // Listens on this sheet's own back stack entry, which is where WeatherAutoUpdateDialogFragment
    // sets this key on its previous entry after a refused permission. Observing with the view
    // lifecycle owner stops delivery once the view is gone.
    final MutableLiveData valueChangedLD = NavHostFragment.findNavController(this)
        .getCurrentBackStackEntry().getSavedStateHandle()
        .getLiveData("weather_setting_auto_update_value_changed");
    valueChangedLD.observe(getViewLifecycleOwner(),
        new AutoUpdateResultObserver(this, valueChangedLD));
    return this.binding.mRoot;
  }


  @Override
  public void onDestroy() {
    this.bottomSheetBehavior = null;
    this.binding = null;
    super.onDestroy();
  }


  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    super.onDismiss(dialogInterface);
  }


  @Override
  public void onResume() {
    super.onResume();
    // The delay lets the dialog's enter animation start before ShowSheetRunnable runs.
    getView().postDelayed(new ShowSheetRunnable(this),
        getResources().getInteger(android.R.integer.config_shortAnimTime));
  }


  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) getDialog();
    bottomSheetDialog.setCanceledOnTouchOutside(true);
    bottomSheetDialog.setCancelable(true);
    try {
      // BottomSheetBehavior.from throws when the parent's layout params carry no
      // BottomSheetBehavior, and in that case the view tree is searched instead.
      this.bottomSheetBehavior = BottomSheetBehavior.from((View) getView().getParent());
    } catch (Exception unused) {
      this.bottomSheetBehavior = UiHelper.findBottomSheetBehavior(getView());
    }
    com.google.android.material.bottomsheet.BottomSheetBehavior bottomSheetBehavior2 = this.bottomSheetBehavior;
    if (bottomSheetBehavior2 != null) {
      // With collapse skipped and hiding allowed, a downward drag hides the sheet instead of
      // stopping at the peek height.
      bottomSheetBehavior2.setSkipCollapsed(true);
      bottomSheetBehavior2.setHideable(true);
      this.bottomSheetBehavior.setState(3);
    }
    final AppCompatImageView imageView = (AppCompatImageView) this.binding.header
        .findViewById(2131296462);
    imageView.setVisibility(View.VISIBLE);
    imageView.setImageResource(2131230894);
    ((MaterialTextView) this.binding.header.findViewById(2131296461))
        .setText(getString(2131886153));
    this.binding.buttonCancel.setOnClickListener(this);
    this.binding.buttonOk.setOnClickListener(this);
    // The observer and listener of each setting form a two-way link, so a change on either side
    // reaches the other.
    this.viewModel.provider.observe(getViewLifecycleOwner(), new ProviderObserver(this));
    this.binding.providerGroup.setOnCheckedChangeListener(new ProviderSwitchListener(this));
    this.viewModel.unit.observe(getViewLifecycleOwner(), new UnitObserver(this));
    this.binding.unitGroup.setOnCheckedChangeListener(new UnitSwitchListener(this));
    this.viewModel.autoUpdate.observe(getViewLifecycleOwner(), new AutoUpdateObserver(this));
    this.binding.autoUpdateSwitch.setOnCheckedChangeListener(new AutoUpdateSwitchListener(this));
  }
}
