package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.device.AppContext;
import app.device.AppPreferences;

import hu.selronia.tibowa.db.InvalidationServiceBinding;
import hu.selronia.tibowa.db.PreferenceDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The touch functions page starts from the stored patterns, and a recorded pattern is read again. */
@RunWith(RobolectricTestRunner.class)
public class TouchFunctionViewModelTest {

    private AppContext app;
    private AppPreferences preferences;

    @Before
    public void openStore() {
        app = (AppContext) RuntimeEnvironment.getApplication();
        InvalidationServiceBinding.bind(app);
        preferences = app.getPreferences();
    }

    @After
    public void closeStore() {
        if (PreferenceDatabase.instance != null) {
            PreferenceDatabase.instance.close();
        }
        PreferenceDatabase.instance = null;
        AppPreferences.instance = null;
    }

    @Test
    public void patternsComeFromTheStoreAndARecordedOneIsReadAgain() {
        preferences.putString("pref_touch_music_pattern", "128");
        preferences.putInt("pref_touch_music_volume_up_value", 4);

        TouchFunctionViewModel model = new TouchFunctionViewModel(app);

        assertEquals("128", model.musicPattern.getValue());
        assertTrue(model.musicEnabled.getValue());
        assertNull(model.searchPhonePattern.getValue());
        assertFalse(model.searchPhoneState.getValue());
        assertEquals(4, (int) model.volumeUpStep.getValue());
        assertEquals("VIBRATE", model.muteToggleValue.getValue());
        assertFalse(preferences.getTouchPatternEnabledStates().get("pref_touch_flashlight_pattern"));

        preferences.saveTouchPattern("pref_touch_flashlight_pattern", "1,2");
        model.refreshPatterns();

        assertEquals("1,2", model.flashlightPattern.getValue());
        assertTrue(preferences.getTouchPatternEnabledStates().get("pref_touch_flashlight_pattern"));
        assertEquals("1,2", preferences.getTouchPatterns().get("pref_touch_flashlight_pattern"));
    }
}
