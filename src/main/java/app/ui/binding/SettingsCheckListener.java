package app.ui.binding;

import android.widget.CompoundButton;

import app.device.AppContext;
import app.device.AppPreferences;
import app.device.MeasurementType;
import app.ui.settings2.SettingsViewModel;

import hu.selronia.tibowa.db.PreferenceDatabase;

import java.util.EnumSet;

/**
 * Kind 0 writes measure mode and kind 1 writes bind place. Any other kind toggles one measurement
 * type named by the button's tag.
 */
public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Must be set before the first callback. It is dereferenced without a null check.
     */
    public SettingsViewModel viewModel;
    public final int kind;

    public SettingsCheckListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0: {
                SettingsViewModel viewModel = this.viewModel;
                // Writes only when the current value is known and differs, so setting the switch
                // to the stored value causes no write.
                if (viewModel.measureMode.finally_() != null
                        && isChecked != ((Boolean) viewModel.measureMode.finally_()).booleanValue()) {
                    AppContext.instance.getPreferences().putBoolean(AppPreferences.MEASURE_MODE_KEY, isChecked);
                }
                return;
            }
            case 1: {
                SettingsViewModel viewModel = this.viewModel;
                if (viewModel.bindPlace.finally_() != null
                        && isChecked != ((Boolean) viewModel.bindPlace.finally_()).booleanValue()) {
                    AppContext.instance.getPreferences().putBoolean(AppPreferences.BIND_PLACE_KEY, isChecked);
                }
                return;
            }
            default: {
                SettingsViewModel viewModel = this.viewModel;
                // The tag must be an exact MeasurementType constant name. Otherwise valueOf throws
                // IllegalArgumentException, and a null tag throws NullPointerException.
                if (viewModel.extendedSetting.finally_() != null) {
                    androidx.lifecycle.u_2 extendedSetting = viewModel.extendedSetting;
                    if (isChecked) {
                        ((EnumSet) extendedSetting.finally_()).add(MeasurementType.valueOf(compoundButton.getTag().toString()));
                    } else {
                        ((EnumSet) extendedSetting.finally_()).remove(MeasurementType.valueOf(compoundButton.getTag().toString()));
                    }
                    AppPreferences preferences = AppContext.instance.getPreferences();
                    EnumSet set = (EnumSet) viewModel.extendedSetting.finally_();
                    // Saving is done while holding the preferences object's monitor.
                    synchronized (preferences) {
                        PreferenceDatabase.setFetchSyncAutoItems(set);
                    }
                }
                return;
            }
        }
    }
}
