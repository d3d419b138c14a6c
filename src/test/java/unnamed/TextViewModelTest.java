package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** The text page starts from the stored text settings, with the defaults of those not stored. */
@RunWith(RobolectricTestRunner.class)
public class TextViewModelTest {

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
    public void textSettingsComeFromTheStore() {
        preferences.putBoolean("pref_text_conversion", false);
        preferences.putBoolean("pref_text_character_replacement", true);
        preferences.putString("pref_text_line_separator_value", "|");

        TextViewModel model = new TextViewModel(app);

        assertFalse(model.replaceVisible.getValue());
        assertTrue(model.resetEnabled.getValue());
        assertTrue(model.clearFrom.getValue());
        assertFalse(model.addEnabled.getValue());
        assertEquals("|", model.toValue.getValue());
        assertEquals(20L, (long) model.selectedValueId.getValue());
        assertEquals("", model.fromInput.getValue());
    }
}
