/*
 * Saves the screen-on duration once the user lets go of the slider, then asks the device service
 * to push the lift-wrist setting. Acting only when the touch stops means one write and one service
 * request per gesture, not one per value change.
 */
package app.ui.settings2;

import android.content.Intent;

import com.google.android.material.slider.Slider;

import hu.selronia.haylou.hello.MiBandIntentService;

public final class ScreenDurationTouchListener implements Slider.OnSliderTouchListener {
    public final GeneralSettingsFragment fragment;

    public ScreenDurationTouchListener(GeneralSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStartTrackingTouch(Slider slider) {
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
        // The slider's Float value is truncated to an int before it is stored.
        fragment.getPrefs().putInt("pref_device_screen_on_duration", ((Float)fragment.viewModel.screenOnDuration.getValue()).intValue());
        // When no lift-wrist mode has been stored yet, ALL_DAY is stored first, so the request
        // below has a mode to send.
        if (fragment.getPrefs().getLiftWrist() == null) {
            fragment.getPrefs().putString("pref_device_lift_wrist", "ALL_DAY");
        }

        // The application context is used for the intent, its package and the enqueue call.
        Intent tmpIntent = new Intent(fragment.getContext().getApplicationContext(), MiBandIntentService.class);
        tmpIntent.setAction("hu.selronia.haylou.hello.action.SET_LIFT_WRIST");
        tmpIntent.setPackage(fragment.getContext().getApplicationContext().getPackageName());
        MiBandIntentService.enqueue(fragment.getContext().getApplicationContext(), tmpIntent);
    }
}
