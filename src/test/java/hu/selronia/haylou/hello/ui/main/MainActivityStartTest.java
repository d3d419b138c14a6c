package hu.selronia.haylou.hello.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;

import androidx.room.MultiInstanceInvalidationService;

import hu.selronia.haylou.hello.MainContentProvider;
import hu.selronia.haylou.hello.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program's start: the launcher intent opens MainActivity on the main screen, with the bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {

    @Test
    public void theLauncherOpensTheMainScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // the settings store binds Room's invalidation service (declared in the manifest): Robolectric runs the real one
        ComponentName room = new ComponentName(context, MultiInstanceInvalidationService.class);
        IBinder binder = Robolectric.setupService(MultiInstanceInvalidationService.class).onBind(new Intent().setComponent(room));
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(room, binder);
        // Android creates the app's content providers before it starts an Activity; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(MainContentProvider.class, "hu.selronia.haylou.hello.MainContentProvider");
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertEquals(R.id.navigation_main, activity.navController.getCurrentDestination().getId());
        assertTrue(activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment() instanceof MainFragment);
        assertEquals(View.VISIBLE, activity.bottomNavigation.getVisibility());
    }
}
