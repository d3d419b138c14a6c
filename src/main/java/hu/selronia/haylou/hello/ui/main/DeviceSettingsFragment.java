/*
 * Hosts the device settings screen: a three-page ViewPager2 (connection, setting, profile) driven
 * by bottom navigation, plus a progress row for a multi-step fetch. startPairing clears the
 * service queue, shows the progress row and starts fetching PULSE. Each FETCH_RESULT broadcast
 * goes to FetchResultReceiver, whose ordinal 4 phase advances currentMode through ACTIVITY,
 * WORKOUT and SLEEP. After SLEEP it stores the chosen auth mode and restarts the connection.
 * fetchResultReceiver and the progress views are shared by showFetching, stopFetching, the stop
 * button and onDestroy, which guard the receiver with null checks. The pager adapter keeps weak
 * references to the pages so the receiver can reach the connection page.
 */
package hu.selronia.haylou.hello.ui.main;

import android.bluetooth.BluetoothAdapter;
import app.device.DeviceService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hu.selronia.tibowa.AndroidBroadcastReceiver;
import app.device.AppContext;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;

import java.lang.ref.WeakReference;
import java.util.List;

import app.device.DeviceCapabilities;
import unnamed.DeviceSettingsFragmentBinding;
import unnamed.DeviceSettingsViewModel;
import unnamed.FetchHelper;
import app.device.MeasurementType;
import app.device.SyncPhase;
import unnamed.NavigationReselectedListener;
import unnamed.NavigationSelectedListener;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Fragment for {@link DeviceSettingsViewModel}
 */
public final class DeviceSettingsFragment extends BaseFragmentAbstract {

    public static final int defaultIndex = 0;

    /**
     * Owned by this fragment; the child pages get the same instance through getParentFragment().
     */
    public DeviceSettingsViewModel viewModel;

    public DeviceSettingsFragmentBinding binding;

    /**
     * The mode that is being fetched
     */
    public MeasurementType currentMode;

    /**
     * Auth mode chosen in startPairing; it is read only after the last mode is fetched, to pick
     * between COOPERATION and STANDALONE.
     */
    public boolean cooperationMode;

    /**
     * Non-null only while registered for FETCH_RESULT; set in showFetching and cleared in
     * stopFetching and onDestroy.
     */
    public FetchResultReceiver fetchResultReceiver;

    /**
     * Viewpager
     */
    public PagerAdapter pagerAdapter;

    /**
     * Hide progress stuff
     */
    public final void stopFetching() {
        // Unregistering first means no later fetch results update the views being hidden.
        if (fetchResultReceiver != null) {
            getContext().unregisterReceiver(fetchResultReceiver);
            fetchResultReceiver = null;
        }
        MediaSessionCompat.b3(getActivity());
        // The binding may already be null, so the views are hidden only when it exists.
        if (binding != null) {
            binding.progressGroup.setVisibility(View.GONE);
            binding.stopButton.setVisibility(View.GONE);
        }
    }

    /**
     * Start pairing
     *
     * @return {@code false} if something wrong
     */
    public boolean startPairing(final boolean cooperation) {
        // getDefaultAdapter returns null on devices without Bluetooth; in that case the enable
        // prompt is skipped and pairing goes ahead.
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && !adapter.isEnabled()) {
            // asks the user to turn Bluetooth on first
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 100);
            // The caller unchecks its switch on false, and no fetch is started.
            return false;
        }
        // Stored before the fetch chain starts, because the receiver reads it only once every mode
        // has been fetched.
        this.cooperationMode = cooperation;
        // The explicit component and package keep this queue-clearing broadcast inside the app,
        // and the foreground flag gives it foreground receiver priority.
        Intent connectIntent = new Intent(getContext(), AndroidBroadcastReceiver.class);
        connectIntent.setAction("hu.selronia.tibowa.action.APP_CLEAR_INTENT_SERVICE_QUEUE");
        connectIntent.setPackage(getContext().getPackageName());
        connectIntent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        getContext().sendBroadcast(connectIntent);
        // showFetching registers the result receiver, so it runs before the first fetch starts and
        // an early result is not missed.
        showFetching();
        // PULSE is the first of the four modes, and the receiver advances from here.
        currentMode = MeasurementType.PULSE;
        FetchHelper.startFetch(getContext(), currentMode);
        return true;
    }

    public final void showFetching() {
        // An existing receiver is reused, so a second call, such as the one made for ordinal 5,
        // only refreshes the views.
        if (fetchResultReceiver == null) {
            fetchResultReceiver = new FetchResultReceiver(this);
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.example.mibandage.action.FETCH_RESULT");
            ContextCompat.registerReceiver(getContext(), fetchResultReceiver, intentFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        MediaSessionCompat.c3(getActivity(), true);
        // Needs a live binding; unlike stopFetching, nothing here checks for null.
        binding.statusIcon.setImageResource(R.drawable.ic_baseline_warning_24);
        binding.statusText.setText(getString(R.string.device_info_label_fetching));
        binding.progressGroup.setVisibility(View.VISIBLE);
        binding.stopButton.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Scoped to this fragment, and the child pages look it up through getParentFragment(), so
        // all four fragments share this instance.
        viewModel = new ViewModelProvider(this)
                .get(DeviceSettingsViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_settings, container, false, null);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        ((MainActivity) requireActivity()).setupToolbar(binding.toolbar);
        // The device mode supplies both the toolbar title and the home tab icon.
        final DeviceCapabilities mode = DeviceService.getDeviceMode(AppContext.instance.getPreferences(null));
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle(
                getString(R.string.device_settings_title, mode));
        // The constructor picks up any pages that the child fragment manager already holds.
        pagerAdapter = new PagerAdapter(this);
        binding.viewPager.setAdapter(pagerAdapter);
        // Swiping is off, so pages change only programmatically.
        binding.viewPager.setUserInputEnabled(false);
        // The limit equals the item count (3), so all pages stay created while off screen and the
        // adapter's references keep pointing at live pages.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());
        binding.viewPager.setPageTransformer(null);
        binding.bottomNavigation.getMenu().findItem(R.id.navigationHome).setIcon(mode.getIconRes());
        binding.bottomNavigation.setOnNavigationItemSelectedListener(new NavigationSelectedListener(this));
        binding.bottomNavigation.setOnNavigationItemReselectedListener(NavigationReselectedListener.instance);
        // Stop hides the progress row and cancels the fetch.
        binding.stopButton.setOnClickListener(v -> {
            stopFetching();
            FetchHelper.stopFetch(getContext());
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // A receiver still registered here means a fetch is running, so the fetch is stopped too;
        // stopFetching then finds the receiver cleared and only hides the views.
        if (fetchResultReceiver != null) {
            getContext().unregisterReceiver(fetchResultReceiver);
            fetchResultReceiver = null;
            FetchHelper.stopFetch(getContext());
        }
        stopFetching();
        // Clearing the weak references and the adapter drops every path from this fragment to its
        // pages.
        if (pagerAdapter != null) {
            if (pagerAdapter.connectionRef != null) {
                pagerAdapter.connectionRef.clear();
                pagerAdapter.connectionRef = null;
            }
            if (pagerAdapter.settingRef != null) {
                pagerAdapter.settingRef.clear();
                pagerAdapter.settingRef = null;
            }
            if (pagerAdapter.profileRef != null) {
                pagerAdapter.profileRef.clear();
                pagerAdapter.profileRef = null;
            }
            pagerAdapter = null;
        }
        // Cleared only after stopFetching has used it.
        binding = null;
        super.onDestroy();
    }

    @Override
    public void onStartL() {
        super.onStartL();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean x() {
        return false;
    }

    @Override
    public boolean u() {
        return false;
    }

    @Override
    public boolean v() {
        return false;
    }

    @Override
    public boolean w() {
        return false;
    }

    /**
     * Receives fetch progress broadcasts, holding the fragment weakly and ignoring broadcasts once
     * it is below CREATED.
     */
    public static class FetchResultReceiver extends BroadcastReceiver {
        public final WeakReference<DeviceSettingsFragment> fragmentRef;

        public FetchResultReceiver(final DeviceSettingsFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onReceive(final Context receivedContext, final Intent intent) {
            final String logMessage = "DeviceSettingsFragmentonReceive: " + intent;
            if (fragmentRef != null &&
                    fragmentRef.get() != null &&
                    fragmentRef.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                switch (intent.getAction()) {
                    case "com.example.mibandage.action.FETCH_RESULT":
                        final SyncPhase state = (SyncPhase) intent.getSerializableExtra("com.example.tibowa.extra.FETCH_RESULT_STATE");
                        // data defaults to 0 and is used only as the progress value for ordinal 3;
                        // a missing state skips all handling.
                        final int data = intent.getIntExtra("com.example.tibowa.extra.FETCH_RESULT_DATA", 0);
                        if (state != null) {
                            final DeviceSettingsFragmentBinding binding = fragmentRef.get().binding;
                            // cases follow the declaration order of SyncPhase
                            switch (state.ordinal()) {
                                case 0:
                                    // Each phase updates views only when the binding has a
                                    // progress bar.
                                    if (binding.progressBar != null) {
                                        binding.statusIcon.setImageResource(R.drawable.ic_baseline_sync_24);
                                        binding.statusText.setText(fragmentRef.get().getString(R.string.device_info_label_fetching));
                                    }
                                    break;
                                case 1:
                                    if (binding.progressBar != null) {
                                        // Ordinals 1 to 3 replace the status text in place through
                                        // its Editable rather than calling setText.
                                        final Editable editable = binding.statusText.getEditableText();
                                        editable.replace(0, editable.length(), fragmentRef.get().getString(R.string.device_info_label_fetching));
                                    }
                                    break;
                                case 2:
                                    if (binding.progressBar != null) {
                                        binding.statusIcon.setImageResource(R.drawable.ic_baseline_check_24);
                                        final Editable editable = binding.statusText.getEditableText();
                                        editable.replace(0, editable.length(), fragmentRef.get().getString(R.string.device_info_label_fetched));
                                    }
                                    break;
                                case 3:
                                    if (binding.progressBar != null) {
                                        // Ordinal 3 also moves the progress bar; e.g. data 40 sets
                                        // progress to 40.
                                        binding.progressBar.setProgress(data);
                                        final Editable editable = binding.statusText.getEditableText();
                                        editable.replace(0, editable.length(), fragmentRef.get().getString(R.string.device_info_label_fetched));
                                    }
                                    break;
                                case 4:
                                    // fetch the next mode in turn: pulse, activity, workout, sleep
                                    final DeviceSettingsFragment fragment = fragmentRef.get();
                                    final MeasurementType workout = MeasurementType.WORKOUT;
                                    final MeasurementType activity = MeasurementType.ACTIVITY;
                                    // When getSettings() returns null, nothing advances
                                    // and the progress views stay visible.
                                    if (fragment.getSettings() != null) {
                                        // Trace: PULSE goes to ACTIVITY, ACTIVITY to WORKOUT and
                                        // WORKOUT to SLEEP, each starting a new fetch; any other
                                        // value, including SLEEP, ends the chain.
                                        if (fragment.currentMode == MeasurementType.PULSE) {
                                            fragment.currentMode = activity;
                                            FetchHelper.startFetch(fragment.getContext(), fragment.currentMode);
                                        } else if (fragment.currentMode == activity) {
                                            fragment.currentMode = workout;
                                            FetchHelper.startFetch(fragment.getContext(), fragment.currentMode);
                                        } else if (fragment.currentMode == workout) {
                                            fragment.currentMode = MeasurementType.SLEEP;
                                            FetchHelper.startFetch(fragment.getContext(), fragment.currentMode);
                                        } else {
                                            // The receiver is unregistered before the settings are
                                            // written, so no further results arrive for this
                                            // chain.
                                            fragment.stopFetching();
                                            // every mode is fetched: store the chosen auth mode and restart the connection
                                            if (fragment.cooperationMode) {
                                                // Cooperation stores authenticated true and passes
                                                // false as the standalone argument. Standalone
                                                // stores false and passes true.
                                                fragment.getSettings().putString("pref_auth", "COOPERATION");
                                                fragment.getSettings().putBoolean("pref_auth_authenticated", true);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("item_id", "cooperation");
                                                bundle.putString("content_type", "auth");
                                                AppContext.instance.logEvent("select_content", bundle);
                                                // Sent to AndroidBroadcastReceiver within this
                                                // package, like the queue-clearing broadcast in
                                                // startPairing.
                                                final Intent setReceiverIntent = new Intent(fragment.getContext(), AndroidBroadcastReceiver.class);
                                                setReceiverIntent.setAction("hu.selronia.tibowa.action.APP_SET_BROADCAST_RECEIVER");
                                                setReceiverIntent.setPackage(fragment.getContext().getPackageName());
                                                fragment.getContext().sendBroadcast(setReceiverIntent);
                                                // Goes through the adapter's weak reference to the
                                                // connection page, so that page must still exist;
                                                // its view model is the shared one.
                                                fragment.pagerAdapter.connectionRef.get().viewModel.resetAuthState();
                                                // The connection is closed before the state change
                                                // broadcast, and the standalone branch keeps the
                                                // same order.
                                                AndroidBroadcastReceiver.sendConnectionClose(fragment.getContext());
                                                AndroidBroadcastReceiver.sendStateChangedOn(fragment.getContext(),
                                                        null, null,
                                                        true, false, true);
                                            } else {
                                                fragment.getSettings().putString("pref_auth", "STANDALONE");
                                                fragment.getSettings().putBoolean("pref_auth_authenticated", false);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("item_id", "standalone");
                                                bundle.putString("content_type", "auth");
                                                AppContext.instance.logEvent("select_content", bundle);
                                                final Intent setReceiverIntent = new Intent(fragment.getContext(), AndroidBroadcastReceiver.class);
                                                setReceiverIntent.setAction("hu.selronia.tibowa.action.APP_SET_BROADCAST_RECEIVER");
                                                setReceiverIntent.setPackage(fragment.getContext().getPackageName());
                                                fragment.getContext().sendBroadcast(setReceiverIntent);
                                                // Same reset and restart sequence as the cooperation
                                                // branch; only the stored values and the flag passed
                                                // differ.
                                                fragment.pagerAdapter.connectionRef.get().viewModel.resetAuthState();
                                                AndroidBroadcastReceiver.sendConnectionClose(fragment.getContext());
                                                AndroidBroadcastReceiver.sendStateChangedOn(fragment.getContext(),
                                                        null, null,
                                                        true, true, true);
                                            }
                                        }
                                    }
                                    break;
                                case 5:
                                    // Ordinal 5 shows the progress row again, keeping the existing
                                    // receiver.
                                    fragmentRef.get().showFetching();
                                    break;
                            }
                        }
                        break;
                }
            }
        }

    }

    /**
     * Creates the three pages by position and keeps weak references so onDestroy and the fetch
     * receiver can reach them without retaining them.
     */
    public static class PagerAdapter extends FragmentStateAdapter {
        public WeakReference<DeviceSettingsConnectionFragment> connectionRef;
        public WeakReference<DeviceSettingsSettingFragment> settingRef;
        public WeakReference<DeviceSettingsProfileFragment> profileRef;

        public PagerAdapter(Fragment fragment) {
            super(fragment);
            // After a restore, the child fragment manager already holds the pages and
            // createFragment may not be called for them, so the references are recovered here.
            final List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
            for (final Fragment f : fragments)
                if (f instanceof DeviceSettingsConnectionFragment)
                    connectionRef = new WeakReference<>((DeviceSettingsConnectionFragment) f);
                else if (f instanceof DeviceSettingsSettingFragment)
                    settingRef = new WeakReference<>((DeviceSettingsSettingFragment) f);
                else if (f instanceof DeviceSettingsProfileFragment)
                    profileRef = new WeakReference<>((DeviceSettingsProfileFragment) f);
        }

        @Override
        public Fragment createFragment(int position) {
            // Positions 0, 1 and 2 map to connection, setting and profile, and each call replaces
            // the stored reference for that page.
            switch (position) {
                case 0:
                    final DeviceSettingsConnectionFragment connection = new DeviceSettingsConnectionFragment();
                    connectionRef = new WeakReference<>(connection);
                    return connection;
                case 1:
                    final DeviceSettingsSettingFragment setting = new DeviceSettingsSettingFragment();
                    settingRef = new WeakReference<>(setting);
                    return setting;
                case 2:
                    final DeviceSettingsProfileFragment profile = new DeviceSettingsProfileFragment();
                    profileRef = new WeakReference<>(profile);
                    return profile;
            }
            // Positions outside 0 to 2 return null, and getItemCount keeps the pager within that
            // range.
            return null;
        }

        @Override
        public int getItemCount() {
            // Must match the cases in createFragment and the offscreen limit set in onCreateView.
            return 3;
        }
    }

}
