/*
 * View model that loads the touch-gesture settings from the app preferences into LiveData fields,
 * one per setting. load reads each value once and publishes it, and nothing is written back. Later
 * preference changes appear only when load runs again. Pattern settings come from the raw
 * preference map, so an unset pattern becomes null, and the phone-search and music enabled flags
 * are derived from whether their pattern is present.
 */
package app.touch.tasks;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.lifecycle.MutableLiveData;

import app.device.AppContext;
import app.device.AppPreferences;

import hu.selronia.tibowa.ui.ApplicationViewModel;

public class TouchSettingsViewModel extends ApplicationViewModel {
    public final MutableLiveData flashlightPatternState = new MutableLiveData();
    public final MutableLiveData musicAutoState = new MutableLiveData();
    public final MutableLiveData musicEnabledState = new MutableLiveData();
    public final MutableLiveData musicPackageState = new MutableLiveData();
    public final MutableLiveData musicPatternState = new MutableLiveData();
    public final MutableLiveData muteRingerModeState = new MutableLiveData();
    public final MutableLiveData muteTogglePatternState = new MutableLiveData();
    public final MutableLiveData ringtoneIconState = new MutableLiveData();
    public final MutableLiveData ringtoneTypeState = new MutableLiveData();
    public final MutableLiveData searchPhoneEnabledState = new MutableLiveData();
    public final MutableLiveData searchPhonePatternState = new MutableLiveData();
    public final MutableLiveData searchPhoneVibrateState = new MutableLiveData();
    public final MutableLiveData unusedImportState = new MutableLiveData();
    public final MutableLiveData volumeDownPatternState = new MutableLiveData();
    public final MutableLiveData volumeDownValueState = new MutableLiveData();
    public final MutableLiveData volumeUpPatternState = new MutableLiveData();
    public final MutableLiveData volumeUpValueState = new MutableLiveData();

    public TouchSettingsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override // hu.selronia.tibowa.ui.ApplicationViewModel
    public final void load(Bundle bundle) {
        AppPreferences prefs = AppContext.INSTANCE.getPreferences();
        // An absent ringtone preference counts as "DEFAULT".
        String ringtone = prefs.getString("pref_touch_search_phone_ringtone", "DEFAULT");
        this.ringtoneTypeState.setValue(ringtone);
        // 0 = NONE, 1 = DEFAULT, anything else = custom
        char ringtoneKind = 0;
        String ringtoneType = (String) this.ringtoneTypeState.getValue();
        boolean searchPhoneEnabled = false;
        // The hashCode switch only narrows the candidates, and each case still confirms with
        // equals. A different string that shares the hash therefore gets 65535, the same as any
        // unmatched value. For example, "NONE" leaves ringtoneKind at 0, "DEFAULT" sets it to 1,
        // and "MyTone.mp3" gives 65535.
        switch (ringtoneType.hashCode()) {
            case -2032180703:
                if (ringtoneType.equals("DEFAULT")) {
                    ringtoneKind = 1;
                    break;
                }
                ringtoneKind = 65535;
                break;
            case 2402104:
                if (ringtoneType.equals("NONE")) {
                    break;
                }
                ringtoneKind = 65535;
                break;
            default:
                ringtoneKind = 65535;
                break;
        }
        // Each of the three ringtone kinds maps to its own icon resource id.
        if (ringtoneKind == 0) {
            this.ringtoneIconState.setValue(Integer.valueOf(2131364270));
        } else if (ringtoneKind != 1) {
            this.ringtoneIconState.setValue(Integer.valueOf(2131364267));
        } else {
            this.ringtoneIconState.setValue(Integer.valueOf(2131364268));
        }
        ArrayMap prefsMap = prefs.getPrefsMap();
        String searchPhonePattern = (String) prefsMap.get("pref_touch_search_phone_pattern");
        this.searchPhonePatternState.setValue(searchPhonePattern);
        MutableLiveData enabledState = this.searchPhoneEnabledState;
        // Search counts as enabled exactly when a pattern is stored; there is no separate enabled
        // preference.
        if (searchPhonePattern != null) {
            searchPhoneEnabled = true;
        }
        enabledState.setValue(searchPhoneEnabled);
        // This flag defaults to true, while the music auto flag below defaults to false.
        this.searchPhoneVibrateState.setValue(prefs.getBoolean(AppPreferences.PREF_TOUCH_SEARCH_PHONE_VIBRATE, true));
        String musicPattern = (String) prefsMap.get("pref_touch_music_pattern");
        this.musicPatternState.setValue(musicPattern);
        this.musicEnabledState.setValue(Boolean.valueOf(musicPattern != null));
        this.musicAutoState.setValue(prefs.getBoolean(AppPreferences.PREF_TOUCH_MUSIC_AUTO, false));
        // The music package has no default and stays null until one is stored.
        this.musicPackageState.setValue(prefs.getString("pref_touch_music_package", null));
        this.volumeUpPatternState.setValue((String) prefsMap.get("pref_touch_music_volume_up_pattern"));
        // Both volume step values default to 2 when unset, and their patterns may be null like the
        // other patterns.
        this.volumeUpValueState.setValue(Integer.valueOf(prefs.getInt("pref_touch_music_volume_up_value", 2)));
        this.volumeDownPatternState.setValue((String) prefsMap.get("pref_touch_music_volume_down_pattern"));
        this.volumeDownValueState.setValue(Integer.valueOf(prefs.getInt("pref_touch_music_volume_down_value", 2)));
        this.muteTogglePatternState.setValue((String) prefsMap.get("pref_touch_mute_toggle_pattern"));
        // The ringer mode for the mute toggle defaults to "VIBRATE".
        this.muteRingerModeState.setValue(prefs.getString("pref_touch_mute_toggle_ringer_mode", "VIBRATE"));
        this.flashlightPatternState.setValue((String) prefsMap.get("pref_touch_flashlight_pattern"));
    }
}
