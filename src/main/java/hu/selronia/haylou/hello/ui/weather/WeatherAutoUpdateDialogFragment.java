/*
 * Shows an alert dialog about automatic location-based weather updates. Its binding uses the view
 * lifecycle of the primary fragment in the main nav host. In onStart the positive button gets a
 * ClickRouter as its own listener. When the permission result for request code 1 arrives, the
 * auto-update preference is stored and the dialog is dismissed. On refusal it also sets
 * "weather_setting_auto_update_value_changed" on the previous back stack entry.
 */
package hu.selronia.haylou.hello.ui.weather;

import hu.selronia.haylou.hello.R;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.fragment.NavHostFragment;

import app.device.AppContext;
import hu.selronia.haylou.hello.ui.main.MainActivity;

import androidx.appcompat.app.AlertDialog;
import unnamed.WeatherAutoUpdateBinding;
import app.clicks.ClickRouter;
import androidx.fragment.app.DialogFragment;

public final class WeatherAutoUpdateDialogFragment extends DialogFragment {
  public WeatherAutoUpdateBinding binding;


  @Override
  public void onCreate(final Bundle bundle) {
    super.onCreate(bundle);
  }


  @Override
  public Dialog onCreateDialog(final Bundle bundle) {
    super.onCreateDialog(bundle);
    this.binding = (WeatherAutoUpdateBinding) ViewDataBinding
        .inflateInternal(LayoutInflater.from(getContext()), R.layout.dialog_weather_auto_update, null, false, null);
    // Requires the host activity to be MainActivity and the nav host to have a primary navigation
    // fragment; otherwise the cast or the call fails.
    this.binding.setLifecycleOwner(((NavHostFragment) ((MainActivity) requireActivity())
        .getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
        .getChildFragmentManager().getPrimaryNavigationFragment().getViewLifecycleOwner());
    final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    final String text = getString(R.string.weather_auto_update_title);
    builder.setTitle(text);
    builder.setView(this.binding.getRoot());
    builder.setIcon(R.drawable.ic_weather_update);
    // With null listeners, each button keeps AlertDialog's default behaviour of dismissing on
    // click, until onStart replaces the positive one.
    builder.setPositiveButton(17039370, null);
    builder.setNegativeButton(17039360, null);
    final Dialog create = builder.create();
    create.setCanceledOnTouchOutside(false);
    return create;
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    this.binding = null;
  }


  @Override
  public void onRequestPermissionsResult(final int n, final String[] array, final int[] array2) {
    // Results with any other request code are ignored, and the dialog stays open.
    if (n == 1) {
      // An interrupted request delivers empty results and grants nothing.
      boolean b = array2.length > 0;
      // A single non-granted entry refuses the whole request; one granted result and one refused
      // result give false.
      for (int i = 0; i < array2.length; ++i) {
        if (array2[i] != 0) {
          b = false;
        }
      }
      if (b) {
        AppContext.instance.getPreferences().putBoolean("pref_weather_location_auto_update", true);
      } else {
        AppContext.instance.getPreferences().putBoolean("pref_weather_location_auto_update", false);
        // Only a refusal is signalled back, so the screen below can re-read the now false
        // preference.
        NavHostFragment.findNavController(this).getPreviousBackStackEntry().getSavedStateHandle()
            .set("weather_setting_auto_update_value_changed", Boolean.TRUE);
      }
      this.dismiss();
    }
  }


  @Override
  public void onStart() {
    super.onStart();
    final AlertDialog dialog = (AlertDialog) this.getDialog();
    // In onStart the dialog has been shown, so getButton returns a real button. A listener set on
    // it directly replaces AlertDialog's click handling, including the automatic dismiss.
    final Button button = dialog.getButton(-1);
    button.setOnClickListener(new ClickRouter(this, 9));
  }
}
