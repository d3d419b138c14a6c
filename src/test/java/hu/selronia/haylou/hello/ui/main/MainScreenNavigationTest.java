package hu.selronia.haylou.hello.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

import hu.selronia.haylou.hello.DeviceIntentService;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.settings.SettingsFragment;
import hu.selronia.tibowa.ui.dialog.InfoDialogFragment;
import hu.selronia.tibowa.ui.main.BottomSheetBatterySettingDialogFragment;
import hu.selronia.tibowa.ui.main.WelcomeDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** The main screen's controls open their pages through the main navigation graph. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenNavigationTest {

    private MainActivity activity;

    private MainFragment launch() {
        activity = StartedApp.launch();
        return (MainFragment) StartedApp.shownPage(activity);
    }

    @Test
    public void theSettingsButtonOpensTheSettings() {
        MainFragment fragment = launch();

        fragment.binding.settingsButton.performClick();

        assertEquals(R.id.settingsFragment, activity.navController.getCurrentDestination().getId());
        assertTrue(StartedApp.shownPage(activity) instanceof SettingsFragment);
    }

    @Test
    public void theDeviceButtonOpensTheWatchSettings() {
        MainFragment fragment = launch();

        fragment.binding.deviceButton.performClick();

        assertEquals(R.id.navigation_device_settings, activity.navController.getCurrentDestination().getId());
        DeviceSettingsFragment page = (DeviceSettingsFragment) StartedApp.shownPage(activity);
        // a top-level page of the activity's toolbar set-up: no up button
        assertNull(page.binding.toolbar.getNavigationIcon());
    }
    @Test
    public void theBatteryButtonOpensTheBatteryAlarmSettings() {
        MainFragment fragment = launch();

        fragment.binding.heartRateButton.performClick();

        assertEquals(R.id.navigation_battery_setting, activity.navController.getCurrentDestination().getId());
        assertTrue(StartedApp.shownDialog(activity) instanceof BottomSheetBatterySettingDialogFragment);
        assertEquals(View.GONE, activity.bottomNavigation.getVisibility());
    }

    @Test
    public void theBatteryAlarmsSettingsActionOpensTheBatteryAlarmSettings() throws Exception {
        launch();

        DeviceIntentService.getBatterySettingsIntent(activity).send();
        Intent delivered = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        activity.onNewIntent(delivered);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        assertEquals(R.id.navigation_battery_setting, activity.navController.getCurrentDestination().getId());
        assertTrue(StartedApp.shownDialog(activity) instanceof BottomSheetBatterySettingDialogFragment);
    }
    @Test
    public void theToolbarsSettingsItemOpensTheSettings() {
        MainFragment fragment = launch();

        fragment.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));

        assertEquals(R.id.settingsFragment, activity.navController.getCurrentDestination().getId());
        assertTrue(StartedApp.shownPage(activity) instanceof SettingsFragment);
    }

    @Test
    public void aSettingsScreenOpensAsItsOwnSettingsPage() {
        launch().binding.settingsButton.performClick();
        SettingsFragment root = (SettingsFragment) StartedApp.shownPage(activity);

        root.findPreference("pref_screen_theme").performClick();

        SettingsFragment screen = (SettingsFragment) StartedApp.shownPage(activity);
        assertNotSame(root, screen);
        assertEquals(R.id.settingsFragment, activity.navController.getCurrentDestination().getId());
        assertEquals("pref_screen_theme", screen.getPreferenceScreen().getKey());
    }

    @Test
    public void theWatchSettingsBottomNavigationTurnsThePages() {
        launch().binding.deviceButton.performClick();
        DeviceSettingsFragment page = (DeviceSettingsFragment) StartedApp.shownPage(activity);

        page.binding.bottomNavigation.setSelectedItemId(R.id.navigationProfile);

        assertEquals(2, page.binding.viewPager.getCurrentItem());
    }
    @Test
    public void withNoWatchPairedTheStartOpensTheWelcome() {
        launch();

        assertEquals(R.id.navigation_welcome, activity.navController.getCurrentDestination().getId());
        WelcomeDialogFragment welcome = (WelcomeDialogFragment) StartedApp.shownDialog(activity);
        assertTrue(welcome.getDialog().isShowing());
        assertEquals(R.id.navigation_main, activity.navController.getPreviousBackStackEntry().getDestination().getId());
    }

    @Test
    public void theConnectionPagesHelpButtonShowsTheConnectionHelp() {
        launch().binding.deviceButton.performClick();
        DeviceSettingsFragment page = (DeviceSettingsFragment) StartedApp.shownPage(activity);

        page.pagerAdapter.connectionRef.get().binding.helpButton.performClick();

        assertEquals(R.id.supplementalHelpFragment, activity.navController.getCurrentDestination().getId());
        InfoDialogFragment help = (InfoDialogFragment) StartedApp.shownDialog(activity);
        assertEquals(R.string.device_settings_connection_help, help.arguments.getMessage());
        TextView message = help.getDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.device_settings_connection_help), message.getText().toString());
    }
    @Test
    public void withNoPurchaseThePhoneBatteryScreenSaysItNeedsThePremiumVersion() {
        launch().binding.settingsButton.performClick();
        SettingsFragment root = (SettingsFragment) StartedApp.shownPage(activity);

        root.findPreference("pref_screen_battery_phone").performClick();

        SettingsFragment screen = (SettingsFragment) StartedApp.shownPage(activity);
        assertEquals("pref_screen_battery_phone", screen.getPreferenceScreen().getKey());
        ViewGroup coordinator = activity.getCoordinatorLayout();
        TextView bar = null;
        for (int i = 0; i < coordinator.getChildCount(); i++) {
            if (coordinator.getChildAt(i) instanceof Snackbar.SnackbarLayout) {
                bar = coordinator.getChildAt(i).findViewById(com.google.android.material.R.id.snackbar_text);
            }
        }
        assertEquals(activity.getString(R.string.need_premium_purchase), bar.getText().toString());
    }
}
