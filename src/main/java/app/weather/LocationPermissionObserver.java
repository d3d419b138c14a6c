/*
 * Observes a Boolean and applies it to the weather location screen. On the first true value it
 * builds the map panel, and on every value it sizes the map card and stores the final value. A
 * true value first passes a chain of package and runtime checks. Only one exit from those checks
 * keeps it true; every other outcome forces it to false and writes false into
 * viewModel.autoLocation. A false value, whether delivered or forced, clears the stored city,
 * coordinates, sync times and location flag and queues database work. A true value ends by
 * animating the fragment's discover button.
 */
package app.weather;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.lpt5;

import app.device.AppContext;
import app.device.AppPreferences;
import app.device.AppState;
import app.device.ByteArrayUtils;
import app.device.StringDecoder;
import app.dispatch2.DispatchTask;
import app.ui.binding.MapBinding;

import androidx.lifecycle.Observer;

import com.google.android.gms.maps.MapView;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.ui.BaseActivityAbstract;

public final class LocationPermissionObserver implements Observer<Boolean> {

    public final WeatherLocationFragment locationFragment;
    public final Bundle savedState;

    public LocationPermissionObserver(WeatherLocationFragment fragment, Bundle bundle) {
        this.locationFragment = fragment;
        this.savedState = bundle;
    }

    @Override
    public final void onChanged(Boolean bool) {
        if (bool) {
            // The map is built only once: if either googleMap or mapView already exists, a
            // repeated true value skips this block.
            if (this.locationFragment.googleMap == null && this.locationFragment.mapView == null) {
                WeatherLocationFragment weatherLocationFragment = this.locationFragment;
                // When containerLayout.throws_() is false, the stub held in throws_ is inflated
                // into a new MapView. Otherwise the view already held in extends_ is reused and
                // only bound.
                if (!weatherLocationFragment.binding.containerLayout.throws_()) {
                    MapView mapView = (MapView) this.locationFragment.binding.containerLayout.throws_.inflate();
                    this.locationFragment.mapPanel = (MapBinding) androidx.databinding.DataBindingUtil.bind(mapView);
                    this.locationFragment.mapPanel.setLifecycleOwner(this.locationFragment.getViewLifecycleOwner());
                    this.locationFragment.mapPanel.setViewModel(this.locationFragment.viewModel);
                    // The saved map state comes from the MapViewBundleKey entry when a saved state
                    // exists, and an empty Bundle is used otherwise. Bundle.getBundle yields null
                    // if that key is absent.
                    Bundle bundle = this.savedState != null ? this.savedState.getBundle("MapViewBundleKey") : new Bundle();
                    // The map view and its bundle go to a DispatchTask posted on the root layout
                    // with a 2000 ms delay, so the rest of this method completes before that task
                    // runs.
                    this.locationFragment.binding.rootLayout.postDelayed(new DispatchTask(this, mapView, bundle, 18), 2000L);
                } else {
                    WeatherLocationFragment weatherLocationFragment2 = this.locationFragment;
                    weatherLocationFragment2.mapView = (MapView) weatherLocationFragment2.binding.containerLayout.extends_;
                    // Both branches bind with the same lifecycle owner and view model, so mapPanel
                    // ends up in the same state either way.
                    this.locationFragment.mapPanel = (MapBinding) androidx.databinding.DataBindingUtil.bind(this.locationFragment.mapView);
                    this.locationFragment.mapPanel.setLifecycleOwner(this.locationFragment.getViewLifecycleOwner());
                    this.locationFragment.mapPanel.setViewModel(this.locationFragment.viewModel);
                }
            }
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.locationFragment.binding.cardView.getLayoutParams();
        // Weight 1 gives the map card the LinearLayout's spare space; weight 0 gives it none when
        // the value is false.
        layoutParams.weight = bool.booleanValue() ? 1.0f : 0.0f;
        this.locationFragment.binding.cardView.setLayoutParams(layoutParams);
        // Integrity checks; unless all of them pass, the value is turned off
        integrityCheck:
        {
            // The checks run only for a true value; a false value goes straight to being stored.
            if (bool) {
                BaseActivityAbstract activity = (BaseActivityAbstract) this.locationFragment.requireActivity();
                // Several failing checks also call update(null, null) on the settings held by
                // NUL_SEQUENCE before the value is forced to false.
                AppState holder = ByteArrayUtils.NUL_SEQUENCE;
                failed:
                {
                    try {
                        ApplicationInfo applicationInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), 0);
                        // By Java precedence this reads as (info and name present and the name not
                        // contained in the running Application's class name) or
                        // (AppContext.instance not being the activity's actual Application class).
                        // Either case ends the checks.
                        if (applicationInfo != null && applicationInfo.name != null
                                && !AppContext.instance.getClass().getCanonicalName().contains(applicationInfo.name)
                                || !AppContext.instance.getClass().equals(activity.getApplication().getClass())) {
                            holder.settings.update(null, null);
                            break failed;
                        }
                        String className = applicationInfo.className;
                        String packagePrefix = StringDecoder.prefix;
                        // Both the manifest application class name and the running Application's
                        // package must begin with StringDecoder.prefix.
                        if (!className.startsWith(packagePrefix)
                                || !AppContext.instance.getClass().getPackage().getName().startsWith(packagePrefix)) {
                            holder.settings.update(null, null);
                            break failed;
                        }
                    } catch (Exception e) {
                        // Any exception here, such as a failed package lookup or a null className,
                        // also ends the checks with the value forced to false.
                        break failed;
                    }
                    // Each probe that loads its class ends the chain and forces false; the next
                    // probe runs only when the previous class could not be loaded. Later probes
                    // pass false, so the class is found without being initialized, using the
                    // activity's loader or the system loader.
                    try {
                        Class.forName(StringDecoder.firstSuspectClass);
                    } catch (Exception e1) {
                        try {
                            Class.forName(StringDecoder.secondSuspectClass);
                        } catch (Exception e2) {
                            try {
                                Class.forName(StringDecoder.thirdSuspectClass, false, activity.getClass().getClassLoader());
                            } catch (Exception e3) {
                                try {
                                    Class.forName(StringDecoder.fourthSuspectClass, false, activity.getClass().getClassLoader());
                                } catch (Exception e4) {
                                    try {
                                        Class.forName(StringDecoder.fifthSuspectClass, false, activity.getClass().getClassLoader());
                                    } catch (Exception e5) {
                                        try {
                                            Class.forName(StringDecoder.sixthSuspectClass, false, ClassLoader.getSystemClassLoader());
                                        } catch (Exception e6) {
                                            try {
                                                // A non-empty listing of the asset directory named
                                                // by suspectAssetDir also counts as a failure. An
                                                // error while listing is ignored and the checks
                                                // continue.
                                                String[] assets = activity.getAssets().list(StringDecoder.suspectAssetDir);
                                                if (assets != null && assets.length > 0) {
                                                    break failed;
                                                }
                                            } catch (Exception e7) {
                                            }
                                            try {
                                                byte[] bytes = {};
                                                // A PackageManager method, a field of its result and
                                                // a method on the first entry are all found by
                                                // decoded names. Any reflective failure is caught
                                                // below and leaves the value forced to false.
                                                Object result = PackageManager.class
                                                        .getMethod(StringDecoder.decode(3, bytes), String.class, int.class)
                                                        .invoke(activity.getPackageManager(), activity.getPackageName(), 64);
                                                Object[] entries = (Object[]) result.getClass()
                                                        .getDeclaredField(StringDecoder.decode(3, new byte[]{}))
                                                        .get(result);
                                                char[] chars = (char[]) Class.forName(StringDecoder.decode(3, new byte[]{}))
                                                        .getDeclaredMethod(StringDecoder.decode(3, new byte[]{}), null)
                                                        .invoke(entries[0], null);
                                                // flag 2 marks a debuggable build
                                                if ((activity.getPackageManager().getApplicationInfo(activity.getPackageName(), 0).flags & 2) != 0) {
                                                    holder.settings.update(null, null);
                                                } else {
                                                    // Control jumps past the forced false only when the
                                                    // chars at indices 700 and 1130 equal the first
                                                    // characters of two string resources. This is the
                                                    // only exit that keeps a true value, and an array
                                                    // shorter than 1131 throws and ends in false.
                                                    if (chars[700] == activity.getString(2132018251).charAt(0)
                                                            && chars[1130] == activity.getString(2132018246).charAt(0)) {
                                                        break integrityCheck;
                                                    }
                                                    holder.settings.update(null, null);
                                                }
                                            } catch (Exception e7) {
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every path that did not break out of integrityCheck reaches this point, so both
                // the local value and autoLocation become false.
                bool = Boolean.FALSE;
                this.locationFragment.viewModel.autoLocation.setValue(bool);
            }
        }
        // The stored flag reflects the final value, including any forced change.
        this.locationFragment.getAdConfig().putBoolean(AppPreferences.PREF_WEATHER_ENABLED, bool.booleanValue());
        if (!bool.booleanValue()) {
            // Disabling removes the city, coordinates, sync times and location flag, so none of
            // them survive into a later enable.
            this.locationFragment.getAdConfig().remove("pref_weather_city_id");
            this.locationFragment.getAdConfig().remove("pref_weather_city_name");
            this.locationFragment.viewModel.cachedLocation.setValue(null);
            this.locationFragment.getAdConfig().remove("pref_weather_latitude");
            this.locationFragment.getAdConfig().remove("pref_weather_longitude");
            this.locationFragment.getAdConfig().remove("pref_weather_sync_provider_last_time");
            this.locationFragment.getAdConfig().remove("pref_weather_sync_device_last_time");
            this.locationFragment.getAdConfig().remove(AppPreferences.PREF_WEATHER_LOCATION_ENABLED);
            com.bumptech.glide.com3_2.g();
            AppContext.instance.getDatabase();
            // After the preferences are cleared, a task built as lpt5(28) is queued on the
            // secondary executor of AppDatabase.dbHolder.
            AppDatabase.dbHolder.secondary.execute(new lpt5(28));
            return;
        }
        // Only a value that stayed true reaches this call.
        this.locationFragment.animateDiscoverFab2();
    }
}
