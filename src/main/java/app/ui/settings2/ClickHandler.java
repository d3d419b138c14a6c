/*
 * Handles taps on the main fragment, with caseId choosing what a tap does. Every case first asks
 * UiHelper.shouldAllowAction, and cases 0 and 3 also need the device address from MainActivity to
 * pass isDeviceSupported. Case 0 turns the refresh indicator on, and case 1 and the default post
 * delayed work. Cases 2 and 3 move through the navigation graph, first back to the main graph
 * unless the scan screen is showing.
 */
package app.ui.settings2;

import android.os.Bundle;
import android.view.View;

import ads.adapter.MainTask;

import androidx.navigation.Navigation;
import app.device.StringDecoder;
import androidx.navigation.NavController;

import hu.selronia.tibowa.R;
import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.haylou.hello.ui.main.MainFragment;
import hu.selronia.tibowa.ui.watch_face.BundleFactory;
import hu.selronia.tibowa.uimanager.UiHelper;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.Pair;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Ids 0 to 3 each have a branch in onClick, and any other id takes the default.
     */
    public final int caseId;
    public final MainFragment fragment;

    public ClickHandler(MainFragment mainFragment, int i) {
        this.caseId = i;
        this.fragment = mainFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainFragment mainFragment = this.fragment;
        switch (this.caseId) {
            case 0:
                if (UiHelper.shouldAllowAction() && StringDecoder.isDeviceSupported(mainFragment.requireActivity(), ((MainActivity) mainFragment.requireActivity()).getDeviceAddress())) {
                    mainFragment.setRefreshing(true);
                    return;
                }
                return;
            case 1:
                if (UiHelper.shouldAllowAction() && mainFragment.getActivity() != null) {
                    // After 150 ms, FragmentTask id 9 runs and falls to that class's default
                    // branch, which holds the permission checks and the device discovery setup.
                    // The activity check here is made at tap time, not when the task runs.
                    view.postDelayed(new FragmentTask(mainFragment, 9), 150L);
                    return;
                }
                return;
            case 2:
                if (UiHelper.shouldAllowAction()) {
                    NavController navController = Navigation.findNavController(view);
                    // With no current destination, or on the scan screen, the jump to the main
                    // graph is skipped, but the navigate below still runs.
                    if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() != R.id.scanFragment) {
                        // The map is new and empty, so the label is always R.string.app_name.
                        HashMap map = new HashMap<>();
                        Bundle bundle = new Bundle();
                        if (map.containsKey("label")) {
                            bundle.putInt("label", (Integer) map.get("label"));
                        } else {
                            bundle.putInt("label", R.string.app_name);
                        }
                        navController.navigate(R.id.action_global_navigation_main, bundle, null, null);
                    }
                    // The exit transition is set before the second navigate, and only in this case.
                    mainFragment.setupExitTransition();
                    kotlin.collections.MapsKt.emptyMap().getClass();
                    // The destination gets a bundle built from an empty Pair array, with null nav
                    // options and extras.
                    navController.navigate(2131361914, BundleFactory.createBundle(Arrays.copyOf(new Pair[0], 0)), null, null);
                }
                return;
            case 3:
                // Same as case 2, except it also requires a supported device, skips
                // the exit transition and ends on 2131361913.
                if (UiHelper.shouldAllowAction() && StringDecoder.isDeviceSupported(mainFragment.requireActivity(), ((MainActivity) mainFragment.requireActivity()).getDeviceAddress())) {
                    NavController navController = Navigation.findNavController(view);
                    if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() != R.id.scanFragment) {
                        HashMap map = new HashMap<>();
                        Bundle bundle = new Bundle();
                        if (map.containsKey("label")) {
                            bundle.putInt("label", (Integer) map.get("label"));
                        } else {
                            bundle.putInt("label", R.string.app_name);
                        }
                        navController.navigate(R.id.action_global_navigation_main, bundle, null, null);
                    }
                    kotlin.collections.MapsKt.emptyMap().getClass();
                    navController.navigate(R.id.action_navigation_main_to_navigation_alarm, BundleFactory.createBundle(Arrays.copyOf(new Pair[0], 0)), null, null);
                }
                return;
            default:
                if (UiHelper.shouldAllowAction() && mainFragment.getActivity() != null) {
                    // MainTask id 22 gets the fragment and the tapped view after the same 150 ms
                    // delay as case 1.
                    view.postDelayed(new MainTask(22, mainFragment, view), 150L);
                    return;
                }
                return;
        }
    }
}
