/*
 * Builds the battery settings dialog: a data-bound layout with a percentage slider and a threshold
 * slider, backed by BatterySettingViewModel and shown in an alert dialog with OK and Cancel
 * buttons. onCreateDialog creates the view model, inflates the binding, attaches label formatters
 * and change listeners to both sliders, then builds the dialog. It also copies the battery
 * optimization flag from app preferences into batteryOptimized. The listener classes receive this
 * fragment, so they can reach its public viewModel, binding and batteryOptimized fields.
 * showSnackbar posts a message to MainActivity's coordinator layout when one exists.
 */
package hu.selronia.haylou.hello.ui.main;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertController;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;

import app.device.AppContext;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.BaseActivityAbstract;

import java.util.Objects;

import unnamed.AlertDialogBuilder;
import unnamed.BatterySettingBinding;
import unnamed.BatterySettingViewModel;
import unnamed.CancelClickListener;
import androidx.fragment.app.DialogFragment;
import unnamed.DialogHost;
import unnamed.DialogShowListener;
import androidx.appcompat.content.res.AppCompatResources;
import unnamed.LevelSliderListener;
import unnamed.OkClickListener;
import unnamed.SliderLabelFormatter;
import unnamed.ThresholdSliderListener;
import androidx.lifecycle.ViewModelProvider;

// Shows a custom alert dialog for the battery settings
public class BatterySettingDialogFragment extends DialogFragment {

    /**
     * Scoped to this fragment by ViewModelProvider(this), so it survives configuration changes
     * while the dialog fragment lives.
     */
    public BatterySettingViewModel viewModel;
    public BatterySettingBinding binding;
    /**
     * Read once when the dialog is built, so later changes to the preference are not seen here.
     */
    public boolean batteryOptimized;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        // Our View Model
        viewModel = new ViewModelProvider(this)
                .get(BatterySettingViewModel.class);

        final LayoutInflater inflater = LayoutInflater.from(getContext());

        // Set up data binding here
        binding = (BatterySettingBinding) ViewDataBinding.inflateInternal(
                inflater, R.layout.dialog_battery_setting, null, false, null);
        // The lifecycle owner is the view lifecycle of a fragment taken from the nav host's child
        // fragment manager, not this dialog, so LiveData updates follow that fragment's view.
        binding.setLifecycleOwner(((NavHostFragment) ((MainActivity) requireActivity()).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().b.getViewLifecycleOwner());
        // Map in our view model
        binding.setViewModel(viewModel);

        // Slider label formatters and change listeners
        binding.levelSlider.setLabelFormatter(
                new SliderLabelFormatter() {
                    @NonNull
                    @Override
                    public String getFormattedValue(float value) {
                        // intValue truncates toward zero, so a value of 42.7 is shown as 42%.
                        return Float.valueOf(value).intValue() + "%";
                    }
                });
        binding.levelSlider.b_5.add(new LevelSliderListener(this));
        binding.timeSlider.setLabelFormatter(
                new SliderLabelFormatter() {
                    @NonNull
                    @Override
                    public String getFormattedValue(float value) {
                        // The value both picks the plural form and fills in the count, so 1 and 5
                        // can use different wording.
                        return getResources().getQuantityString(
                                R.plurals.battery_setting_threshold_value,
                                (int) value,
                                (int) value);
                    }
                });
        binding.timeSlider.b_5.add(new ThresholdSliderListener(this));

        final Drawable icon = AppCompatResources.getDrawable(getContext(), R.drawable.ic_battery_charging_full_gray_24dp);
        // Now construct the theme-aware alert dialog builder

        AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
        final String title = getString(R.string.battery_setting_title);
        // Title and icon are written straight into the builder's AlertParams rather than through
        // setter calls.
        final AlertController.AlertParams params = ((DialogHost.Builder) builder).params;
        params.mTitle = title;
        params.mIcon = icon;
        // Custom content
        builder.setView(binding.mRoot);
        builder.setPositiveButton(android.R.string.ok, new OkClickListener(this));
        builder.setNegativeButton(android.R.string.cancel, new CancelClickListener(this));

        final Dialog alertDialog = builder.create();
        // Taps outside the dialog are ignored, so it closes through its buttons or back
        // navigation.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnShowListener(new DialogShowListener(this));

        // requireActivity throws IllegalStateException when the fragment is not attached; the
        // preference itself is read from the AppContext singleton.
        Objects.requireNonNull((BaseActivityAbstract) requireActivity());
        batteryOptimized = AppContext.instance.getPreferences().isBatteryOptimized();

        return alertDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    public final void showSnackbar() {
        final CoordinatorLayout coordinatorLayout =
                ((MainActivity) requireActivity()).getCoordinatorLayout();
        // getCoordinatorLayout may return null, and then no message is shown.
        if (coordinatorLayout!=null) {
            final Snackbar snackbar = Snackbar
                    .make(coordinatorLayout,
                            getString(R.string.battery_optimization_disabled_describe),
                            Snackbar.LENGTH_LONG);
            snackbar.show();
        }
    }
}
