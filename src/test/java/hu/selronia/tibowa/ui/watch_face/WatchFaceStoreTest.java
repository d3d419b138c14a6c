package hu.selronia.tibowa.ui.watch_face;

import static org.junit.Assert.assertEquals;

import app.device.AppContext;
import app.device.AppPreferences;

import hu.selronia.haylou.hello.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The watch-face settings sheet shows the upload settings that the watch transfer reads. */
@RunWith(RobolectricTestRunner.class)
public class WatchFaceStoreTest {

    @Test
    public void storedUploadSettingsAreShownAndMissingOnesFallBackToTheDefaults() {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        WatchFaceStore empty = new WatchFaceStore(app);
        empty.load(null);
        assertEquals(50L, empty.titleLength.getValue());
        assertEquals("DEFAULT", empty.preferences.getValue());
        assertEquals(R.id.setting_watch_face_viewer_default_algorithm, empty.subtitleColor.getValue());
        assertEquals(1.0F, empty.timerValue.getValue());

        AppPreferences prefs = AppContext.INSTANCE.getPreferences();
        prefs.putLong("pref_watch_face_upload_speed", 80L);
        prefs.putString("pref_watch_face_upload_method", "ALTERNATIVE");
        prefs.putFloat("pref_watch_face_tbwf_quality", 0.5F);
        WatchFaceStore store = new WatchFaceStore(app);
        store.load(null);
        assertEquals(80L, store.titleLength.getValue());
        assertEquals("ALTERNATIVE", store.preferences.getValue());
        assertEquals(R.id.setting_watch_face_viewer_alternative_algorithm, store.subtitleColor.getValue());
        assertEquals(0.5F, store.timerValue.getValue());
    }
}
