/*
 * Saves the sedentary-time slider value when the user releases the slider, then has the general
 * settings fragment send the sedentary setting. Starting a drag does nothing.
 */
package app.ui.settings2;

import com.google.android.material.slider.Slider;

public final class SedentaryTimeListener implements Slider.OnSliderTouchListener {
    public final GeneralSettingsFragment owner;

    public SedentaryTimeListener(GeneralSettingsFragment generalSettingsFragment) {
        this.owner = generalSettingsFragment;
    }

    @Override
    public final void onStartTrackingTouch(Slider slider) {
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
        GeneralSettingsFragment settingsFragment = this.owner;
        // The view model holds a Float, and intValue truncates it, so 45.7 is stored as 45.
        settingsFragment.getPrefs().putInt("pref_device_sedentary_time", ((Float) settingsFragment.viewModel.sedentaryTime.getValue()).intValue());
        settingsFragment.sendSedentary();
    }
}
