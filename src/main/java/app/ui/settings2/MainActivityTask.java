/*
 * Runnable that performs one deferred action on MainActivity, chosen by mode. Modes 0 to 4, 8 and
 * any unlisted mode start one of the activity's prepared animations on a navigation view, and do
 * nothing while the binding is null. Modes 5, 6 and 7 drive the navigation controller. Mode 5 goes
 * to the main destination if needed, navigates once more, then posts a mode 7 task 1400 ms later
 * that opens the battery setting screen. Mode 6 does the same first step, then opens the reminder
 * screen. Navigation failures are caught and logged, not thrown.
 */
package app.ui.settings2;

import android.os.Bundle;

import androidx.navigation.NavController;

import app.device.AppContext;
import app.layout.MainLayoutBinding;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.tibowa.ui.watch_face.BundleFactory;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.Pair;

public final class MainActivityTask implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public MainActivityTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                // Modes 0 and 2 both animate thirdNavigation, but with different prepared
                // animations.
                final MainLayoutBinding bindingSlideIn1 = activity.binding;
                if (bindingSlideIn1 != null) {
                    bindingSlideIn1.thirdNavigation.startAnimation(this.activity.thirdNavigationAnimation1);
                }
                break;
            case 1:
                final MainLayoutBinding bindingSlideOut1 = activity.binding;
                if (bindingSlideOut1 != null) {
                    bindingSlideOut1.secondNavigation.startAnimation(this.activity.secondNavigationAnimation1);
                }
                break;
            case 2:
                final MainLayoutBinding bindingSlideIn3 = activity.binding;
                if (bindingSlideIn3 != null) {
                    bindingSlideIn3.thirdNavigation.startAnimation(this.activity.thirdNavigationAnimation2);
                }
                break;
            // Modes 3, 4 and 8 all target firstNavigation, each with its own animation. Mode 8
            // appears out of numeric order in this switch.
            case 3:
                final MainLayoutBinding bindingSlideOut2 = activity.binding;
                if (bindingSlideOut2 != null) {
                    bindingSlideOut2.firstNavigation.startAnimation(this.activity.firstNavigationAnimation3);
                }
                break;
            case 4:
                final MainLayoutBinding bindingSlideOut3 = activity.binding;
                if (bindingSlideOut3 != null) {
                    bindingSlideOut3.firstNavigation.startAnimation(this.activity.firstNavigationAnimation2);
                }
                break;
            case 8:
                final MainLayoutBinding bindingSlideIn2 = activity.binding;
                if (bindingSlideIn2 != null) {
                    bindingSlideIn2.firstNavigation.startAnimation(this.activity.firstNavigationAnimation1);
                }
                break;
            case 7:
                MainActivity activity = this.activity;
                int state = MainActivity.state;
                try {
                    NavController navController = activity.navController;
                    // An empty pair array yields an argument bundle with no entries.
                    Pair<String, Object>[] pairs = new Pair[0];
                    Bundle args = BundleFactory.createBundle(Arrays.copyOf(pairs, pairs.length));
                    // navigate throws if the current destination has no such action; the catch
                    // then logs it under "Battery setting".
                    navController.navigate(R.id.action_navigation_battery_to_navigation_battery_setting, args, null, null);
                } catch (Exception exception) {
                    AppContext.instance.logError("Battery setting", exception);
                }
                break;
            case 5:
                MainActivity mainActivity = this.activity;
                int mainState = MainActivity.state;
                try {
                    // getCurrentDestination can be null before a graph is set, and the resulting
                    // exception is caught and logged like any navigation failure.
                    int id = mainActivity.navController.getCurrentDestination().getId();
                    // When the current destination id is 2131363539, the global action to main is
                    // skipped and only the later navigation runs.
                    if (id != 2131363539) {
                        NavController navController = mainActivity.navController;
                        // The map is created empty, so the else branch runs and label becomes
                        // R.string.app_name.
                        HashMap hashMap = new HashMap();
                        Bundle bundle = new Bundle();
                        if (hashMap.containsKey("label")) {
                            bundle.putInt( "label", ((Integer) hashMap.get("label")));
                        } else {
                            bundle.putInt( "label", R.string.app_name);
                        }
                        navController.navigate(R.id.action_global_navigation_main, bundle, null, null);
                    }
                    NavController navController = mainActivity.navController;
                    Pair<String, Object>[] pairs = new Pair[0];
                    Bundle args = BundleFactory.createBundle(Arrays.copyOf(pairs, pairs.length));
                    // The follow-up is posted only after this navigate returns. If it throws, the
                    // mode 7 task is never scheduled.
                    navController.navigate(2131361914, args, null, null);
                    // Follows up with the battery setting screen after a delay
                    mainActivity.binding.firstNavigation.postDelayed( new MainActivityTask(mainActivity, 7), 1400 );
                } catch (Exception exception) {
                    AppContext.instance.logError("Battery setting", exception);
                }
                break;
            case 6:
                MainActivity currentActivity = this.activity;
                int currentState = MainActivity.state;
                try {
                    // Same main-destination step as mode 5, but with no delayed follow-up: the
                    // reminder action runs straight after.
                    int id = currentActivity.navController.getCurrentDestination().getId();
                    if (id != 2131363539) {
                        NavController navController = currentActivity.navController;
                        HashMap hashMap = new HashMap();
                        Bundle bundle = new Bundle();
                        if (hashMap.containsKey("label")) {
                            bundle.putInt( "label", ((Integer) hashMap.get("label")));
                        } else {
                            bundle.putInt( "label", R.string.app_name);
                        }
                        navController.navigate(R.id.action_global_navigation_main, bundle, null, null);
                    }
                    NavController navController = currentActivity.navController;
                    Pair<String, Object>[] pairs = new Pair[0];
                    Bundle args = BundleFactory.createBundle(Arrays.copyOf(pairs, pairs.length));
                    navController.navigate(R.id.action_navigation_main_to_navigation_reminder, args, null, null);
                } catch (Exception exception) {
                    AppContext.instance.logError("Reminder setting", exception);
                }
                break;
            default:
                // Any mode not listed, such as 9 or higher, animates secondNavigation with its
                // second animation, the counterpart of mode 1.
                final MainLayoutBinding secondBinding = this.activity.binding;
                if (secondBinding != null) {
                    secondBinding.secondNavigation.startAnimation(this.activity.secondNavigationAnimation2);
                }
                break;
        }
    }
}
