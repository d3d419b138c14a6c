package hu.selronia.tibowa.ui.watch_face;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.device.AppContext;
import app.device.AppPreferences;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.ApplicationViewModel;

/**
 * View model of the watch-face settings sheet: the upload speed, the upload method (the checked
 * button and the value stored for it), the language of the face's texts and the tbwf quality.
 */
public class WatchFaceStore extends ApplicationViewModel {
    /** The upload speed (pref_watch_face_upload_speed); its slider shows 150 minus it. */
    public final MutableLiveData titleLength = new MutableLiveData();
    /** The checked upload-method button. */
    public final MutableLiveData subtitleColor = new MutableLiveData();
    /** The upload method as stored: "DEFAULT" or "ALTERNATIVE". */
    public final MutableLiveData preferences = new MutableLiveData();
    /** "DEFAULT" or a language tag; no setting holds it, so each sheet starts at "DEFAULT". */
    public final MutableLiveData language = new MutableLiveData("DEFAULT");
    /** The tbwf quality (pref_watch_face_tbwf_quality). */
    public final MutableLiveData timerValue = new MutableLiveData();

    public WatchFaceStore(@NonNull Application application) {
        super(application);
    }

    @Override
    public final void load(@Nullable Bundle bundle) {
        final AppPreferences prefs = AppContext.INSTANCE.getPreferences();
        titleLength.setValue(prefs.getLong("pref_watch_face_upload_speed", 50L));
        String method = prefs.getString("pref_watch_face_upload_method", "DEFAULT");
        preferences.setValue(method);
        subtitleColor.setValue("ALTERNATIVE".equals(method)
                ? R.id.setting_watch_face_viewer_alternative_algorithm
                : R.id.setting_watch_face_viewer_default_algorithm);
        timerValue.setValue(prefs.getFloat("pref_watch_face_tbwf_quality", 1.0F));
    }
}
