/*
 * A single listener class serves many settings preferences, and the kind chosen at construction
 * decides what a change or click does. Any preference change posts a MainActivityRefresher to the
 * fragment's view. Clicks open system settings screens, request Bluetooth or notification
 * permissions, show theme or color dialogs, or register broadcast receivers on the
 * SettingsFragment, using request codes 1 to 8 whose results return to that fragment. Every branch
 * returns true, marking the event as handled.
 */
package app.common;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import app.compat.PermissionChecker;
import app.device.ByteArrayUtils;
import app.device.StateReceiver;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.BaseActivityAbstract;
import hu.selronia.haylou.hello.ui.settings.SettingsFragment;
import hu.selronia.tibowa.uimanager.PermissionDialogs;

import java.lang.ref.WeakReference;

public final class SettingsPreferenceListener implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    /**
     * Selects the branch in both callbacks: for changes only 9 differs from other values, while
     * for clicks 0 to 8 have their own cases and any other value takes the Bluetooth pairing
     * branch.
     */
    public final int kind;
    public final SettingsFragment fragment;

    public SettingsPreferenceListener(SettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        SettingsFragment fragment = this.fragment;
        switch (kind) {
            case 9:
                // Posting instead of refreshing at once lets this method return true first, so the
                // new value is stored before MainActivity refreshes.
                fragment.getView().post(new MainActivityRefresher(fragment, 1));
                return true;
            default:
                fragment.getView().post(new MainActivityRefresher(fragment, 0));
                return true;
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (kind) {
            case 0: {
                Fragment fragment = this.fragment;
                TwoStatePreference checkBox = (CheckBoxPreference) preference;
                // isChecked() is read before setChecked(false), so the branch below follows the value from before
                // that call.
                boolean checked = checkBox.isChecked();
                checkBox.setChecked(false);
                // When the box was unchecked, the optimization list screen starts directly without
                // a resolve check. When it was checked, that screen is tried first, and the
                // per-package request screen is the fallback.
                if (!checked) {
                    Intent intent = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                    intent.addCategory("android.intent.category.DEFAULT");
                    // 8388608 is Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS (0x00800000), which
                    // keeps the settings screen out of the recents list; every intent in this
                    // class adds it.
                    intent.addFlags(8388608);
                    fragment.startActivityForResult(intent, 3);
                } else {
                    Intent intent = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.addFlags(8388608);
                    // resolveActivity returns null when no installed activity handles the action,
                    // and that triggers the per-package fallback.
                    if (intent.resolveActivity(fragment.getContext().getPackageManager()) == null) {
                        intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.addFlags(8388608);
                        // Uri.fromParts with scheme package and a null fragment yields
                        // package:<name>, which names this app to the request screen.
                        intent.setData(Uri.fromParts("package", fragment.getContext().getPackageName(), null));
                    }
                    // If neither screen resolves, nothing starts and the box stays unchecked.
                    if (intent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
                        fragment.startActivityForResult(intent, 3);
                    }
                }
                return true;
            }
            case 1: {
                Fragment fragment = this.fragment;
                // Start the first resolvable intent, else fall back to the system settings
                for (Intent intent : SettingsFragment.settingsIntents) {
                    // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities that accept
                    // the DEFAULT category count.
                    if (fragment.getContext().getPackageManager().resolveActivity(intent, 65536) == null) {
                        continue;
                    }
                    try {
                        // The flag is added to the shared intent object in settingsIntents itself,
                        // so it stays on it for later clicks, where adding it again changes
                        // nothing.
                        intent.addFlags(8388608);
                        fragment.startActivity(intent);
                    } catch (Exception e) {
                        // Any exception while starting, such as a missing or refused activity,
                        // moves on to the next intent instead of failing the click.
                        continue;
                    }
                    return true;
                }
                Intent intent = new Intent();
                intent.addCategory("android.intent.category.DEFAULT");
                intent.addFlags(8388608);
                intent.setAction("android.settings.SETTINGS");
                fragment.startActivity(intent);
                return true;
            }
            case 2: {
                Fragment fragment = this.fragment;
                // Both branches open the notification listener settings with request code 4, so
                // the checked state does not change the outcome.
                if (((CheckBoxPreference) preference).isChecked()) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.addFlags(8388608);
                    fragment.startActivityForResult(intent, 4);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.addFlags(8388608);
                    fragment.startActivityForResult(intent, 4);
                }
                return true;
            }
            case 3: {
                Fragment fragment = this.fragment;
                // When checked, both permissions are requested with code 5 whatever the rationale
                // check returns, because both branches are the same; when unchecked, the nearby
                // devices dialog is shown.
                if (((CheckBoxPreference) preference).isChecked()) {
                    if (!fragment.shouldShowRequestPermissionRationale("android.permission.BLUETOOTH_SCAN")
                            && !fragment.shouldShowRequestPermissionRationale("android.permission.BLUETOOTH_CONNECT")) {
                        fragment.requestPermissions(new String[]{"android.permission.BLUETOOTH_SCAN",
                                "android.permission.BLUETOOTH_CONNECT"}, 5);
                    } else {
                        fragment.requestPermissions(new String[]{"android.permission.BLUETOOTH_SCAN",
                                "android.permission.BLUETOOTH_CONNECT"}, 5);
                    }
                } else {
                    PermissionDialogs.showNearbyDevicesDialog(fragment.getContext());
                }
                return true;
            }
            case 4: {
                Fragment fragment = this.fragment;
                ThemeDialogFragment dialog = new ThemeDialogFragment();
                Bundle bundle = new Bundle();
                // ThemeDialogFragment gets request code 1 both in its arguments and as its target
                // request code.
                bundle.putInt("com.example.watchapp.action.REQUEST_CODE", 1);
                dialog.setArguments(bundle);
                dialog.setTargetFragment(fragment, 1);
                dialog.show(fragment.getParentFragmentManager(), ThemeDialogFragment.class.getSimpleName());
                return true;
            }
            case 5: {
                SettingsFragment fragment = this.fragment;
                // The exact alarm receiver is created and registered only on the first click, and
                // it holds the fragment through a weak reference so the registration does not keep
                // the fragment alive.
                if (fragment.exactAlarmReceiver == null) {
                    StateReceiver receiver = new StateReceiver(4);
                    receiver.fragmentReference = new WeakReference<>(fragment);
                    // It is stored before registering, so a later click sees it as non-null and
                    // skips registration.
                    fragment.exactAlarmReceiver = receiver;
                    PermissionChecker.registerReceiver(fragment.getContext(), fragment.exactAlarmReceiver,
                            new IntentFilter("android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED"),
                            null, 2);
                }
                TwoStatePreference checkBox = (CheckBoxPreference) preference;
                // In either state the exact alarm request screen for this package opens with
                // request code 6; a checked box is cleared first.
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM",
                            Uri.parse("package:" + fragment.getContext().getPackageName()));
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.addFlags(8388608);
                    fragment.startActivityForResult(intent, 6);
                } else {
                    Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM",
                            Uri.parse("package:" + fragment.getContext().getPackageName()));
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.addFlags(8388608);
                    fragment.startActivityForResult(intent, 6);
                }
                return true;
            }
            case 6: {
                Fragment fragment = this.fragment;
                if (((CheckBoxPreference) preference).isChecked()) {
                    // When checked, POST_NOTIFICATIONS is requested with code 7 whichever way the
                    // rationale check goes; when unchecked, this app's notification settings open
                    // with code 7 if some activity can handle them.
                    if (fragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                        fragment.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 7);
                    } else {
                        fragment.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 7);
                    }
                } else {
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.addFlags(8388608);
                    // This extra names this app, so the screen opens on its own notification
                    // settings.
                    intent.putExtra("android.provider.extra.APP_PACKAGE", fragment.getContext().getPackageName());
                    if (intent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
                        fragment.startActivityForResult(intent, 7);
                    }
                }
                return true;
            }
            case 7: {
                Fragment fragment = this.fragment;
                // Both states open the notification policy access screen with code 8, and only if
                // it resolves.
                if (((CheckBoxPreference) preference).isChecked()) {
                    Intent intent = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.addFlags(8388608);
                    if (intent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
                        fragment.startActivityForResult(intent, 8);
                    }
                } else {
                    Intent intent = new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.addFlags(8388608);
                    if (intent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
                        fragment.startActivityForResult(intent, 8);
                    }
                }
                return true;
            }
            case 8: {
                Fragment fragment = this.fragment;
                // Assumes the host activity extends BaseActivityAbstract, whose preferences field
                // is read here.
                SharedPreferences preferences = ((BaseActivityAbstract) fragment.requireActivity()).preferences;
                AppCompatActivity activity = (AppCompatActivity) fragment.requireActivity();
                // The stored window background color becomes the dialog's preselected color; when
                // none is saved, null leaves the first swatch selected.
                String color = preferences.getString("pref_theme_window_background", null);
                ColorPickerDialog dialog = new ColorPickerDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("com.example.companion.action.REQUEST_CODE", 2);
                bundle.putInt("com.example.companion.extra.ARGUMENT_TITLE_ID", R.string.title_theme_window_background);
                bundle.putString("com.example.companion.extra.ARGUMENT_COLOR", color);
                dialog.setArguments(bundle);
                // The target fragment is required because ColorPickerDialog reports through
                // getTargetFragment with request code 2.
                dialog.setTargetFragment(fragment, 2);
                dialog.show(fragment.getParentFragmentManager(), ColorPickerDialog.class.getSimpleName());
                return true;
            }
            default: {
                SettingsFragment fragment = this.fragment;
                // The bond state receiver is registered only once, on the first click that reaches
                // this branch, to follow Bluetooth bond changes.
                if (fragment.bondStateReceiver == null) {
                    fragment.bondStateReceiver = new StateReceiver(fragment);
                    PermissionChecker.registerReceiver(fragment.getContext(), fragment.bondStateReceiver,
                            new IntentFilter("android.bluetooth.device.action.BOND_STATE_CHANGED"), null, 2);
                }
                TwoStatePreference checkBox = (CheckBoxPreference) preference;
                if (checkBox.isChecked()) {
                    androidx.core.view.com4_2.import_(fragment, true);
                } else {
                    // Reads the paired watch's address from the settings holder on every pass
                    // through this branch.
                    checkBox.setChecked(!androidx.core.view.com4_2.super_(fragment.getContext(),
                            ByteArrayUtils.NUL_SEQUENCE.settings.deviceMac));
                }
                return true;
            }
        }
    }
}
