/*
 * Handles a settings switch's check change, with kind choosing the target. Kind 0 writes the
 * measure mode preference, 1 writes the bind-place preference, and any other value adds or removes
 * a MeasurementType in the extended set. viewModel must be assigned before any change arrives,
 * because every branch dereferences it without a null check.
 */
package app.ui.binding;

import android.widget.CompoundButton;

import app.device.AppContext;
import app.device.AppPreferences;
import app.device.MeasurementType;
import app.ui.settings2.SettingsViewModel;

import hu.selronia.tibowa.db.PreferenceDatabase;

import java.util.EnumSet;

public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {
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
                // Writes the preference only when the LiveData holds a value that differs from
                // isChecked; a null value means no write.
                if (viewModel.measureMode.getValue() != null
                        && isChecked != ((Boolean) viewModel.measureMode.getValue()).booleanValue()) {
                    AppContext.instance.getPreferences().putBoolean(AppPreferences.MEASURE_MODE_KEY, isChecked);
                }
                return;
            }
            case 1: {
                SettingsViewModel viewModel = this.viewModel;
                if (viewModel.bindPlace.getValue() != null
                        && isChecked != ((Boolean) viewModel.bindPlace.getValue()).booleanValue()) {
                    AppContext.instance.getPreferences().putBoolean(AppPreferences.BIND_PLACE_KEY, isChecked);
                }
                return;
            }
            default: {
                SettingsViewModel viewModel = this.viewModel;
                // The button's tag text must name a MeasurementType constant, or valueOf throws
                // IllegalArgumentException. The EnumSet is changed in place, so the LiveData
                // itself is not set again.
                if (viewModel.extendedSetting.getValue() != null) {
                    androidx.lifecycle.MutableLiveData extendedSetting = viewModel.extendedSetting;
                    if (isChecked) {
                        ((EnumSet) extendedSetting.getValue()).add(MeasurementType.valueOf(compoundButton.getTag().toString()));
                    } else {
                        ((EnumSet) extendedSetting.getValue()).remove(MeasurementType.valueOf(compoundButton.getTag().toString()));
                    }
                    AppPreferences preferences = AppContext.instance.getPreferences();
                    EnumSet set = (EnumSet) viewModel.extendedSetting.getValue();
                    // The whole current set is persisted while holding the preferences object's
                    // monitor.
                    synchronized (preferences) {
                        PreferenceDatabase.setFetchSyncAutoItems(set);
                    }
                }
                return;
            }
        }
    }
}
