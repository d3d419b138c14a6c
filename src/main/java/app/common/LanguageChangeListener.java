/*
 * Applies a new language choice from a settings preference to AppContext and logs it as an
 * analytics select_content event carrying the chosen value. It then posts follow-up work to a
 * Handler, so that work runs after this callback has returned.
 */
package app.common;

import android.os.Bundle;
import android.os.Handler;

import androidx.preference.Preference;

import app.device.AppContext;

import app.ui.util.GpsRequestContinuation;

import hu.selronia.haylou.hello.ui.settings.SettingsFragment;

public final class LanguageChangeListener implements Preference.OnPreferenceChangeListener {

    public final SettingsFragment fragment;
    public LanguageChangeListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        AppContext.instance.setLanguage(newValue.toString());
        //Analytics content_type
        Bundle b = new Bundle();
        b.putString("item_id", newValue.toString());
        b.putString("content_type", "settings.language");
        AppContext.instance.logEvent(b, "select_content");
        new Handler().post(new GpsRequestContinuation(this, 28));
        // Returning true lets the preference keep the new value.
        return true;
    }

}
