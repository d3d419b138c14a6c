/*
 * Runs the main watch screen: it shows sync timestamps and device state, starts pairing, and asks
 * the watch service for fresh data. onCreateView builds the binding and the view model.
 * onViewCreated wires observers and buttons, and adds a listener on the main navigation entry that
 * turns a pairing result into a startDeviceSetup call. onResume registers two broadcast receivers,
 * then calls refreshState, which may sync through syncDevice; that disables the refresh button
 * until BatteryResultReceiver hears a result and enables it again. onPause and onDestroy(owner)
 * unregister the receivers and stop the delayed refresh, and onDestroy(owner) also cancels the
 * setup task and clears binding.
 */
package hu.selronia.haylou.hello.ui.main;

import android.animation.ObjectAnimator;
import app.device.DeviceService;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;

import hu.selronia.tibowa.AndroidBroadcastReceiver;
import hu.selronia.haylou.hello.AndroidNotificationListenerService;
import app.device.AppContext;
import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.haylou.hello.UIBroadcastReceiver;
import hu.selronia.tibowa.ui.AdFragment;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import unnamed.ConnectionTimestamps;
import app.device.DeviceCapabilities;
import app.device.MeasurementType;
import app.device.AppPreferences;
import unnamed.MainViewModel;
import unnamed.FragmentMainBinding;
import unnamed.OnRefreshClickListener;
import unnamed.OnFabClickListener;
import unnamed.BatteryObserver;
import unnamed.ConnectionObserver;
import unnamed.ActivityObserver;
import unnamed.DeviceObserver;
import unnamed.DeviceSetupTask;
import unnamed.RefreshRunnable;
import unnamed.ReloadDatabaseRunnable;
import unnamed.SetupToggleListener;
import unnamed.AlternateToggleListener;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import hu.selronia.haylou.hello.R;
import app.ui.settings2.SettingsViewModel2;
import subtitle.webvtt.DynamicHolder;
import app.ui.binding.MainItemBinding;
import app.ui.binding.MainStatusItemBinding;
import app.ui.binding.MainTrackerItemBinding;
import app.ui.binding.MainWeatherItemBinding;
import app.ui.settings2.TrackerType;
import hu.selronia.tibowa.ui.pulse.PulseDailyAndDetailsChartsView;
import hu.selronia.tibowa.ui.workout.WorkoutDailyAndDetailsChartsView;
import java.util.LinkedHashMap;
import java.util.Map;

public class MainFragment extends AdFragment {

    public static final int DEFAULT_FLAG;
    /**
     * Set in onCreateView and cleared as the last step of onDestroy(owner). syncDevice,
     * refreshState, updateTimestamps and onStart use it without a null check, so they must run
     * only while the view exists; startDeviceSetup and hideProgress do check it.
     */
    public FragmentMainBinding binding;
    public MainViewModel viewModel;
    /**
     * Holds the last task started by startDeviceSetup. A second call overwrites the reference
     * without cancelling the earlier task, so onDestroy(owner) cancels only the newest one.
     */
    public AsyncTask<Void, Void, String[]> deviceTask;

    /**
     * Becomes true as the final step of onViewCreated, after every listener is attached.
     * BatteryResultReceiver sets it back to false each time a result arrives.
     */
    public boolean ready;

    /**
     * Nothing in this class assigns it. refreshState starts it when it is present and idle, and
     * stopRefresh drops the reference only if it was running.
     */
    public AnimationDrawable batteryAnimation;
    /**
     * Both are created lazily by refreshState and nulled by stopRefresh. A non-null refreshHandler
     * means the delayed refresh has already been posted, which keeps repeated refreshState calls
     * from posting it again.
     */
    public Handler refreshHandler;
    public Runnable refreshRunnable;

    /**
     * Each is non-null exactly while registered. onResume registers it and sets the field, and
     * onPause or onDestroy(owner) unregisters it and clears the field, so no receiver is
     * unregistered twice.
     */
    public NotificationAccessReceiver notificationReceiver;
    public BatteryResultReceiver batteryReceiver;

    public int longDelay = 1200;
    public int shortDelay = 600;

    /** Members the newer main screen's helpers (app/ui/settings2, app/ads6, app/talnenor) set and read. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public final DynamicHolder animatorQueue = new DynamicHolder();
    public final AtomicInteger pendingItemCount = new AtomicInteger();
    public AnimationDrawable batteryBlinkDrawable;
    public SettingsViewModel2 settingsViewModel;
    public View rootView;
    public View scanView;
    public Runnable pendingAction;
    public Future<?> pendingFuture;
    public long timeoutScale;
    public long loadingDuration;
    public String zeroValueText = "0";
    public String zeroPercentText = "0%";
    public String zeroAmountText = "0";
    public String zeroMetricDistanceText = "0 km";
    public String zeroImperialDistanceText = "0 mi";
    /**
     * Filled by createItems from the item map. The binding of any tracker type that the map lacks
     * stays null.
     */
    public MainItemBinding<View> stepBinding;
    public MainItemBinding<PulseDailyAndDetailsChartsView> pulseBinding;
    public MainItemBinding<WorkoutDailyAndDetailsChartsView> workoutBinding;
    public MainItemBinding<View> sleepBinding;
    public MainTrackerItemBinding trackerBinding;
    public MainWeatherItemBinding weatherBinding;
    public MainStatusItemBinding batteryBinding;
    public MainStatusItemBinding connectionBinding;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Takes the address from the argument, or from the "pref_mac_address" preference when the
     * argument is null. It returns without doing anything if both are missing or if the activity
     * is gone, destroyed or finishing. A null name is looked up from the Bluetooth adapter by that
     * address. For example, the false-result path calls it with (null, null), so the stored
     * address is reused and its name is read from the adapter.
     */
    public static void startDeviceSetup(MainFragment fragment, String macAddress, String deviceName) {
        if (fragment.getActivity() == null || fragment.getActivity().isDestroyed() ||
                fragment.getActivity().isFinishing()) {
            return;
        }
        String macAddressToPair = macAddress;
        if (macAddressToPair == null) {
            String pref_mac_address = fragment.getSharedPrefs().getString("pref_mac_address", null);
            macAddressToPair = pref_mac_address;
        }
        if (macAddressToPair == null) {
            return;
        }
        String deviceNameToPair = deviceName;
        if (deviceNameToPair == null) {
            // getRemoteDevice throws IllegalArgumentException for a string that is not a valid
            // Bluetooth address, and getName can return null, in which case the task receives a
            // null name.
            BluetoothDevice device = ((BluetoothManager) fragment.getActivity()
                    .getSystemService(Context.BLUETOOTH_SERVICE))
                    .getAdapter()
                    .getRemoteDevice(macAddressToPair);
            deviceNameToPair = device.getName();
        }
        CoordinatorLayout coordinatorLayout = fragment.getCoordinatorLayout();
        MediaSessionCompat.c3(fragment.getActivity(), true);
        // binding is null after onDestroy(owner), so the views are skipped, but the task still starts.
        if (fragment.binding != null) {
            fragment.binding.fab.hide();
            fragment.binding.progressBar.setVisibility(View.VISIBLE);
            fragment.binding.progressLabel.setVisibility(View.VISIBLE);
        }
        // Kept so onDestroy(owner) can cancel it.
        fragment.deviceTask = new DeviceSetupTask(fragment, macAddressToPair, deviceNameToPair,
                coordinatorLayout).execute();
    }

    /**
     * Undoes the view changes of startDeviceSetup: the fab comes back if it was hidden, and the
     * progress bar and label are removed from the layout with GONE. Once binding is null, only the
     * MediaSessionCompat call runs.
     */
    public static void hideProgress(MainFragment mainFragment) {
        MediaSessionCompat.b3(mainFragment.getActivity());
        if (mainFragment.binding != null) {
            if (!mainFragment.binding.fab.isShown()) {
                mainFragment.binding.fab.show();
            }
            if (mainFragment.binding != null) {
                mainFragment.binding.progressBar.setVisibility(View.GONE);
                mainFragment.binding.progressLabel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Constant flags. x, u and v return false, so the three ad kinds below all report disabled; w
     * returns true and none of the overrides here read it.
     */
    public boolean x() {
        return false;
    }

    public boolean u() {
        return false;
    }

    public boolean v() {
        return false;
    }

    public boolean w() {
        return true;
    }

    /** The ad kinds of the newer base: the older screen's first three flags, in their order. */
    @Override
    public boolean isNativeEnabled() {
        return x();
    }

    @Override
    public boolean isBannerEnabled() {
        return u();
    }

    @Override
    public boolean isInterstitialEnabled() {
        return v();
    }

    /**
     * Returns false and requests nothing when the watch is not connected. The refresh button stays disabled
     * until BatteryResultReceiver re-enables it. refreshState passes false, so automatic syncs
     * never fetch sleep.
     */
    public final boolean syncDevice(boolean withSleepFetch) {
        // The button is disabled before any request is made, so it cannot start a second sync
        // until BatteryResultReceiver reports back.
        if (UIBroadcastReceiver.isConnectedMostRecently(getSharedPrefs())) {
            binding.refreshButton.setEnabled(false);
            MiBandIntentService.fetch(getContext(), MeasurementType.ACTIVITY);
            MiBandIntentService.fetch(getContext(), MeasurementType.PULSE);
            MiBandIntentService.fetch(getContext(), MeasurementType.WORKOUT);
            if (withSleepFetch) {
                MiBandIntentService.fetch(getContext(), MeasurementType.SLEEP);
            }
            MiBandIntentService.start(getContext().getApplicationContext());
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int i2, int i3, Intent intent) {
        super.onActivityResult(i2, i3, intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.main, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main, container, false);
        // The view model is scoped to this fragment, so it outlives a recreated view, and
        // needsInit keeps init from running again on the existing instance.
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        if (viewModel.needsInit()) {
            viewModel.init();
        }
        binding = (FragmentMainBinding) ViewDataBinding.throws_(root, R.layout.fragment_main, null);
        // With the view lifecycle as owner, LiveData in the layout stops updating once the view is
        // destroyed, even though the fragment itself lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        ((MainActivity) requireActivity()).setupToolbar(binding.toolbar);
        binding.appBar.addOnOffsetChangedListener(new unnamed.ToolbarOffsetListener(this, binding.fab, binding.toolbar));
        // Shows "#" followed by the installed version name. If the package lookup fails, the label
        // keeps its layout text.
        try {
            String versionName = requireActivity().getPackageManager()
                    .getPackageInfo(requireActivity().getPackageName(), 0).versionName;
            binding.versionText.setText("#" + versionName);
        } catch (PackageManager.NameNotFoundException ignored) { }
        binding.fab.setOnClickListener(new OnFabClickListener(this));
        // Device mode comes from the app preferences. refreshState sets it again on every resume,
        // so a change made elsewhere shows up.
        binding.setDeviceMode(DeviceService.getDeviceMode(AppContext.instance.getPreferences(null)));
        return root;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        stopRefresh();
        if (notificationReceiver != null) {
            getContext().unregisterReceiver(notificationReceiver);
            notificationReceiver = null;
        }
        if (batteryReceiver != null) {
            getContext().unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
        if (deviceTask != null) {
            // cancel(true) interrupts the worker thread if the task is running, and AsyncTask then
            // calls onCancelled instead of onPostExecute.
            deviceTask.cancel(true);
            deviceTask = null;
        }
        binding.fab.setOnClickListener(null);
        binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Any exception here is logged and the item falls back to the default handling. One
            // example is findNavController throwing IllegalStateException when no NavController is
            // reachable.
            return MediaSessionCompat.x3(item, NavHostFragment.findNavController(this));
        } catch (Exception e) {
            AppContext.instance.logError("onOptionsItemSelected", e);
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Receivers live only while resumed. Null fields mark them unregistered, so onResume(owner)
     * registers again and onDestroy(owner) skips them.
     */
    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        super.onPause(owner);
        if (notificationReceiver != null) {
            getContext().unregisterReceiver(notificationReceiver);
            notificationReceiver = null;
        }
        if (batteryReceiver != null) {
            getContext().unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
        // Removing the pending refresh keeps RefreshRunnable from firing while paused. onResume
        // posts it again through refreshState.
        stopRefresh();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        super.onResume(owner);
        if (notificationReceiver == null) {
            notificationReceiver = new NotificationAccessReceiver(this);
            getContext().registerReceiver(notificationReceiver, new IntentFilter("hu.exampleapps.mibandage.action.CHECK_NOTIFICATION_LISTENER_SERVICE_RESULT"));
        }
        if (batteryReceiver == null) {
            batteryReceiver = new BatteryResultReceiver(this);
            getContext().registerReceiver(batteryReceiver, new IntentFilter("hu.selronia.haylou.hello.action.READ_BATTERY_AND_TRACKER_RESULT"));
        }
        if (DeviceService.getDeviceMode(AppContext.instance.getPreferences(null)) != DeviceCapabilities.NONE) {
            AndroidNotificationListenerService.requestListenerCheck(getContext());
        }
        refreshState();
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        super.onStart(owner);
        DeviceCapabilities deviceMode = DeviceService.getDeviceMode(AppContext.instance.getPreferences(null));
        // Put the app components back to their manifest default state
        getContext().getPackageManager().setComponentEnabledSetting(new ComponentName(getContext(), AndroidNotificationListenerService.class), PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
        getContext().getPackageManager().setComponentEnabledSetting(new ComponentName(getContext(), AndroidBroadcastReceiver.class), PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
        getContext().getPackageManager().setComponentEnabledSetting(new ComponentName(getContext(), MiBandIntentService.class), PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
        getContext().getPackageManager().setComponentEnabledSetting(new ComponentName(getContext(), UIBroadcastReceiver.class), PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
        // With no device mode, a snackbar says so and the fab pulses.
        if (deviceMode == DeviceCapabilities.NONE) {
            Snackbar.make(getCoordinatorLayout(), R.string.message_not_connected, Snackbar.LENGTH_LONG).show();
            PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.3f, 1f);
            PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.3f, 1f);
            PropertyValuesHolder pvhZ = PropertyValuesHolder.ofFloat(View.ALPHA, 0.3f, 1f);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(binding.fab, pvhX, pvhY, pvhZ);
            // setAutoCancel stops any running ObjectAnimator on the same target and properties
            // when this one starts, so repeated onStart calls do not stack pulses.
            animator.setAutoCancel(true);
            animator.setDuration(800);
            animator.setStartDelay(300);
            // Scale and alpha run from 0.3 to 1 over 800 ms after a 300 ms delay. A repeat count
            // of 2 in REVERSE mode plays three passes (grow, shrink, grow), so the fab ends at
            // full size. The tension of 2.0 carries values past 1 near the full-size end of each
            // pass.
            animator.setRepeatCount(2);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setInterpolator(new OvershootInterpolator(2.0f));
            MediaSessionCompat.V3(animator);
            animator.start();
        }
        // viewModel is null until onCreateView has run.
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    /**
     * Looks the layout up in the host activity, so it needs an attached fragment. The snackbars of
     * onStart and startDeviceSetup anchor to it.
     */
    public final CoordinatorLayout getCoordinatorLayout() {
        return ((CoordinatorLayout) getActivity().findViewById(R.id.coordinator_layout));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pairing results are read from the saved state of the main destination's back stack
        // entry. Each ON_RESUME of that entry, such as after a dialog on top of it is popped,
        // triggers the check.
        NavBackStackEntry navBackStackEntry = NavHostFragment.findNavController(this).getBackStackEntry(R.id.navigation_main);
        final LifecycleEventObserver observer = (source, event) -> {
            SavedStateHandle savedStateHandle = navBackStackEntry.getSavedStateHandle();
            if (event.equals(Lifecycle.Event.ON_RESUME)
                    && savedStateHandle.contains("com.example.mibandage.extra.RESULT")) {
                // remove reads and clears the flag in one step, so each result starts setup at
                // most once. The address and name arrive joined by '|'. Pattern.quote keeps '|'
                // literal instead of regex alternation, and limit -1 keeps a trailing empty name,
                // so "AA:BB:CC:DD:EE:FF|" gives ["AA:BB:CC:DD:EE:FF", ""] and setup gets an empty,
                // not null, name.
                if ((Boolean) savedStateHandle.remove("com.example.mibandage.extra.RESULT")) {
                    String macAddressDeviceName = (String) savedStateHandle.get("com.example.mibandage.extra.RESULT_MAC_ADDRESS_DEVICE_NAME");
                    String[] pair = macAddressDeviceName.split(Pattern.quote("|"), -1);
                    startDeviceSetup(this, pair[0], pair[1]);
                } else {
                    startDeviceSetup(this, null, null);
                }
            }
        };
        navBackStackEntry.getLifecycle().addObserver(observer);
        // The back stack entry can outlive this view, so the observer is removed when the view is
        // destroyed. Otherwise it would keep starting setup for a fragment whose binding is gone.
        getViewLifecycleOwner().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                navBackStackEntry.getLifecycle().removeObserver(observer);
            }
        });
        // Each LiveData gets an observer only if it has none. Observers tied to the view lifecycle
        // are removed when the view is destroyed, so a recreated view attaches fresh ones.
        if (!viewModel.batteryInfo.hasObservers()) {
            viewModel.batteryInfo.observe(getViewLifecycleOwner(), new BatteryObserver(this));
        }
        if (!viewModel.connectionState.hasObservers()) {
            viewModel.connectionState.observe(getViewLifecycleOwner(), new ConnectionObserver(this));
        }
        if (!viewModel.activityData.hasObservers()) {
            viewModel.activityData.observe(getViewLifecycleOwner(), new ActivityObserver(this));
        }
        if (!viewModel.deviceInfo.hasObservers()) {
            viewModel.deviceInfo.observe(getViewLifecycleOwner(), new DeviceObserver(this));
        }
        // The start drawable (index 0) must be set in the layout. The bounds inset it by 5% of its
        // width and cap it at 75% of its size. A 48 x 48 drawable gets an inset of 2 (2.4
        // truncated) and bounds (2, 2, 36, 36), so it draws at 34 x 34. The second icon reuses the
        // first icon's inset.
        Drawable firstDrawable = binding.firstIcon.getCompoundDrawablesRelative()[0];
        int deflateStandard = (int)(firstDrawable.getIntrinsicWidth() * 0.05f);
        firstDrawable.setBounds(deflateStandard, deflateStandard,
                (int)(firstDrawable.getIntrinsicWidth() * 0.75f),
                (int) (firstDrawable.getIntrinsicHeight() * 0.75f));
        binding.firstIcon.setCompoundDrawablesRelative(firstDrawable, null, null, null);

        Drawable secondDrawable = binding.secondIcon.getCompoundDrawablesRelative()[0];
        secondDrawable.setBounds(deflateStandard, deflateStandard,
                (int)(secondDrawable.getIntrinsicWidth() * 0.75f),
                (int) (secondDrawable.getIntrinsicHeight() * 0.75f));
        binding.secondIcon.setCompoundDrawablesRelative(secondDrawable, null, null, null);

        binding.settingsButton.setOnClickListener(MediaSessionCompat.H0(R.id.nav_settings));
        binding.deviceButton.setOnClickListener(MediaSessionCompat.H0(R.id.navigation_device_settings));
        binding.refreshButton.setOnClickListener(new OnRefreshClickListener(this));

        binding.stepsButton.setOnClickListener(MediaSessionCompat.H0(R.id.navigation_fragment_step));
        binding.sleepButton.setOnClickListener(
                MediaSessionCompat.H0(R.id.navigation_fragment_sleep));
        // Both heart-rate buttons share one destination, as do both workout buttons and, below,
        // the dismiss and close buttons.
        binding.heartRateButton.setOnClickListener(MediaSessionCompat.H0(R.id.navigation_battery_setting));
        binding.heartRateAltButton.setOnClickListener(MediaSessionCompat.H0(R.id.navigation_battery_setting));
        binding.workoutButton.setOnClickListener( MediaSessionCompat.H0(R.id.navigation_fragment_workout));
        binding.workoutAltButton.setOnClickListener( MediaSessionCompat.H0(R.id.navigation_fragment_workout));

        binding.firstToggleButton.addOnCheckedChangeListener(new SetupToggleListener(this));
        binding.secondToggleButton.addOnCheckedChangeListener(new AlternateToggleListener(this));
        binding.dismissButton.setOnClickListener(
                MediaSessionCompat.H0(2131296898));
        binding.closeButton.setOnClickListener(MediaSessionCompat.H0(2131296898));

        ready = true;
    }

    /**
     * Puts the inflated item cards into the items container in the map's order and binds the
     * views of the cards the observers update.
     */
    public final void createItems(LinkedHashMap<TrackerType, View> items) {
        // Views are appended after any existing children, and each must not already have a parent,
        // or addView throws IllegalStateException. Calling this again adds the views again and
        // replaces the bindings. Types without a case are added but get no binding.
        for (Map.Entry<TrackerType, View> item : items.entrySet()) {
            View view = item.getValue();
            binding.itemsContainer.addView(view);
            switch (item.getKey()) {
                case STEP:
                    stepBinding = new MainItemBinding<>(view);
                    break;
                case PULSE:
                    pulseBinding = new MainItemBinding<>(view);
                    break;
                case WORKOUT:
                    workoutBinding = new MainItemBinding<>(view);
                    break;
                case SLEEP:
                    sleepBinding = new MainItemBinding<>(view);
                    break;
                case TRACKING:
                    trackerBinding = new MainTrackerItemBinding(view);
                    break;
                case WEATHER:
                    weatherBinding = new MainWeatherItemBinding(view);
                    break;
                case BATTERY:
                    batteryBinding = new MainStatusItemBinding(view);
                    break;
                case CONNECTION:
                    connectionBinding = new MainStatusItemBinding(view);
                    break;
                default:
                    break;
            }
        }
    }

    /** Whether this device can scan for the watch (Bluetooth LE). */
    public final boolean hasBluetoothSupport() {
        return requireContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public final void reloadDatabase() {
        if (isResumed()) {
            // Throws NullPointerException if no AppContext instance exists yet, before the
            // executor is fetched. Outside the resumed state nothing is scheduled, and onResume
            // reaches here again through refreshState.
            Objects.requireNonNull(AppContext.getInstance());
            AppContext.instance.getDatabase().getDbHolder().secondary.execute(new ReloadDatabaseRunnable(this));
        }
    }

    /**
     * Holds the fragment weakly, so the registration does not keep the fragment alive. It is
     * registered only between onResume and onPause or onDestroy(owner), all while binding is set,
     * so binding is non-null whenever onReceive runs for a live fragment. The intent's extras are
     * not read: any result broadcast counts.
     */
    public static class BatteryResultReceiver extends BroadcastReceiver {

        public final WeakReference<MainFragment> fragmentRef;

        public BatteryResultReceiver(MainFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (fragmentRef.get() != null) {
                fragmentRef.get().ready = false;
                fragmentRef.get().viewModel.refresh();
                fragmentRef.get().reloadDatabase();
                // This is what gives the refresh button back after syncDevice disabled it.
                fragmentRef.get().binding.refreshButton.setEnabled(true);
            }
        }
    }

    /**
     * Reacts only to the listener-check result. A missing extra reads as false, so it counts as
     * access disabled, and the MediaSessionCompat call runs only while the fragment still has a
     * view.
     */
    public static class NotificationAccessReceiver extends BroadcastReceiver {

        public final WeakReference<MainFragment> fragmentRef;

        public NotificationAccessReceiver(MainFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("hu.exampleapps.mibandage.action.CHECK_NOTIFICATION_LISTENER_SERVICE_RESULT"
                    .equals(intent.getAction())) {
                boolean notificationEnabled = intent.getBooleanExtra("hu.exampleapps.mibandage.extra.NOTIFICATION_ACCESS_ENABLED", false);
                MainFragment fragment = fragmentRef.get();
                if (fragment != null && fragment.getView() != null) {
                    if (!notificationEnabled) {
                        MediaSessionCompat.y4(fragmentRef.get().requireActivity());
                    }
                }
            }
        }
    }

    /**
     * A timestamp of 0 means no fetch has been recorded, and it shows as an empty string. The
     * first button is enabled only when the activity time is strictly newer; a tie, including both
     * 0, enables the second. For example, activity 2000 and pulse 1500 enable the first button,
     * while 1500 and 1500 enable the second.
     */
    public final void updateTimestamps() {
        if (getSharedPrefs() != null) {
            long activityTimestamp = ConnectionTimestamps.getActivityTime();
            if (activityTimestamp != 0) {
                viewModel.activityTimestamp.setValue(MediaSessionCompat.E1(getContext(), activityTimestamp));
            } else {
                viewModel.activityTimestamp.setValue("");
            }
            long pulseTimestamp = ConnectionTimestamps.getPulseTime();
            if (pulseTimestamp != 0) {
                viewModel.pulseTimestamp.setValue(MediaSessionCompat.E1(getContext(), pulseTimestamp));
            } else {
                viewModel.pulseTimestamp.setValue("");
            }
            if (activityTimestamp > pulseTimestamp) {
                binding.firstTimestampButton.setEnabled(true);
                binding.secondTimestampButton.setEnabled(false);
            } else {
                binding.firstTimestampButton.setEnabled(false);
                binding.secondTimestampButton.setEnabled(true);
            }
        }
    }

    /**
     * An automatic sync runs only when more than five minutes (300000 ms) have passed since the
     * later of the two last-fetch times. A missing key reads as 0, so the first run always syncs.
     * With lastFetch = 1000000, a call at 1300000 skips the sync and one at 1300001 syncs.
     */
    public final void refreshState() {
        binding.setDeviceMode(DeviceService.getDeviceMode(AppContext.instance.getPreferences(null)));
        updateTimestamps();
        reloadDatabase();
        long now = System.currentTimeMillis();
        AppPreferences preferenceStore = getAdConfig();
        long fetchActivity = preferenceStore.getLong("pref_fetch_activity_last_time", 0);
        long fetchPulse = preferenceStore.getLong("pref_fetch_pulse_last_time", 0);
        long lastFetch = Math.max(fetchActivity, fetchPulse);
        if (now > (lastFetch + TimeUnit.MINUTES.toMillis(5))) {
            syncDevice(false);
        }
        // This part runs only with a device mode set. The 5000 ms refresh is posted once per
        // handler, so calling this again before stopRefresh adds no second post. Handler() binds
        // to the calling thread's Looper.
        if (DeviceService.getDeviceMode(AppContext.instance.getPreferences(null)) != DeviceCapabilities.NONE) {
            if (this.batteryAnimation != null && !this.batteryAnimation.isRunning()) {
                this.batteryAnimation.start();
            }
            if (refreshRunnable == null) {
                refreshRunnable = new RefreshRunnable(this);
            }
            if (refreshHandler == null) {
                refreshHandler = new Handler();
                refreshHandler.postDelayed(refreshRunnable, 5000L);
            }
        }
    }

    /**
     * Clearing both refresh fields lets the next refreshState create and post them afresh. An
     * animation that is present but not running keeps its reference.
     */
    public void stopRefresh() {
        if (this.batteryAnimation != null && this.batteryAnimation.isRunning()) {
            this.batteryAnimation.stop();
            this.batteryAnimation = null;
        }
        if (refreshHandler != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
            refreshHandler = null;
        }
        if (refreshRunnable != null) {
            refreshRunnable = null;
        }
    }

    /**
     * The refresh of the newer main screen's helpers: on, the watch is synced as the refresh button
     * does (sleep included); off (the first load has been shown), the refresh button is given back.
     */
    public final void setRefreshing(boolean refreshing) {
        if (refreshing) {
            // syncDevice's result is ignored. When the watch is not connected, nothing is fetched
            // and the button is left as it was.
            syncDevice(true);
        } else if (binding != null) {
            binding.refreshButton.setEnabled(true);
        }
    }

    /**
     * Starts the Bluetooth adapter's discovery of nearby watches (the caller holds the scan
     * permissions); a failure is only logged, as the discovery sheet does.
     */
    public final void startDiscovery() {
        try {
            AppContext.instance.getBluetoothManager().getAdapter().startDiscovery();
        } catch (Exception e) {
            AppContext.instance.logError("MainFragment.startDiscovery()", e);
        }
    }
}
