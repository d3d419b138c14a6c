/*
 * Writes a settings switch change to AppPreferences, choosing the view model state and the
 * preference key by the index given at construction. Each branch reads the current Boolean from
 * the matching SettingsViewModel LiveData. It writes the new checked state only when that LiveData
 * holds a value and the value differs, so a switch set to the state already held writes nothing.
 * settings must be assigned before the first callback, because a null there throws
 * NullPointerException.
 */
package app.ui.binding;

import android.widget.CompoundButton;

import app.device.AppContext;
import app.device.AppPreferences;
import app.ui.editors.SettingsViewModel;

public final class ToggleListener2 implements CompoundButton.OnCheckedChangeListener{

    /**
     * Selects the pair: 0 sleep, 1 color, 2 vibration, 3 sound, 4 font; any other value, negatives
     * included, falls through to brightness.
     */
    public final int index;


    public SettingsViewModel settings;


    public ToggleListener2(int index){
        this.index = index;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (index) {
            case 0: {
                SettingsViewModel handler = this.settings;
                // A null value drops the change without writing anything.
                if (handler.sleepState.getValue() != null) {
                    boolean isSleep = (Boolean) handler.sleepState.getValue();
                    if (checked != isSleep) {
                        // Example: index 0, sleepState true and the switch turned off; false
                        // differs from true, so false is stored under TEXT_SIXTH_FLAG_KEY.
                        AppContext.instance.getPreferences()
                                .putBoolean(AppPreferences.TEXT_SIXTH_FLAG_KEY, checked);
                    }
                }
                return;
            }
            case 1: {
                SettingsViewModel handler = this.settings;
                if (handler.colorState.getValue() != null) {
                    boolean isColor = (Boolean) handler.colorState.getValue();
                    if (checked != isColor) {
                        // Key numbering does not follow the index: color uses the first flag key,
                        // font the second, brightness the third, vibration the fourth, sound the
                        // fifth and sleep the sixth.
                        AppContext.instance.getPreferences()
                                .putBoolean(AppPreferences.TEXT_FIRST_FLAG_KEY, checked);
                    }
                }
                return;
            }
            case 2: {
                SettingsViewModel handler = this.settings;
                if (handler.vibrationState.getValue() != null) {
                    boolean isVibration = (Boolean) handler.vibrationState.getValue();
                    if (checked != isVibration) {
                        AppContext.instance.getPreferences()
                                .putBoolean(AppPreferences.TEXT_FOURTH_FLAG_KEY, checked);
                    }
                }
                return;
            }
            case 3: {
                SettingsViewModel handler = this.settings;
                if (handler.soundState.getValue() != null) {
                    boolean isSound = (Boolean) handler.soundState.getValue();
                    if (checked != isSound) {
                        AppContext.instance.getPreferences()
                                .putBoolean(AppPreferences.TEXT_FIFTH_FLAG_KEY, checked);
                    }
                }
                return;
            }
            case 4: {
                SettingsViewModel handler = this.settings;
                if (handler.fontState.getValue() != null) {
                    boolean isFont = (Boolean) handler.fontState.getValue();
                    if (checked != isFont) {
                        AppContext.instance.getPreferences()
                                .putBoolean(AppPreferences.TEXT_SECOND_FLAG_KEY, checked);
                    }
                }
                return;
            }
            default: {
                SettingsViewModel handler = this.settings;
                if (handler.brightnessState.getValue() != null) {
                    boolean isBrightness = (Boolean) handler.brightnessState.getValue();
                    if (checked != isBrightness) {
                        AppContext.instance.getPreferences()
                                .putBoolean(AppPreferences.TEXT_THIRD_FLAG_KEY, checked);
                    }
                }
            }
        }
    }
}
