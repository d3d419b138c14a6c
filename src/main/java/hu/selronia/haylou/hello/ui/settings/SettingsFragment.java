/*
 * Shows the app's settings as a tree of preference screens and opens each nested screen as a new
 * instance of this same fragment through the navigation graph. onCreate copies the root key from
 * the fragment's arguments into the library's root argument before super.onCreate, so
 * onCreatePreferences inflates only that sub-screen. setPreferenceScreen then attaches listeners
 * that depend on which screen key was loaded. onCreateView nests the preference list in a layout
 * whose toolbar follows the NavController. onActivityResult stores theme and background choices
 * made in other activities and reapplies them, and the unlocked flag decides whether battery-alert
 * sliders save changes or only show fixed values.
 */
package hu.selronia.haylou.hello.ui.settings;

import hu.selronia.tibowa.uimanager.SharedInstance;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import android.app.Activity;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.color.MaterialColors;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreferenceCompat;

import hu.selronia.haylou.hello.AndroidNotificationListenerService;
import hu.selronia.haylou.hello.DeviceIntentService;
import app.device.AppContext;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.BaseActivityAbstract;
import hu.selronia.haylou.hello.ui.main.MainActivity;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import unnamed.ContextHelper;
import unnamed.PreferenceArgs;
import app.device.AppPreferences;
import unnamed.ServiceConfigurator;
import unnamed.SettingsBinding;
import com.google.android.material.transition.MaterialSharedAxis;
import androidx.core.app.TaskStackBuilder;
import unnamed.ToolbarDestinationListener;
import unnamed.ToolbarNavClickListener;
import app.common.SettingsPreferenceListener;
import unnamed.SettingsDataStore;
import androidx.preference.PreferenceFragmentCompat;
import unnamed.jj;

/**
 * Implements both start callbacks so that tapping a preference that opens a fragment or a nested
 * screen navigates to a new instance of this fragment, rather than swapping the list in place.
 */
public class SettingsFragment extends PreferenceFragmentCompat implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback, PreferenceFragmentCompat.OnPreferenceStartScreenCallback {

    /**
     * Assigned in onCreateView from the already inflated fragment_settings layout, which gives
     * access to the toolbar.
     */
    public SettingsBinding binding;

    /**
     * Refreshed from AppPreferences each time a screen is set, so a change in purchase state shows
     * up when the next screen opens. The battery listeners read this field when they run, not when
     * they are created.
     */
    public boolean unlocked;

    @Override
    public Fragment getCallbackFragment() {
        // Returning this makes PreferenceFragmentCompat deliver its start callbacks to this
        // fragment's own implementations below, not to the activity.
        return this;
    }

    @Override
    public void onNavigateToScreen(PreferenceScreen preferenceScreen) {
        // Only delegates; the library's handling looks up the callback fragment, which is this
        // one, and ends in onPreferenceStartScreen.
        super.onNavigateToScreen(preferenceScreen);
    }

    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat preferenceFragment, Preference preference) {
        NavController navController = NavHostFragment.findNavController(SettingsFragment.this);
        // The tapped preference's key becomes the root of the next screen, so every preference
        // that opens a sub-screen needs a key in the preference XML.
        String preference_screen_key = preference.getKey();
        HashMap map = new HashMap();
        if (preference_screen_key == null) {
            throw new IllegalArgumentException("Argument \"pref_screen_key\" is marked as non-null but was passed a null value.");
        }
        // The map-then-bundle steps follow the shape of generated navigation arguments; the
        // containsKey check always passes here because the key was just put.
        map.put("pref_screen_key", preference_screen_key);

        Bundle bundle = new Bundle();
        if (map.containsKey("pref_screen_key")) {
            bundle.putString("pref_screen_key", (String) map.get("pref_screen_key"));
        }
        // Navigates to this same destination with the key; the new instance reads it back through
        // PreferenceArgs in onCreate.
        navController.navigate(R.id.settingsFragment, bundle, null, null);
        return true;
    }

    @Override
    public boolean onPreferenceStartScreen(PreferenceFragmentCompat preferenceFragment, PreferenceScreen preferenceScreen) {
        NavController navController = NavHostFragment.findNavController(SettingsFragment.this);
        String preference_screen_key = preferenceScreen.getKey();
        HashMap map = new HashMap();
        if (preference_screen_key == null) {
            throw new IllegalArgumentException("Argument \"pref_screen_key\" is marked as non-null but was passed a null value.");
        }
        map.put("pref_screen_key", preference_screen_key);

        Bundle bundle = new Bundle();
        if (map.containsKey("pref_screen_key")) {
            bundle.putString("pref_screen_key", (String) map.get("pref_screen_key"));
        }
        navController.navigate(R.id.settingsFragment, bundle, null, null);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a cancelled result is ignored. For any other result code, data must be non-null,
        // because getStringExtra is called on it.
        if (resultCode == Activity.RESULT_CANCELED) return;
        SharedPreferences sharedPreferences;
        // Request codes other than 1 and 2 are ignored.
        switch (requestCode) {
            case 1: {
                // Code 1 returns the theme chosen in the theme picker.
                String themeName = data.getStringExtra("com.example.watchapp.extra.result.THEME");
                // The value goes both to the preference data store and to the activity's preferences. commit()
                // writes synchronously, so applyTheme and the service read the new theme.
                getPreferenceManager().getPreferenceDataStore().putString("pref_theme", themeName);

                sharedPreferences = ((BaseActivityAbstract) requireActivity()).preferences;
                sharedPreferences.edit().putString("pref_theme", themeName).commit();

                // The stored background is read only so that it can be logged next to the theme.
                String windowBackground = sharedPreferences.getString("pref_theme_window_background", null);
                Bundle bundle = new Bundle();
                bundle.putString("item_id", "theme: " + themeName + ", background_color:" + windowBackground);
                bundle.putString("content_type", "theme");
                // When no background was ever stored, the concatenation yields, for example,
                // "theme: X, background_color:null".
                AppContext.instance.logEvent("select_content", bundle);

                // Applies the theme from the preferences just committed, so the commit above must
                // come first.
                SharedInstance.applyPreferredTheme((BaseActivityAbstract) requireActivity(), sharedPreferences);

                // Tells the notification listener service that the theme changed, so it can pass
                // the change on.
                AndroidNotificationListenerService.sendThemeUpdate(AppContext.instance);

                // TaskStackBuilder starts MainActivity as a new task with the old one cleared, so
                // every activity is created again with the new theme.
                Intent intent = new Intent(getContext(), MainActivity.class);
                TaskStackBuilder taskBuilder = TaskStackBuilder.create(getContext());
                taskBuilder.addNextIntent(intent);
                taskBuilder.startActivities();
                break;
            }
            // Code 2 returns a window background colour; unlike the theme, it is applied to the
            // running activity without a restart.
            case 2: {
                String color = data.getStringExtra("com.example.companion.extra.result.COLOR");
                getPreferenceManager().getPreferenceDataStore().putString("pref_theme_window_background", color);

                sharedPreferences = ((BaseActivityAbstract) requireActivity()).preferences;
                sharedPreferences.edit().putString("pref_theme_window_background", color).commit();

                // The current theme name is read back only for the analytics event.
                String dayNightMode = ServiceConfigurator.getThemeName(sharedPreferences);
                Bundle bundle = new Bundle();
                bundle.putString("item_id", "theme: " + dayNightMode + ", background_color:" + color);
                bundle.putString("content_type", "theme");
                AppContext.instance.logEvent("select_content", bundle);

                SharedInstance.applyPreferredTheme((BaseActivityAbstract) requireActivity(), sharedPreferences);
                // Reapplies the background, which onCreateView had replaced with the surface
                // colour.
                SharedInstance.applyWindowBackground((BaseActivityAbstract) requireActivity(), sharedPreferences, true);
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, because PreferenceFragmentCompat.onCreate reads the
        // PREFERENCE_ROOT argument and passes it as rootKey to onCreatePreferences. Without this
        // step every instance would inflate the top-level screen.
        if (getArguments() != null) {
            PreferenceArgs preferenceArgs = PreferenceArgs.fromBundle(SettingsFragment.this
                    .requireArguments());
            if (preferenceArgs.getPreferenceRoot() != null) {
                SettingsFragment.this.getArguments().putString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT", preferenceArgs
                        .getPreferenceRoot());
            }
        }
        super.onCreate(savedInstanceState);

        // Without arguments, no transitions are set and the framework defaults apply.
        if (getArguments() != null) {
            PreferenceArgs preferenceArgs = PreferenceArgs.fromBundle(SettingsFragment.this
                    .requireArguments());
            // The top-level screen (no root, or "pref_screen_root") enters and returns along the Z
            // axis. Sub-screens slide along the X axis both ways, so drilling in and backing out
            // look like horizontal paging.
            if (preferenceArgs.getPreferenceRoot() == null || "pref_screen_root".equals(preferenceArgs.getPreferenceRoot())) {
                setEnterTransition(new MaterialSharedAxis(2, true));
                setReturnTransition(new MaterialSharedAxis(2, false));
                setExitTransition(new MaterialSharedAxis(0, true));
                setReenterTransition(new MaterialSharedAxis(0, false));
            } else {
                setEnterTransition(new MaterialSharedAxis(0, true));
                setReturnTransition(new MaterialSharedAxis(0, false));
                setExitTransition(new MaterialSharedAxis(0, true));
                setReenterTransition(new MaterialSharedAxis(0, false));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The settings layout wraps the preference list: super.onCreateView builds the list with
        // the content frame as its parent, and it is then added into that frame.
        ViewGroup fragmentLayout = (ViewGroup) inflater.inflate(R.layout.fragment_settings, container, false);

        View prefView = super.onCreateView(inflater, (ViewGroup) fragmentLayout.findViewById(R.id.content), savedInstanceState);
        ((FrameLayout) fragmentLayout.findViewById(R.id.content)).addView(prefView);

        // Binds the layout that already exists rather than inflating a second copy, so
        // binding.toolbar is the toolbar actually on screen.
        binding = (SettingsBinding) ViewDataBinding.throws_(fragmentLayout, R.layout.fragment_settings, null);

        // Ties binding updates to the view's lifecycle, which ends before the fragment's own
        // lifecycle does.
        binding.setLifecycleOwner(SettingsFragment.this.getViewLifecycleOwner());

        NavController navController = NavHostFragment.findNavController(this);
        jj appBarConfiguration = new jj.b().a();

        Toolbar toolbar = binding.toolbar;
        // The destination listener keeps the toolbar's title and up icon in step with navigation,
        // and the click listener sends up presses to the same NavController.
        navController.addOnDestinationChangedListener(new ToolbarDestinationListener(toolbar, appBarConfiguration));
        toolbar.setNavigationOnClickListener(new ToolbarNavClickListener(navController, appBarConfiguration));

        // The toolbar title comes from the preference screen only when one is set.
        Preference rootPreference = getPreferenceScreen();
        if (rootPreference != null) {
            binding.toolbar.setTitle(rootPreference.getTitle());
        }

        // The colorSurface attribute is resolved against the list's themed view, so the decor
        // matches the settings background. onPause restores the stored window background.
        SettingsFragment.this.requireActivity().getWindow().getDecorView().setBackgroundColor(
                MaterialColors.getColor(prefView, com.google.android.material.R.attr.colorSurface));

        // Extra setup of the preference list view is delegated to ServiceConfigurator.
        ServiceConfigurator.prepareRootView(prefView);

        return fragmentLayout;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes the surface colour set in onCreateView by reapplying the user's stored window
        // background whenever this fragment stops being in the foreground.
        SharedPreferences sharedPreferences = ((BaseActivityAbstract) requireActivity()).preferences;
        SharedInstance.applyWindowBackground((BaseActivityAbstract) requireActivity(), sharedPreferences, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // The custom data store must be set before inflation so that every inflated preference
        // reads and writes through SettingsDataStore instead of the default SharedPreferences
        // file.
        PreferenceManager contextHelper = getPreferenceManager();
        contextHelper.setPreferenceDataStore(new SettingsDataStore());
        if (contextHelper == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        } else {
            // Inflates the settings screen (or the sub-screen rootKey names, which must be a
            // PreferenceScreen) and hands it to setPreferenceScreen below, which wires its listeners.
            setPreferencesFromResource(R.xml.settings_preferences, rootKey);
        }
    }

    @Override
    public void setPreferenceScreen(PreferenceScreen preferenceScreen) {
        // Super runs first so that findPreference below searches the screen just set.
        super.setPreferenceScreen(preferenceScreen);

        // Only screens with a key are reported as screen views; the fragment's class name goes
        // with the key.
        if (preferenceScreen.getKey() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("screen_class", SettingsFragment.class.getSimpleName());
            bundle.putString("screen_name", preferenceScreen.getKey());
            AppContext.instance.getAnalytics().logEvent("screen_view", bundle);
        }

        Objects.requireNonNull((BaseActivityAbstract) SettingsFragment.this.requireActivity());
        unlocked = AppContext.instance.getPreferences().isUnlocked();

        // Dispatch on the loaded screen; screens not listed here get no extra listeners.
        switch (preferenceScreen.getKey()) {
            case "pref_screen_language": {
                Preference languagePref = findPreference("pref_language");
                languagePref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        // Switches the app language right away; the relaunch below makes the UI
                        // show it.
                        AppContext.setLanguage(newValue.toString());

                        Bundle bundle = new Bundle();
                        bundle.putString("item_id", newValue.toString());
                        bundle.putString("content_type", "settings.language");
                        AppContext.instance.logEvent("select_content", bundle);

                        // Posting defers the relaunch until after this listener has returned true,
                        // so the preference records the new value before the task is torn down.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                AndroidNotificationListenerService.sendThemeUpdate(AppContext.instance.getApplicationContext());

                                // Relaunches the app's launcher intent with CLEAR_TASK and
                                // NEW_TASK, which replaces the whole task so every screen is
                                // recreated in the new language.
                                Intent i = AppContext.instance.getPackageManager().getLaunchIntentForPackage(AppContext.instance.getPackageName());
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i);
                            }
                        });

                        return true;
                    }
                });
                break;
            }
            case "pref_screen_theme": {
                SharedPreferences sharedPreferences = ((BaseActivityAbstract) SettingsFragment.this.requireActivity()).preferences;

                Preference dayNightPref = findPreference("pref_theme_day_night");
                // The icon matches the stored mode; a value other than these three leaves the icon
                // from XML.
                switch (ServiceConfigurator.getDayNightMode(sharedPreferences)) {
                    case "DARK": {
                        dayNightPref.setIcon(R.drawable.ic_theme_dark);
                        break;
                    }
                    case "LIGHT": {
                        dayNightPref.setIcon(R.drawable.ic_theme_light);
                        break;
                    }
                    case "DAY_NIGHT": {
                        dayNightPref.setIcon(R.drawable.ic_theme_day_night);
                        break;
                    }
                }

                dayNightPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        SharedPreferences sharedPreferences = ((BaseActivityAbstract) SettingsFragment.this.requireActivity()).preferences;
                        // Committed synchronously so that applyPreferredTheme, which reads these
                        // preferences, sees the new mode.
                        sharedPreferences.edit().putString("pref_theme_day_night", newValue.toString()).commit();

                        SharedInstance.applyPreferredTheme((BaseActivityAbstract) SettingsFragment.this.requireActivity(), sharedPreferences);

                        // Updates the icon in place, because the theme change does not rebuild
                        // this screen.
                        switch (newValue.toString()) {
                            case "DAY_NIGHT": {
                                dayNightPref.setIcon(R.drawable.ic_theme_day_night);
                                break;
                            }
                            case "LIGHT": {
                                dayNightPref.setIcon(R.drawable.ic_theme_light);
                                break;
                            }
                            case "DARK": {
                                dayNightPref.setIcon(R.drawable.ic_theme_dark);
                                break;
                            }
                        }

                        // Passes the day/night change to the notification listener service, as the
                        // theme picker result does.
                        AndroidNotificationListenerService.sendThemeUpdate(AppContext.instance);

                        return true;
                    }
                });

                findPreference("pref_theme").setOnPreferenceClickListener(new SettingsPreferenceListener(this, 4));

                findPreference("pref_theme_window_background").setOnPreferenceClickListener(new SettingsPreferenceListener(this, 8));
                break;
            }
            case "pref_screen_sync": {
                AppPreferences store = AppContext.instance.getPreferences();
                // The slider holds half-hour steps, while the store holds milliseconds; the
                // listener converts between them.
                SeekBarPreference syncIntervalPref = (SeekBarPreference) findPreference("pref_fetch_sync_interval");
                Preference.OnPreferenceChangeListener onPreferenceChangeListener = new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        // each slider step is half an hour
                        long syncInterval = (int) newValue * 1800000;
                        // Thresholds run from the largest down, so the first match wins. For
                        // example, slider 5 gives 9,000,000 ms, which is 2.5 hours and picks
                        // ic_sync_interval_2; anything under 1 hour picks ic_sync_interval_0.
                        if (syncInterval >= TimeUnit.HOURS.toMillis(6))
                            preference.setIcon(AppCompatResources.getDrawable(SettingsFragment.this.getActivity(), R.drawable.ic_sync_interval_6));
                        else if (syncInterval >= TimeUnit.HOURS.toMillis(5))
                            preference.setIcon(AppCompatResources.getDrawable(SettingsFragment.this.getActivity(), R.drawable.ic_sync_interval_5));
                        else if (syncInterval >= TimeUnit.HOURS.toMillis(4))
                            preference.setIcon(AppCompatResources.getDrawable(SettingsFragment.this.getActivity(), R.drawable.ic_sync_interval_4));
                        else if (syncInterval >= TimeUnit.HOURS.toMillis(3))
                            preference.setIcon(AppCompatResources.getDrawable(SettingsFragment.this.getActivity(), R.drawable.ic_sync_interval_3));
                        else if (syncInterval >= TimeUnit.HOURS.toMillis(2))
                            preference.setIcon(AppCompatResources.getDrawable(SettingsFragment.this.getActivity(), R.drawable.ic_sync_interval_2));
                        else if (syncInterval >= TimeUnit.HOURS.toMillis(1))
                            preference.setIcon(AppCompatResources.getDrawable(SettingsFragment.this.getActivity(), R.drawable.ic_sync_interval_1));
                        else
                            preference.setIcon(AppCompatResources.getDrawable(SettingsFragment.this.getActivity(), R.drawable.ic_sync_interval_0));

                        preference.setSummary(MediaSessionCompat.D1(SettingsFragment.this.getContext(), syncInterval));

                        // Stores the interval in milliseconds, the unit in which the value is read
                        // back and divided by 1,800,000 below.
                        preference.getPreferenceDataStore().putLong("pref_fetch_sync_interval", syncInterval);

                        return true;
                    }
                };

                // A stored 7,200,000 ms (2 hours) becomes slider position 4.
                syncIntervalPref.setValue((int) store.getLong("pref_fetch_sync_interval", AppPreferences.DEFAULT_FETCH_SYNC_INTERVAL) / 1800000);

                // Called once directly to draw the icon and summary for the stored value; the
                // listener is attached only afterwards, so this first render is not a user change.
                onPreferenceChangeListener.onPreferenceChange(syncIntervalPref, (int) store.getLong("pref_fetch_sync_interval", AppPreferences.DEFAULT_FETCH_SYNC_INTERVAL) / 1800000);

                syncIntervalPref.setOnPreferenceChangeListener(onPreferenceChangeListener);
                break;
            }
            case "pref_screen_battery_phone": {
                AppPreferences store = AppContext.instance.getPreferences();
                SwitchPreferenceCompat lowBatteryPref = (SwitchPreferenceCompat) findPreference("pref_battery_phone_low");
                SwitchPreferenceCompat fullBatteryPref = (SwitchPreferenceCompat) findPreference("pref_battery_phone_full");

                // Any toggle of the low or full alert broadcasts the battery intent built by
                // DeviceIntentService.
                lowBatteryPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        SettingsFragment.this.getContext().sendBroadcast(DeviceIntentService.buildBatteryPhoneIntent(SettingsFragment.this.getContext()));
                        return true;
                    }
                });
                // The full-battery switch reuses the same listener object, so both switches behave
                // the same way.
                fullBatteryPref.setOnPreferenceChangeListener(lowBatteryPref.getOnPreferenceChangeListener());

                CheckBoxPreference acCheckBox = (CheckBoxPreference) findPreference("pref_battery_phone_full_plugged_ac");
                CheckBoxPreference usbCheckBox = (CheckBoxPreference) findPreference("pref_battery_phone_full_plugged_usb");
                CheckBoxPreference wirelessCheckBox = (CheckBoxPreference) findPreference("pref_battery_phone_full_plugged_wireless");

                // The three charger-type checkboxes share one listener, which sends the same
                // battery broadcast on any change.
                acCheckBox.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        SettingsFragment.this.getContext().sendBroadcast(DeviceIntentService.buildBatteryPhoneIntent(SettingsFragment.this.getContext()));
                        return true;
                    }
                });
                wirelessCheckBox.setOnPreferenceChangeListener(acCheckBox.getOnPreferenceChangeListener());
                usbCheckBox.setOnPreferenceChangeListener(acCheckBox.getOnPreferenceChangeListener());

                SeekBarPreference levelPref = (SeekBarPreference) findPreference("pref_battery_phone_low_level_in_percent");
                SeekBarPreference repeatPref = (SeekBarPreference) findPreference("pref_battery_phone_low_repeat_interval");

                SeekBarPreference fullLevelPref = (SeekBarPreference) findPreference("pref_battery_phone_full_level_in_percent");
                SeekBarPreference fullRepeatPref = (SeekBarPreference) findPreference("pref_battery_phone_full_repeat_interval");

                // While locked, the shown value is forced to the stored low level and the change
                // is rejected, so the slider snaps back and the user sees the snackbar. For
                // example, 35 becomes "35%" with ic_battery_30.
                Preference.OnPreferenceChangeListener onPreferenceChangeListener = new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        int percentage = (int) newValue;

                        if (!unlocked) percentage = store.getPhoneBatteryLowLevel();

                        preference.setSummary(String.format("%1$,d%%", percentage));

                        // icon should show capacity
                        preference.setIcon(
                                percentage >= 50 ? AppCompatResources.getDrawable(SettingsFragment.this.getActivity(), R.drawable.ic_battery_50) :
                                        percentage >= 40 ? AppCompatResources.getDrawable(SettingsFragment.this.getActivity(), R.drawable.ic_battery_40) :
                                                percentage >= 30 ? AppCompatResources.getDrawable(SettingsFragment.this.getActivity(), R.drawable.ic_battery_30) :
                                                        percentage >= 20 ? AppCompatResources.getDrawable(SettingsFragment.this.getActivity(), R.drawable.ic_battery_20) :
                                                                percentage >= 10 ? AppCompatResources.getDrawable(SettingsFragment.this.getActivity(), R.drawable.ic_battery_10) :
                                                                        AppCompatResources.getDrawable(SettingsFragment.this.getActivity(), R.drawable.ic_battery_0));

                        if (unlocked) {
                            return true;
                        } else {
                            showSnackbar(SettingsFragment.this);
                            return false; // just show summery
                        }
                    }
                };

                // Draws the summary and icon for the stored level; while locked, this initial call
                // also shows the snackbar once.
                onPreferenceChangeListener.onPreferenceChange(levelPref, store.getPhoneBatteryLowLevel());

                levelPref.setOnPreferenceChangeListener(onPreferenceChangeListener);

                // Slider ticks map 1 to 15 minutes, 2 to 30 minutes and n ≥ 3 to n−2 hours; while
                // locked, the value is forced to 3, which is one hour.
                Preference.OnPreferenceChangeListener repeatPreferenceChangeListener = new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        int repeatticks = (int) newValue;
                        if (!unlocked) repeatticks = 3;
                        final long repeatTimeInMillis;

                        if (repeatticks == 1) {
                            // getQuantityString takes the count twice: once to choose the plural
                            // form and once as the format argument.
                            preference.setSummary(getResources().getQuantityString(R.plurals.plural_time_minute, 15, 15));
                        } else if (repeatticks == 2) {
                            preference.setSummary(getResources().getQuantityString(R.plurals.plural_time_minute, 30, 30));
                        } else
                            preference.setSummary(getResources().getQuantityString(R.plurals.plural_time_hour, repeatticks - 2, repeatticks - 2));

                        // For example, 5 ticks give (5−2) × 3,600,000 = 10,800,000 ms, which is 3
                        // hours.
                        repeatTimeInMillis = repeatticks == 1 ? 900000L : repeatticks == 2 ? 1800000L : (repeatticks - 2) * 3600000L;

                        if (unlocked) {
                            preference.getPreferenceDataStore().putLong("pref_battery_phone_low_repeat_interval", repeatTimeInMillis);

                            return true;
                        } else {
                            showSnackbar(SettingsFragment.this);
                            return false;
                        }
                    }
                };


                // The default of 3,600,000 ms (1 hour) maps to position 3.
                long repeatInterval = store.getLong("pref_battery_phone_low_repeat_interval", 3600000L);
                // slider positions: 1 = 15 minutes, 2 = 30 minutes, from 3 on whole hours, capped at 8
                int position = repeatInterval == 900000L ? 1 : repeatInterval == 1800000L ? 2 : (2 + (int) (repeatInterval / 3600000L) > 8) ? 8 : 2 + (int) (repeatInterval / 3600000L);
                // Worked values: 5 hours gives 2+5 = 7, and 10 hours gives 12, which is capped to
                // 8. 45 minutes is neither exact value, so it truncates to 2+0 = 2 and is shown as
                // 30 minutes.
                repeatPref.setValue(position);
                // Renders the summary for the computed position before the listener is attached.
                repeatPreferenceChangeListener.onPreferenceChange(repeatPref, position);

                repeatPref.setOnPreferenceChangeListener(repeatPreferenceChangeListener);

                // While locked, the shown value is forced to 100 and the change is rejected. Icons
                // step down by tens, and anything under 60 shows ic_battery_50; for example, 85
                // shows ic_battery_80.
                Preference.OnPreferenceChangeListener onPreferenceChangeListener2 = new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        int percentage = (int) newValue;

                        if (!unlocked) percentage = 100;

                        preference.setSummary(String.format("%1$,d%%", percentage));

                        preference.setIcon(
                                percentage == 100 ? AppCompatResources.getDrawable(SettingsFragment.this.getActivity(), R.drawable.ic_battery_100) :
                                        percentage >= 90 ? AppCompatResources.getDrawable(SettingsFragment.this.getActivity(), R.drawable.ic_battery_90) :
                                                percentage >= 80 ? AppCompatResources.getDrawable(SettingsFragment.this.getActivity(), R.drawable.ic_battery_80) :
                                                        percentage >= 70 ? AppCompatResources.getDrawable(SettingsFragment.this.getActivity(), R.drawable.ic_battery_70) :
                                                                percentage >= 60 ? AppCompatResources.getDrawable(SettingsFragment.this.getActivity(), R.drawable.ic_battery_60) :
                                                                        AppCompatResources.getDrawable(SettingsFragment.this.getActivity(), R.drawable.ic_battery_50));

                        if (unlocked) {
                            return true;
                        } else {
                            showSnackbar(SettingsFragment.this);
                            return false; // display summery only
                        }
                    }
                };

                // Reads the stored full level with 100 as the default and renders it through the
                // listener.
                onPreferenceChangeListener2.onPreferenceChange(fullLevelPref, store.getInt("pref_battery_phone_full_level_in_percent", 100));

                fullLevelPref.setOnPreferenceChangeListener(onPreferenceChangeListener2);

                // Ticks are minutes: 20 ticks give 20 × 60,000 = 1,200,000 ms. While locked, the
                // value is forced to 15 minutes and not saved.
                Preference.OnPreferenceChangeListener onPreferenceChangeListener3 = new Preference.OnPreferenceChangeListener() {
                    @Override
                    public boolean onPreferenceChange(Preference preference, Object newValue) {
                        int repeatticks = (int) newValue;
                        final long repeatTimeInMillis;

                        if (!unlocked) repeatticks = 15;

                        preference.setSummary(getResources().getQuantityString(R.plurals.plural_time_minute, repeatticks, repeatticks));

                        repeatTimeInMillis = repeatticks * 60000;

                        if (unlocked) {
                            preference.getPreferenceDataStore().putLong("pref_battery_phone_full_repeat_interval", repeatTimeInMillis);

                            return true;
                        } else {
                            showSnackbar(SettingsFragment.this);
                            return false;
                        }
                    }
                };

                // Converts the stored interval from milliseconds to whole minutes to set the
                // slider position, truncating any remainder.
                fullRepeatPref.setValue((int) (store.getPhoneBatteryFullInterval() / 60000));

                onPreferenceChangeListener3.onPreferenceChange(fullRepeatPref, (int) (store.getPhoneBatteryFullInterval() / 60000));
                fullRepeatPref.setOnPreferenceChangeListener(onPreferenceChangeListener3);
                break;
            }
        }
    }

    /**
     * Requires the host activity to be MainActivity, because of the cast. When it has no
     * coordinator layout, no snackbar is shown and the rejected change stays silent.
     */
    public static void showSnackbar(SettingsFragment settingsFragment) {
        CoordinatorLayout coordinatorLayout = ((MainActivity) settingsFragment.requireActivity()).getCoordinatorLayout();

        if (coordinatorLayout != null)
            Snackbar.make(coordinatorLayout, settingsFragment.getString(R.string.need_premium_purchase), Snackbar.LENGTH_LONG).show();
    }

    /** The bond-state receiver the bonded-device preference registers once (null until then). */
    public android.content.BroadcastReceiver bondStateReceiver;

    /** The exact-alarm permission receiver that the exact-alarm preference registers once (null until then). */
    public android.content.BroadcastReceiver exactAlarmReceiver;

    /** Settings screens tried in order before the general settings; none is known on this build. */
    public static final java.util.List<Intent> settingsIntents = new java.util.ArrayList<>();
}
