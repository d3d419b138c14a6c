package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.haylou.hello.ui.main.MainFragment;
import hu.selronia.haylou.hello.ui.main.StartedApp;
import hu.selronia.haylou.hello.ui.settings.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The theme settings screen: the theme and the window colour that the user picks are stored and applied. */
@RunWith(RobolectricTestRunner.class)
public class ThemePickJobsTest {

    private MainActivity activity;

    /** From the start: the main screen's settings button, then the theme screen. */
    private void themeScreen() {
        activity = StartedApp.launch();
        ((MainFragment) StartedApp.shownPage(activity)).binding.settingsButton.performClick();
        ((SettingsFragment) StartedApp.shownPage(activity)).findPreference("pref_screen_theme").performClick();
    }

    private <T extends Fragment> T open(String key) {
        themeScreen();
        return tap(key);
    }

    /** Taps the theme screen's preference {@code key}: the picker it shows. */
    private <T extends Fragment> T tap(String key) {
        ((SettingsFragment) StartedApp.shownPage(activity)).findPreference(key).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        @SuppressWarnings("unchecked")
        T dialog = (T) ((SettingsFragment) StartedApp.shownPage(activity)).getParentFragmentManager()
                .findFragmentByTag(key.equals("pref_theme") ? "ThemeDialogFragment" : "ColorPickerDialog");
        return dialog;
    }

    private static void press(Fragment dialog, int button) {
        ((AlertDialog) ((androidx.fragment.app.DialogFragment) dialog).getDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePickedThemeIsStoredAndTheMainScreenStartsAgainInIt() {
        ThemeDialogFragment picker = open("pref_theme");
        int row = picker.adapter.selectedPosition == 0 ? 1 : 0;
        picker.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        String chosen = picker.adapter.themes[row].theme.name();

        press(picker, DialogInterface.BUTTON_POSITIVE);

        assertEquals(chosen, activity.preferences.getString("pref_theme", null));
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test
    public void cancellingThePickerKeepsTheStoredTheme() {
        ThemeDialogFragment picker = open("pref_theme");
        picker.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();

        press(picker, DialogInterface.BUTTON_NEGATIVE);

        assertNull(activity.preferences.getString("pref_theme", null));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theWindowColoursFirstRowClearsTheStoredColourInPlace() {
        themeScreen();
        activity.preferences.edit().putString("pref_theme_window_background", "#FF112233").commit();
        // the tree's palette holds the theme's own surface alone (DispatchHolder kind 16): an unknown colour shows row 0
        ColorPickerDialog picker = tap("pref_theme_window_background");
        assertEquals(0, picker.colorAdapter.selectedPosition);

        press(picker, DialogInterface.BUTTON_POSITIVE);

        assertFalse(activity.preferences.contains("pref_theme_window_background"));
        assertTrue(StartedApp.shownPage(activity) instanceof SettingsFragment);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
