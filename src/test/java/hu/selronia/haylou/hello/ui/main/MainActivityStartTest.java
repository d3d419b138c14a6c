package hu.selronia.haylou.hello.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import hu.selronia.haylou.hello.MainContentProvider;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.InvalidationServiceBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program's start: the launcher intent opens MainActivity on the main screen, with its version and the bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void theLauncherOpensTheMainScreen() {
        Context context = RuntimeEnvironment.getApplication();
        InvalidationServiceBinding.bind(RuntimeEnvironment.getApplication());
        // Android creates the app's content providers before it starts an Activity; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(MainContentProvider.class, "hu.selronia.haylou.hello.MainContentProvider");
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        // with no watch paired the welcome opens over the main screen (MainScreenNavigationTest)
        assertEquals(R.id.navigation_main, activity.navController.getPreviousBackStackEntry().getDestination().getId());
        MainFragment main = (MainFragment) activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
        // the app's version, from the manifest
        assertEquals("#1.0", main.binding.versionText.getText().toString());
        assertEquals(View.VISIBLE, activity.bottomNavigation.getVisibility());
    }
}
