/*
 * Saves a MaterialButton's checked state to one of two boolean preferences chosen by the button's
 * id. It saves only while the button is pressed, so checked changes made without a press are not
 * stored.
 */
package app.ui.binding;

import com.google.android.material.button.MaterialButton;

public final class ModeCheckedListener implements MaterialButton.OnCheckedChangeListener {
    public app.ui.settings2.SettingsViewModel2 owner;

    @Override
    public final void onCheckedChanged(MaterialButton button, boolean checked) {
        // Throws NullPointerException when owner is unset, before anything is saved.
        owner.getClass();
        if (button.isPressed()) {
            if (button.getId() == 2131363789) {
                app.device.AppContext.instance.getPreferences().putBoolean(app.device.AppPreferences.MODE_PRIMARY, checked);
                return;
            }
            if (button.getId() == 2131363790) {
                app.device.AppContext.instance.getPreferences().putBoolean(app.device.AppPreferences.MODE_SECONDARY, checked);
            }
        }
    }
}
