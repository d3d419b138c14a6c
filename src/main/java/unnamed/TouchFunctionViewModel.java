package unnamed;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.device.AppContext;
import app.device.AppPreferences;
import hu.selronia.tibowa.ui.ApplicationViewModel;

/**
 * The touch functions page's values (TouchFunctionFragment), read from the settings store: the
 * recorded touch patterns of each function (null when none), whether phone search and music control
 * are on (on exactly when their pattern is set), the search ringtone, the music app, the volume
 * steps and the ringer mode the mute toggle switches to.
 */
public class TouchFunctionViewModel extends ApplicationViewModel {
    public final MutableLiveData<String> searchPhonePattern = new MutableLiveData<>();
    public final MutableLiveData<Boolean> searchPhoneState = new MutableLiveData<>();
    public final MutableLiveData<String> ringtoneUri = new MutableLiveData<>();
    public final MutableLiveData<String> musicPattern = new MutableLiveData<>();
    public final MutableLiveData<String> musicSkipPreviousPattern = new MutableLiveData<>();
    public final MutableLiveData<String> musicSkipNextPattern = new MutableLiveData<>();
    public final MutableLiveData<Boolean> musicEnabled = new MutableLiveData<>();
    public final MutableLiveData<String> musicAppPackage = new MutableLiveData<>();
    public final MutableLiveData<String> volumeUpPattern = new MutableLiveData<>();
    public final MutableLiveData<Integer> volumeUpStep = new MutableLiveData<>();
    public final MutableLiveData<String> volumeDownPattern = new MutableLiveData<>();
    public final MutableLiveData<Integer> volumeDownStep = new MutableLiveData<>();
    public final MutableLiveData<String> muteTogglePattern = new MutableLiveData<>();
    public final MutableLiveData<String> muteToggleValue = new MutableLiveData<>();
    public final MutableLiveData<String> flashlightPattern = new MutableLiveData<>();

    public TouchFunctionViewModel(@NonNull Application application) {
        super(application);
        load(null);
    }

    @Override
    public void load(@Nullable Bundle bundle) {
        AppPreferences settings = AppContext.instance.getPreferences();
        ringtoneUri.setValue(settings.getSearchPhoneRingtone());
        musicAppPackage.setValue(settings.getMusicPackage());
        volumeUpStep.setValue(settings.getMusicVolumeUpStep());
        volumeDownStep.setValue(settings.getMusicVolumeDownStep());
        muteToggleValue.setValue(settings.getMuteToggleMode());
        refreshPatterns();
    }

    /** Reads the stored patterns again (after one was recorded). */
    public final void refreshPatterns() {
        AppPreferences settings = AppContext.instance.getPreferences();
        searchPhonePattern.setValue(settings.getString("pref_touch_search_phone_pattern", null));
        searchPhoneState.setValue(searchPhonePattern.getValue() != null);
        musicPattern.setValue(settings.getString("pref_touch_music_pattern", null));
        musicEnabled.setValue(musicPattern.getValue() != null);
        musicSkipPreviousPattern.setValue(settings.getString("pref_touch_music_skip_previous_pattern", null));
        musicSkipNextPattern.setValue(settings.getString("pref_touch_music_skip_next_pattern", null));
        volumeUpPattern.setValue(settings.getString("pref_touch_music_volume_up_pattern", null));
        volumeDownPattern.setValue(settings.getString("pref_touch_music_volume_down_pattern", null));
        muteTogglePattern.setValue(settings.getString("pref_touch_mute_toggle_pattern", null));
        flashlightPattern.setValue(settings.getString("pref_touch_flashlight_pattern", null));
    }
}
