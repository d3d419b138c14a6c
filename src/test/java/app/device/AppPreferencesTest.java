package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.collection.ArrayMap;

import hu.selronia.tibowa.db.PreferenceDatabase;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.settings2.TrackerType;

/** The settings store as the Application hands it out: rows of preference.db through Room. */
@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest
{
    @After
    public void closeStore()
    {
        if (PreferenceDatabase.instance != null)
        {
            PreferenceDatabase.instance.close();
        }
        PreferenceDatabase.instance = null;
        AppPreferences.instance = null;
    }

    private static AppPreferences store()
    {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        AppPreferences preferences = app.getPreferences();
        assertSame(preferences, app.getPreferences());
        return preferences;
    }

    @Test
    public void valuesComeBackByTypeAndAbsentKeysGiveTheDefault()
    {
        AppPreferences preferences = store();
        assertEquals("DEFAULT", preferences.getLanguageDevice());
        preferences.putString("pref_language_device", "HU");
        preferences.putInt("pref_device_screen_on_duration", 9);
        preferences.putLong("pref_device_sedentary_time_start", 1234L);
        preferences.putBoolean("pref_call", true);
        assertEquals("HU", preferences.getLanguageDevice());
        assertEquals(9, preferences.getScreenOnDuration());
        assertEquals(1234L, preferences.getSedentaryTimeStart());
        assertTrue(preferences.isCallEnabled());

        preferences.remove("pref_call");
        assertFalse(preferences.isCallEnabled());
    }

    @Test
    public void putAllStoresTypedValuesAndANullValueDeletesTheKey()
    {
        AppPreferences preferences = store();
        preferences.putString("pref_firmware", "1.0");
        preferences.putAll(new Object[][]{{"pref_firmware", null}, {"pref_user_height", 182}, {"pref_user_gender", "FEMALE"}});
        assertNull(preferences.getFirmware());

        ArrayMap map = preferences.buildMap(AppPreferences.USER_DEFAULTS);
        assertEquals(182, map.get("pref_user_height"));
        assertEquals("FEMALE", map.get("pref_user_gender"));
        // not stored: the default stays
        assertEquals(70, map.get("pref_user_weight"));
    }

    @Test
    public void userInfoForTheWatchKeepsHeightWeightAndAgeInRange()
    {
        AppPreferences preferences = store();
        preferences.putInt("pref_user_height", 20);
        preferences.putInt("pref_user_weight", 300);
        preferences.putLong("pref_user_birthday", System.currentTimeMillis());
        ArrayMap user = preferences.getUserAge();
        assertEquals(170, user.get("pref_user_height"));
        assertEquals(70, user.get("pref_user_weight"));
        assertEquals(5, user.get("pref_user_birthday_years_old"));
        assertEquals(170, preferences.getUserHeight());
        assertEquals(70, preferences.getUserWeight());
    }

    @Test
    public void mainCardsAreTheDefaultOnesUntilTheUserPicksAndUnknownNamesAreSkipped()
    {
        AppPreferences preferences = store();
        List defaults = preferences.getMainCards();
        assertEquals(Arrays.asList(TrackerType.TRACKING, TrackerType.BATTERY, TrackerType.CONNECTION,
                TrackerType.ALARM, TrackerType.CONTROL), defaults);
        preferences.putString("pref_main_cards", "SLEEP,NO_SUCH_CARD,STEP");
        assertEquals(Arrays.asList(TrackerType.SLEEP, TrackerType.STEP), preferences.getMainCards());
    }

    @Test
    public void aSettingUnderAHiddenKeyDoesNotPassThePurchaseCheck()
    {
        AppPreferences preferences = store();
        preferences.putBoolean(AppPreferences.EXTRA_STRING_KEY, true);
        assertFalse(preferences.isPremium());
    }
}
