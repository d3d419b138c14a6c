/*
 * Writes the sync-interval slider value to preferences as a long when the user releases the
 * slider. Starting a drag does nothing.
 */
package app.ui.settings2;

import com.google.android.material.slider.Slider;

public final class SyncIntervalListener implements Slider.OnSliderTouchListener {
    public final SyncSettingsFragment owner;

    public SyncIntervalListener(SyncSettingsFragment syncSettingsFragment) {
        this.owner = syncSettingsFragment;
    }

    @Override
    public final void onStartTrackingTouch(Slider slider) {
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
        SyncSettingsFragment settingsFragment = this.owner;
        // longValue truncates the Float, so 30.9 is saved as 30.
        settingsFragment.getPrefs().putLong("pref_fetch_sync_interval", ((Float) settingsFragment.viewModel.syncInterval.getValue()).longValue());
    }
}
