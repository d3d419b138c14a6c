/*
 * Shows the connection page of the device settings pager. It shares DeviceSettingsViewModel with
 * its parent fragment, binds the device mode and channel name into the layout, and wires the
 * switches and buttons to listeners. The cooperation and standalone switches work as a pair: the
 * stored auth mode changes only through DeviceSettingsFragment.startPairing, and a refused pairing
 * flips the switch back. validateInput runs whenever viewModel.authenticated changes and drives
 * the auth-code error and the connect button. An auth result broadcast is handled only while
 * authResultReceiver is registered, and each registration handles a single result.
 */
package hu.selronia.haylou.hello.ui.main;

import android.content.BroadcastReceiver;
import app.device.DeviceService;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;

import hu.selronia.tibowa.AndroidBroadcastReceiver;
import app.device.AppContext;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;

import java.lang.ref.WeakReference;

import app.device.MiBandSupport;
import unnamed.AuthResultObserver;
import unnamed.AuthSwitchCheckedListener;
import unnamed.ChannelHelper;
import unnamed.ConnectClickListener;
import unnamed.ConnectionHelpClickListener;
import app.device.DeviceCapabilities;
import unnamed.DeviceSettingsConnectionBinding;
import unnamed.DeviceSettingsViewModel;
import unnamed.PairClickListener;

/**
 * Fragment for {@link DeviceSettingsViewModel}
 */
public final class DeviceSettingsConnectionFragment extends BaseFragmentAbstract implements CompoundButton.OnCheckedChangeListener {

    /**
     * Obtained through the parent fragment's ViewModelProvider in onCreateView, so it is the same
     * instance DeviceSettingsFragment and the profile page hold.
     */
    public DeviceSettingsViewModel viewModel;

    /**
     * Set in onCreateView and cleared in onDestroyL; validateInput and the listeners dereference
     * it, so they must only run while the view exists.
     */
    public DeviceSettingsConnectionBinding binding;

    /**
     * Non-null only while registered; registerAuthResultReceiver, onPauseL and the receiver's own
     * onReceive use the null check to avoid registering twice or unregistering a receiver that is
     * already removed.
     */
    public AuthResultReceiver authResultReceiver;

    /**
     * Listens for the result of the authentication
     */
    public final void registerAuthResultReceiver() {
        // The null check keeps repeated calls from registering a second receiver for the same
        // action.
        if (authResultReceiver == null) {
            authResultReceiver = new AuthResultReceiver(this);
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("hu.sampleapps.mibandage.action.AUTH_RESULT");
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
            ContextCompat.registerReceiver(getContext(), authResultReceiver, intentFilter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    /**
     * Check if the user can authenticate
     *
     * @param authenticated auth result
     */
    public final void validateInput(final Boolean authenticated) {
        final String codeText = MiBandSupport.getAuthKey(getSettings());
        if (!authenticated) {
            // While not authenticated, a key shorter than 4 characters shows the error; e.g. a
            // 3-character key sets the error and a 4-character key clears it.
            if (codeText.isEmpty() || codeText.length() < 4) {
                binding.authCodeLayout.setErrorEnabled(true);
                binding.authCodeLayout.setError(getString(R.string.error_invalid_auth_code));
            } else {
                binding.authCodeLayout.setErrorEnabled(false);
                binding.authCodeLayout.setError(null);
            }
        } else {
            // Once authenticated, the stored key is not checked at all.
            binding.authCodeLayout.setErrorEnabled(false);
            binding.authCodeLayout.setError(null);
        }
        // The connect button is enabled only when not yet authenticated, a key is stored and no
        // error is showing; e.g. not authenticated with a 6-character key enables it, while
        // authenticated true always disables it.
        binding.connectButton.setEnabled(!authenticated && codeText != null && !codeText.isEmpty() &&
                !binding.authCodeLayout.isErrorEnabled());
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // The stored auth mode decides whether a toggle is a real change, and only switching to
        // the mode that is not stored starts pairing.
        final boolean cooperationEnabled = getSettings().isAuthCooperation();
        switch (buttonView.getId()) {
            // Checking cooperation when it is already stored does nothing, and unchecking it while
            // it is stored re-checks it, so the switch can only be cleared by choosing the other
            // mode.
            case R.id.cooperation_switch:
                if (isChecked) {
                    if (!cooperationEnabled) {
                        // startPairing returns false when Bluetooth is off and an enable request
                        // was shown; unchecking the switch keeps it matching the stored mode.
                        if (!((DeviceSettingsFragment) getParentFragment()).startPairing(true))
                            buttonView.setChecked(false);
                    }
                } else {
                    if (cooperationEnabled)
                        buttonView.setChecked(true);
                }
                break;
            // Mirror of the cooperation case with the stored flag inverted; e.g. with standalone
            // stored (cooperationEnabled false), checking standalone does nothing and unchecking
            // it re-checks it.
            case R.id.standalone_switch:
                if (isChecked) {
                    if (cooperationEnabled) {
                        if (!((DeviceSettingsFragment) getParentFragment()).startPairing(false))
                            buttonView.setChecked(false);
                    }
                } else {
                    if (!cooperationEnabled)
                        buttonView.setChecked(true);
                }
                break;
        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Scoped to the parent fragment so this page reads and writes the same view model as
        // DeviceSettingsFragment and its other pages.
        viewModel = new ViewModelProvider(getParentFragment())
                .get(DeviceSettingsViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_settings_connection, container, false, null);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        // The device mode is read from preferences once per view creation and is not observed, so
        // a change appears only when the view is rebuilt.
        final DeviceCapabilities mode = DeviceService.getDeviceMode(AppContext.instance.getPreferences(null));
        final String authName = ChannelHelper.getChannelName(getContext());
        binding.setDeviceMode(mode);
        binding.setChannelName(authName);
        return binding.getRoot();
    }

    @Override
    public void onDestroyL() {
        super.onDestroyL();
        // After this, code that runs later must not touch binding.
        binding = null;
    }

    @Override
    public void onPauseL() {
        super.onPauseL();
        // Unregisters a pending auth receiver on pause, so a result arriving while paused is not
        // handled here; a new attempt must register again.
        if (authResultReceiver != null) {
            getContext().unregisterReceiver(authResultReceiver);
            authResultReceiver = null;
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both mode switches are handled here in onCheckedChanged, while the other controls use
        // separate listener classes that are given this fragment.
        binding.cooperationSwitch.setOnCheckedChangeListener(this);
        binding.standaloneSwitch.setOnCheckedChangeListener(this);
        binding.authSwitch.setOnCheckedChangeListener(new AuthSwitchCheckedListener(this));
        binding.pairButton.setOnClickListener(new PairClickListener(this));
        binding.connectButton.setOnClickListener(new ConnectClickListener(this));
        binding.helpButton.setOnClickListener(new ConnectionHelpClickListener(this));
        // observe only when nothing observes yet
        if (!viewModel.authenticated.hasObservers())
            viewModel.authenticated.observe(getViewLifecycleOwner(),
                    this::validateInput);
        // The same guard as for authenticated: a recreated view adds an observer only after the
        // previous view owner's observer has been removed.
        if (!viewModel.authResult.hasObservers())
            viewModel.authResult.observe(getViewLifecycleOwner(), new AuthResultObserver(this));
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
     * Holds the fragment weakly so a registered receiver does not keep it reachable, and checks
     * that it is still at least CREATED before touching it.
     */
    public static class AuthResultReceiver extends BroadcastReceiver {
        public final WeakReference<DeviceSettingsConnectionFragment> fragmentRef;

        public AuthResultReceiver(final DeviceSettingsConnectionFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onReceive(final Context receivedContext, final Intent intent) {
            final String logMessage = "DeviceSettingsConnectionFragmentonReceive: " + intent;
            // Broadcasts that arrive after the fragment is collected or has fallen below CREATED
            // are ignored.
            if (fragmentRef != null &&
                    fragmentRef.get() != null &&
                    fragmentRef.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                switch (intent.getAction()) {
                    case "hu.sampleapps.mibandage.action.AUTH_RESULT":
                        final String stringResult = intent.getStringExtra("com.example.watch.extra.EXTRA_AUTH_RESULT");
                        // A missing result extra is ignored and leaves the receiver registered;
                        // any non-null result, even an unknown one, unregisters it first, so each
                        // registration handles one result.
                        if (stringResult != null) {
                            final DeviceSettingsConnectionFragment fragment = fragmentRef.get();
                            if (fragment.authResultReceiver != null) {
                                fragment.getContext().unregisterReceiver(fragment.authResultReceiver);
                                fragment.authResultReceiver = null;
                            }
                            // Result strings that match no case give no feedback.
                            switch (stringResult) {
                                case "com.example.watchapp.action.AUTH_RESULT_ENUM_REQUEST_ERROR":
                                    Snackbar.make(fragmentRef.get().getView(),
                                            R.string.scan_device_request_error,
                                            Snackbar.LENGTH_LONG)
                                            .show();
                                    break;
                                case "com.example.watch.extra.AUTH_RESULT_ENUM_PAIR_SUCCESS":
                                    Snackbar.make(fragmentRef.get().getView(), fragmentRef.get().getString(
                                            R.string.feedback_pair_success, DeviceService.getDeviceMode(AppContext.instance.getPreferences(null))),
                                            Snackbar.LENGTH_LONG)
                                            .show();
                                    // On success the current connection is closed before the state
                                    // change broadcast is sent, in that order.
                                    AndroidBroadcastReceiver.sendConnectionClose(AppContext.instance);
                                    AndroidBroadcastReceiver.sendStateChangedOn(AppContext.instance,
                                            null, null, true, true, true);
                                    break;
                                case "com.example.watch.extra.AUTH_RESULT_ENUM_PAIR_ERROR":
                                    Snackbar.make(fragmentRef.get().getView(), fragmentRef.get().getString(
                                            R.string.scan_device_feedback_pair_error, DeviceService.getDeviceMode(AppContext.instance.getPreferences(null))),
                                            Snackbar.LENGTH_LONG)
                                            .show();
                                    break;
                            }
                        }
                        break;
                }
            }
        }

    }
}
