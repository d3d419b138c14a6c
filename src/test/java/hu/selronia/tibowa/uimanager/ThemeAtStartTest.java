package hu.selronia.tibowa.uimanager;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The colour theme and day/night mode the user picked are what an Activity gets when it starts. */
@RunWith(RobolectricTestRunner.class)
public class ThemeAtStartTest {

    @After
    public void reset() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static int colorPrimary(AppCompatActivity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true);
        return value.data;
    }

    @Test
    public void thePickedThemeAndNightModeAreApplied() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        preferences.edit().putString("pref_theme_day_night", "DARK").putString("pref_theme", "TEAL").commit();

        SharedInstance.applyPreferredTheme(activity, preferences);

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(0xFF00897B, colorPrimary(activity));
    }

    @Test
    public void anUnknownStoredThemeFallsBackToBeigeTeal() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        preferences.edit().putString("pref_theme_day_night", "LIGHT").putString("pref_theme", "NO_SUCH_THEME").commit();
        AppCompatActivity beige = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        beige.setTheme(hu.selronia.haylou.hello.R.style.AppTheme_Beige_Teal);

        SharedInstance.applyPreferredTheme(activity, preferences);

        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertEquals(colorPrimary(beige), colorPrimary(activity));
    }
}
