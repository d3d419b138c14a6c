/*
 * Carries out the main fragment's deferred work on whatever thread or queue a task is handed to.
 * The default branch is the setup after device discovery: it makes sure Bluetooth or location
 * permission is granted and schedules case 3 on the shared executor. It then listens for a scan
 * result kept on the scan screen's back stack entry and, for a supported device, navigates to the
 * wellness screen. Case 4 waits on the fragment's pending future and then posts case 7 to the
 * view, so the refresh indicator is cleared on the UI thread. Case 2 hands one DatabaseRefresher
 * per bound card to the shared executor.
 */
package app.ui.settings2;

import android.os.Build;
import android.util.Log;

import androidx.core.view.com4_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.fragment.NavHostFragment;

import app.common.ChannelKt;
import androidx.core.content.ContextCompat;
import app.device.AppContext;
import app.device.DebugHook;
import app.device.StringDecoder;
import androidx.navigation.NavController;

import hu.selronia.haylou.hello.AndroidNotificationListenerService;
import hu.selronia.tibowa.R;
import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.haylou.hello.ui.main.MainFragment;
import hu.selronia.tibowa.ui.watch_face.BundleFactory;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

/**
 * Runs one fragment action picked by caseId. Ids 0 to 5, 7 and 8 each have a case, and any other id,
 * such as the 9 posted by ClickHandler, takes the default branch. Several cases re-check rootView and
 * isReady because they run later, when the view may already be gone.
 */
public final class FragmentTask implements Runnable {
    public final int caseId;
    public final MainFragment fragment;

    public FragmentTask(MainFragment mainFragment, int i) {
        this.caseId = i;
        this.fragment = mainFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainFragment mainFragment = this.fragment;
        switch (this.caseId) {
            case 0:
                // getContext, unlike requireContext, does not check that the fragment is attached
                // before the context is passed on.
                ChannelKt.createChannels(mainFragment.getContext());
                return;
            case 1:
                if (mainFragment.rootView != null && mainFragment.isViewActive()) {
                    // This WelcomeIdleHandler gets id 1, where ActivityTask passes 0, and the main
                    // looper calls it when its queue goes idle.
                    mainFragment.requireActivity().getMainLooper().getQueue().addIdleHandler(new WelcomeIdleHandler(mainFragment, 1));
                    return;
                }
                return;
            case 2:
                // Each bound card gets its own refresh on the IO executor. The int given to
                // DatabaseRefresher must stay paired with its card (0 step, 4 pulse, 1 workout,
                // 3 sleep, 2 weather), and unbound cards are skipped.
                if (mainFragment.stepBinding != null) {
                    SettingsViewModel2 settingsViewModel2 = mainFragment.settingsViewModel;
                    // getClass() throws NullPointerException on a null view model, before any
                    // refresh for this card is queued.
                    settingsViewModel2.getClass();
                    AppContext.INSTANCE.getExecutor().execute(new DatabaseRefresher(settingsViewModel2, 0));
                }
                if (mainFragment.pulseBinding != null) {
                    SettingsViewModel2 settingsViewModel22 = mainFragment.settingsViewModel;
                    settingsViewModel22.getClass();
                    AppContext.INSTANCE.getExecutor().execute(new DatabaseRefresher(settingsViewModel22, 4));
                }
                if (mainFragment.workoutBinding != null) {
                    SettingsViewModel2 settingsViewModel23 = mainFragment.settingsViewModel;
                    settingsViewModel23.getClass();
                    AppContext.INSTANCE.getExecutor().execute(new DatabaseRefresher(settingsViewModel23, 1));
                }
                if (mainFragment.sleepBinding != null) {
                    SettingsViewModel2 settingsViewModel24 = mainFragment.settingsViewModel;
                    settingsViewModel24.getClass();
                    AppContext.INSTANCE.getExecutor().execute(new DatabaseRefresher(settingsViewModel24, 3));
                }
                if (mainFragment.weatherBinding != null) {
                    SettingsViewModel2 settingsViewModel25 = mainFragment.settingsViewModel;
                    settingsViewModel25.getClass();
                    AppContext.INSTANCE.getExecutor().execute(new DatabaseRefresher(settingsViewModel25, 2));
                    return;
                }
                return;
            case 3:
                try {
                    // only on builds with FLAG_DEBUGGABLE set
                    if ((mainFragment.getActivity().getPackageManager().getApplicationInfo(mainFragment.getActivity().getPackageName(), 0).flags >> 1 & 1) != 0) {
                        // The debug hook is told first. Then a method named by the decoded string
                        // is looked up on the activity's class with no parameters and invoked, and
                        // any exception, such as a missing method or a null activity, ends in the
                        // empty catch.
                        DebugHook.INSTANCE.listener.onEvent(null, null);
                        mainFragment.getActivity().getClass()
                                .getMethod(StringDecoder.decode(4, new byte[]{106, 109, 114, 109, 119, 108}), (Class<?>[]) null)
                                .invoke(mainFragment.getActivity(), (Object[]) null);
                    }
                } catch (Exception unused) {
                }
                return;
            case 4:
                // Blocks this thread for at most timeoutScale * 2 milliseconds, so a scale of 1500
                // waits up to 3000 ms. The value is dropped and a timeout or failure is swallowed,
                // so the steps below run either way.
                try {
                    ((Long) mainFragment.pendingFuture.get(mainFragment.timeoutScale * 2, TimeUnit.MILLISECONDS)).longValue();
                } catch (Exception unused2) {
                    System.currentTimeMillis();
                }
                if (mainFragment.rootView != null && mainFragment.isViewActive()) {
                    // Case 7 clears the refreshing state on the next animation frame.
                    mainFragment.getView().postOnAnimation(new FragmentTask(mainFragment, 7));
                    return;
                }
                return;
            case 5:
                com4_2.import_(mainFragment, false);
                return;
            case 7:
                if (mainFragment.rootView != null && mainFragment.isViewActive()) {
                    mainFragment.setRefreshing(false);
                }
                return;
            case 8:
                if (mainFragment.rootView != null && mainFragment.isViewActive()) {
                    AndroidNotificationListenerService.ensureRunning(mainFragment.getContext());
                    return;
                }
                return;
            default:
                if (mainFragment.rootView != null && mainFragment.isViewActive()) {
                    // From API 31 the Bluetooth scan and connect permissions are checked, and
                    // below it coarse and fine location. If either of a pair is missing, both are
                    // requested, with code 3 for Bluetooth and 2 for location, and the method
                    // returns, so the setup below runs only once both are held.
                    if (Build.VERSION.SDK_INT >= 31) {
                        if (ContextCompat.checkSelfPermission(mainFragment.getActivity(), "android.permission.BLUETOOTH_SCAN") != 0 || ContextCompat.checkSelfPermission(mainFragment.getActivity(), "android.permission.BLUETOOTH_CONNECT") != 0) {
                            // Both sides of the rationale check make the same request.
                            if (!mainFragment.shouldShowRequestPermissionRationale("android.permission.BLUETOOTH_SCAN") && !mainFragment.shouldShowRequestPermissionRationale("android.permission.BLUETOOTH_CONNECT")) {
                                mainFragment.requestPermissions(new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"}, 3);
                                return;
                            }
                            mainFragment.requestPermissions(new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"}, 3);
                            return;
                        }
                    } else if (ContextCompat.checkSelfPermission(mainFragment.getActivity(), "android.permission.ACCESS_COARSE_LOCATION") != 0 || ContextCompat.checkSelfPermission(mainFragment.getActivity(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
                        // Both API branches here make the same request.
                        if (Build.VERSION.SDK_INT >= 29) {
                            mainFragment.requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, 2);
                            return;
                        } else {
                            mainFragment.requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, 2);
                            return;
                        }
                    }
                    // Math.random() lies in [0, 1), so after the int cast the delay is 1000 to
                    // 2999 ms; for example, 0.25 gives 1500 ms.
                    AppContext.INSTANCE.getExecutor().schedule(new FragmentTask(mainFragment, 3), (int) ((Math.random() * 2000.0d) + 1000.0d), TimeUnit.MILLISECONDS);
                    NavController navController = NavHostFragment.findNavController(mainFragment);
                    if (navController != null) {
                        Log.e("TiBoWa", "MainFragment.onViewCreated() discoverObserver: " + navController);
                        // getBackStackEntry throws IllegalArgumentException unless scanFragment is
                        // on the back stack, and nothing here catches it.
                        SavedStateHandle stateHandle = navController.getBackStackEntry(R.id.scanFragment).getSavedStateHandle();
                        stateHandle.getClass();
                        MutableLiveData resultData = stateHandle.getLiveData("com.example.watch.extra.RESULT", true);
                        // The initial value true is used only if the key is absent, and the value
                        // is then reset to null, so a stale scan result is cleared. LiveData still
                        // delivers that null to ResultObserver once the view lifecycle is started,
                        // and the observer stops with that lifecycle.
                        resultData.setValue(null);
                        resultData.observe(mainFragment.getViewLifecycleOwner(), new ResultObserver(mainFragment, navController, resultData));
                    }
                    if (mainFragment.getActivity() != null) {
                        // The exit transition is set before the device check, so it is set even
                        // when no navigation follows.
                        mainFragment.setupExitTransition();
                        // A failed navigate is logged through AppContext and not rethrown.
                        if (StringDecoder.isDeviceSupported(mainFragment.requireActivity(), ((MainActivity) mainFragment.requireActivity()).getDeviceAddress())) {
                            try {
                                kotlin.collections.MapsKt.emptyMap().getClass();
                                NavHostFragment.findNavController(mainFragment).navigate(R.id.action_global_wellnessFragment, BundleFactory.createBundle(Arrays.copyOf(new Pair[0], 0)), null, null);
                                return;
                            } catch (Exception e) {
                                AppContext.INSTANCE.logError("MainFragment.doDiscoverHaylou", e);
                                return;
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
