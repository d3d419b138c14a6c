package hu.selronia.haylou.hello.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.device.DefaultCaches;
import hu.selronia.haylou.hello.MainContentProvider;
import hu.selronia.tibowa.db.InvalidationServiceBinding;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test host: starts the program as Android does (MainActivityStartTest checks each step), as a new process: no
 * watch connection recorded, Room's invalidation service bound, the start-up provider created, then the launcher intent's Activity, idle on the main looper.
 */
public final class StartedApp {
    private StartedApp() {
    }

    /** The last launch's activity controller, for the lifecycle steps a user causes (leaving the app, coming back). */
    public static ActivityController<MainActivity> controller;

    public static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        InvalidationServiceBinding.bind(app);
        // the process's one device service outlives a test: a new process starts with no connection recorded
        DefaultCaches.DEFAULTS.connectedLastTime = DefaultCaches.DEFAULTS.disconnectedLastTime = 0L;
        // nor a snackbar shown or queued: Material's snackbar queue is one per process, and a snackbar left current by an
        // earlier test (its timeout gone with that test's looper) would hold back every later one
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(StartedApp.class.getClassLoader(),
                "com.google.android.material.snackbar.SnackbarManager"), "snackbarManager", null);
        // animations off, as on a device set up for UI tests: Robolectric advances the clock 15 ms a frame, so idling ran
        // the fab's 2.7 s pulse on the clock and the LENGTH_LONG snackbar (2.75 s) could time out before a test looked
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ClassParameter.from(float.class, 0f));
        Robolectric.setupContentProvider(MainContentProvider.class, "hu.selronia.haylou.hello.MainContentProvider");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The page the activity's navigation host shows now, once the main looper is idle. */
    public static Fragment shownPage(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The sheet or dialog on top: a dialog destination is the navigation host's last fragment. */
    public static Fragment shownDialog(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.navHostFragment.getChildFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }
}
