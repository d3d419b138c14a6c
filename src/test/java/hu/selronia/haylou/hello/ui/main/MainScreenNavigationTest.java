package hu.selronia.haylou.hello.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import hu.selronia.haylou.hello.MainContentProvider;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.settings.SettingsFragment;
import hu.selronia.tibowa.db.InvalidationServiceBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's controls open their pages through the main navigation graph. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenNavigationTest {

    private MainActivity activity;

    private MainFragment launch() {
        Application app = RuntimeEnvironment.getApplication();
        InvalidationServiceBinding.bind(app);
        Robolectric.setupContentProvider(MainContentProvider.class, "hu.selronia.haylou.hello.MainContentProvider");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (MainFragment) activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The page now shown by the activity's navigation host. */
    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void theSettingsButtonOpensTheSettings() {
        MainFragment fragment = launch();

        fragment.binding.settingsButton.performClick();

        assertEquals(R.id.settingsFragment, activity.navController.getCurrentDestination().getId());
        assertTrue(shown() instanceof SettingsFragment);
    }

    @Test
    public void theDeviceButtonOpensTheWatchSettings() {
        MainFragment fragment = launch();

        fragment.binding.deviceButton.performClick();

        assertEquals(R.id.navigation_device_settings, activity.navController.getCurrentDestination().getId());
        assertTrue(shown() instanceof DeviceSettingsFragment);
    }
}
