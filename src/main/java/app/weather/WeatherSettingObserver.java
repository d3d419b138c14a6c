/*
 * One observer class is reused for three button groups of the weather settings sheet, and the mode
 * chooses the group. Mode 0 maps the checked provider button to a provider name, 1 maps the unit
 * buttons to a UnitSystem, and any other mode handles the location on and off buttons. Choosing
 * AccuWeather or turning location on requires LayoutInflaters.isUnlocked to pass for the shared
 * settings. When it fails, a snackbar whose text resource is found by a decoded name is shown and
 * the selection reverts. Turning location on also checks location permissions and opens a
 * rationale dialog when they fall short.
 */
package app.weather;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;

import android.os.Build;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import app.device.AppContext;
import app.device.AppPreferences;
import app.device.ByteArrayUtils;
import app.device.StringDecoder;
import app.dispatch2.LayoutInflaters;
import app.weather2.UnitSystem;

import com.google.android.material.snackbar.Snackbar;
import hu.selronia.tibowa.R;
import hu.selronia.tibowa.ui.BaseActivityAbstract;
import hu.selronia.tibowa.ui.watch_face.BundleFactory;
import hu.selronia.tibowa.ui.weather.BottomSheetWeatherSettingDialogFragment;

import kotlin.Pair;

public final class WeatherSettingObserver implements Observer {

    public final int mode;
    public final BottomSheetWeatherSettingDialogFragment fragment;

    public WeatherSettingObserver(BottomSheetWeatherSettingDialogFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                BottomSheetWeatherSettingDialogFragment fragment = this.fragment;
                // The observed value must be an Integer button id; any other id leaves the
                // provider unchanged.
                int intValue = ((Integer) obj).intValue();
                if (intValue == R.id.openWeatherButton) {
                    fragment.viewModel.providerLiveData.setValue("OPEN_WEATHER_MAP");
                } else if (intValue == R.id.accuWeatherButton) {
                    BaseActivityAbstract baseActivityAbstract = (BaseActivityAbstract) fragment.requireActivity();
                    baseActivityAbstract.getClass();
                    AppPreferences preferences = AppContext.instance.getPreferences();
                    // AccuWeather is accepted only when the unlock check passes; otherwise control
                    // falls through to the snackbar and the revert.
                    if (LayoutInflaters.isUnlocked(ByteArrayUtils.NUL_SEQUENCE.settings)) {
                        preferences.isPremium();
                        if (1 != 0) {
                            fragment.viewModel.providerLiveData.setValue("ACCU_WEATHER");
                            return;
                        }
                    }
                    try {
                        // The text resource is looked up by name at run time. A missing resource
                        // or an absent view throws, which is logged and ignored, and the provider
                        // still falls back to OPEN_WEATHER_MAP.
                        Snackbar.make(fragment.getView(), fragment.getString(fragment.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, ""), "string", fragment.getContext().getPackageName())), Snackbar.LENGTH_LONG).show();
                    } catch (Exception e) {
                        AppContext.instance.logError("BottomSheetWeatherSettingDialogFragment.snackbar() ", e);
                    }
                    fragment.viewModel.providerLiveData.setValue("OPEN_WEATHER_MAP");
                    return;
                }
                return;
            case 1:
                BottomSheetWeatherSettingDialogFragment fragment2 = this.fragment;
                int intValue2 = ((Integer) obj).intValue();
                // Only the metric and imperial button ids set a unit; any other id leaves
                // unitLiveData unchanged.
                if (intValue2 == R.id.metricSystemButton) {
                    fragment2.viewModel.unitLiveData.setValue(UnitSystem.METRIC);
                } else if (intValue2 == R.id.imperialSystemButton) {
                    fragment2.viewModel.unitLiveData.setValue(UnitSystem.IMPERIAL);
                }
                return;
            default:
                BottomSheetWeatherSettingDialogFragment fragment3 = this.fragment;
                int intValue3 = ((Integer) obj).intValue();
                if (intValue3 == R.id.locationOnButton) {
                    BaseActivityAbstract baseActivityAbstract2 = (BaseActivityAbstract) fragment3.requireActivity();
                    baseActivityAbstract2.getClass();
                    AppPreferences preferences2 = AppContext.instance.getPreferences();
                    if (LayoutInflaters.isUnlocked(ByteArrayUtils.NUL_SEQUENCE.settings)) {
                        preferences2.isPremium();
                        if (1 != 0) {
                            // Without the needed location permissions the rationale dialog is shown instead
                            if (Build.VERSION.SDK_INT >= 29
                                    ? ContextCompat.checkSelfPermission(fragment3.getContext(), "android.permission.ACCESS_COARSE_LOCATION") != 0
                                            && ContextCompat.checkSelfPermission(fragment3.getContext(), "android.permission.ACCESS_FINE_LOCATION") != 0
                                            || ContextCompat.checkSelfPermission(fragment3.getContext(), "android.permission.ACCESS_BACKGROUND_LOCATION") != 0
                                    : ContextCompat.checkSelfPermission(fragment3.getContext(), "android.permission.ACCESS_COARSE_LOCATION") != 0
                                            && ContextCompat.checkSelfPermission(fragment3.getContext(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
                                // locationEnabled is not set on this path; the toggle receives the
                                // same raw id that the locked path below also writes.
                                fragment3.viewModel.locationToggleId.setValue(2131364613);
                                try {
                                    NavController navController = NavHostFragment.findNavController(fragment3);
                                    // A navigation failure is swallowed, and the toggle keeps the
                                    // id set above.
                                    navController.navigate(R.id.action_weatherSettingFragment_to_locationPermissionRationaleDialog, BundleFactory.createBundle(new Pair[0]), null, null);
                                    return;
                                } catch (Exception e) {
                                    return;
                                }
                            }
                            // Permissions are sufficient here: on API 29 and later, coarse or fine
                            // plus background; below 29, coarse or fine alone. For example, on API
                            // 30 with fine granted and background denied, the dialog opens instead
                            // of this line running.
                            fragment3.viewModel.locationEnabled.setValue(true);
                            return;
                        }
                    }
                    try {
                        // Same snackbar pattern as the provider case, but with a separately
                        // decoded resource name. Errors are dropped without logging, and then the
                        // toggle id is reset.
                        Snackbar.make(fragment3.getView(), fragment3.getString(fragment3.getResources().getIdentifier(StringDecoder.decode(7, new byte[]{}), "string", fragment3.getContext().getPackageName())), Snackbar.LENGTH_LONG).show();
                    } catch (Exception e) {
                    }
                    fragment3.viewModel.locationToggleId.setValue(2131364613);
                } else if (intValue3 == R.id.locationOffButton) {
                    // Turning location off needs neither the unlock check nor any permission.
                    fragment3.viewModel.locationEnabled.setValue(false);
                }
                return;
        }
    }
}
