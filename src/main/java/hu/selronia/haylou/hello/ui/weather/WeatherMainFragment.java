/*
 * Hosts a two-page weather screen, with a forecast page and a location map page, and turns a
 * device or hand-picked location into a weather request. onCreateView builds the tab pager, the
 * location manager, the listener and the remote config defaults. requestLocationUpdate or
 * setManualLocation then shows the loading views and routes a location through handleLocation to
 * WeatherIntentService. A receiver registered in onStartL reacts to the refresh result by hiding
 * those views, reloading the view model and resetting both pages. The adapter, listener and
 * receiver reach the fragment and pages only through weak references, and both destroy callbacks
 * unregister, cancel and null out this shared state.
 */
package hu.selronia.haylou.hello.ui.weather;

import androidx.core.content.ContextCompat;
import app.weather.WeatherForecastFragment;
import app.weather.WeatherLocationFragment;
import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.gms.location.LocationServices;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.device.AppContext;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;
import hu.selronia.haylou.hello.ui.main.MainActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import unnamed.ChannelHelper;
import unnamed.FragmentWeatherMainBinding;
import app.charts.MultiCallback;
import app.sleep.ActionRunnable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;
import unnamed.RemoteConfigDefaultsListener;
import com.google.android.material.tabs.TabLayoutMediator;
import unnamed.TabTitleStrategy;
import androidx.lifecycle.ViewModelProvider;
import unnamed.WeatherSettingObserver;
import unnamed.WeatherShowRunnable;
import hu.selronia.haylou.hello.weather.WeatherIntentService;
import app.weather.WeatherViewModel;

public final class WeatherMainFragment extends BaseFragmentAbstract {

	public WeatherViewModel viewModel;
	public FragmentWeatherMainBinding binding;
	public static final int initialIndex;


	/**
	 * Listens for the refresh broadcast; the weak reference keeps a still-registered receiver from
	 * holding the fragment reachable after it is gone.
	 */
	public static class WeatherRefreshReceiver extends BroadcastReceiver {
		public final WeakReference<WeatherMainFragment> fragmentRef;

		public WeatherRefreshReceiver(WeatherMainFragment fragment) {
			this.fragmentRef = new WeakReference<>(fragment);
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// The broadcast is silently ignored unless the fragment, the adapter and both page
			// references are all still present.
			if (fragmentRef != null && fragmentRef.get() != null) {
				final WeatherPagerAdapter pagerAdapter = fragmentRef.get().pagerAdapter;
				if (pagerAdapter != null && pagerAdapter.forecastFragment != null && pagerAdapter.locationFragment != null) {
					final WeatherForecastFragment forecast = pagerAdapter.forecastFragment.get();
					final WeatherLocationFragment location = pagerAdapter.locationFragment.get();
					if (forecast != null && location != null) {
						// Hides the loading views, reloads the view model with a null argument,
						// ends the forecast page's refreshing state and moves the map camera.
						fragmentRef.get().hideWeatherViews();
						fragmentRef.get().viewModel.load(null);
						forecast.stopRefreshing();
						location.updateMapCamera();
					}
				}
			}
		}
	}


	/**
	 * Created lazily in onStartL and released only in the destroy callbacks; onStopL does not
	 * unregister it, so the null check in onStartL prevents a second registration on each restart.
	 */
	public WeatherRefreshReceiver refreshReceiver = null;

	/**
	 * Each page reference is checked before clearing, since the adapter may never have found or
	 * created that page.
	 */
	@Override
	public void onDestroyL() {
		super.onDestroyL();

		hideWeatherViews();

		if (refreshReceiver != null) {
			getContext().unregisterReceiver(refreshReceiver);
			refreshReceiver = null;
		}

		// Updates are removed before the listener is dropped, and the listener's back-reference is
		// cleared so a late callback finds no fragment.
		if (locationManager != null && locationListener != null) {
			locationManager.removeUpdates(locationListener);
			locationListener.fragmentRef = null;
			locationManager = null;
			locationListener = null;
		}

		if (pagerAdapter != null) {
			if (pagerAdapter.forecastFragment != null) {
				pagerAdapter.forecastFragment.clear();
			}
			pagerAdapter.forecastFragment = null;
			if (pagerAdapter.locationFragment != null) {
				pagerAdapter.locationFragment.clear();
			}
			pagerAdapter.locationFragment = null;
			pagerAdapter = null;
		}

		// Cancels the pending 25-second location timeout so it cannot run against a torn-down
		// fragment.
		if (handler != null && timeoutRunnable != null) {
			handler.removeCallbacks(timeoutRunnable);
			handler = null;
			timeoutRunnable = null;
		}

		binding = null;
	}

	/**
	 * Repeats the teardown; because every step nulls its field, whichever destroy callback runs
	 * second skips everything except hideWeatherViews. super.onDestroy runs only after the fields
	 * are released.
	 */
	@Override
	public void onDestroy() {
		hideWeatherViews();

		if (refreshReceiver != null) {
			getContext().unregisterReceiver(refreshReceiver);
			refreshReceiver = null;
		}

		if (locationManager != null && locationListener != null) {
			locationManager.removeUpdates(locationListener);
			locationListener.fragmentRef = null;
			locationManager = null;
			locationListener = null;
		}

		if (pagerAdapter != null) {
			pagerAdapter.forecastFragment.clear();
			pagerAdapter.forecastFragment = null;
			pagerAdapter.locationFragment.clear();
			pagerAdapter.locationFragment = null;
			pagerAdapter = null;
		}

		if (handler != null && timeoutRunnable != null) {
			handler.removeCallbacks(timeoutRunnable);
			handler = null;
			timeoutRunnable = null;
		}

		binding = null;
		super.onDestroy();
	}

	@Override
	public void onStartL() {
		super.onStartL();

		// Delayed by the platform's short animation duration.
		getView().postDelayed(new WeatherShowRunnable(this), getResources().getInteger(android.R.integer.config_shortAnimTime));

		// setup broadcast receiver

		if (refreshReceiver == null) {
			refreshReceiver = new WeatherRefreshReceiver(this);
			final IntentFilter i = new IntentFilter();
			// This action string must match the one used by whatever sends the weather refresh
			// result.
			i.addAction("hu.exampledevs.haylou.hello.action.WEATHER_RESULT_REFRESH");
			getContext().registerReceiver(refreshReceiver, i);
		}
	}

	@Override
	public void onStopL() {
		super.onStopL();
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
		return true;
	}

	/**
	 * Reverses showWeatherViews. The binding check is needed because onDestroy calls this after
	 * onDestroyL may already have set binding to null. requireActivity throws if the fragment is
	 * no longer attached.
	 */
	public final void hideWeatherViews() {

		MediaSessionCompat.b3(getActivity());

		if (binding != null) {
			binding.weatherContent.setVisibility(View.GONE);
			binding.secondaryContent.setVisibility(View.GONE);
		}

		final MainActivity activity = (MainActivity) requireActivity();
		activity.setMenuItemsEnabled(true);

	}

	/**
	 * Shows both content containers and disables the activity's menu items while a load is
	 * running. Unlike hideWeatherViews it does not check binding, so it must only be called while
	 * the view exists.
	 */
	public final void showWeatherViews() {

		MediaSessionCompat.c3(getActivity(), true);

		binding.secondaryContent.setVisibility(View.VISIBLE);
		binding.weatherContent.setVisibility(View.VISIBLE);

		final MainActivity activity = (MainActivity) requireActivity();
		activity.setMenuItemsEnabled(false);
	}

	public LocationManager locationManager;
	public WeatherLocationListener locationListener;
	public Handler handler;
	public Runnable timeoutRunnable;

	/**
	 * Both coarse and fine permission are required. If either is missing, both are requested with
	 * code 1, and onRequestPermissionsResult calls this method again once both are granted.
	 */
	public void requestLocationUpdate() {

		// request a single location update and use it to load the weather for the new coordinates

		if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
			ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
		}
		else {

			final boolean netProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			final boolean gpsProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			// Reset before each request so the listener accepts only the first fix, and so the
			// timeout can tell whether any fix arrived.
			locationReceived = false;

			// With neither provider enabled, nothing is requested; the snackbar only offers a
			// shortcut to the system location settings.
			if (!gpsProviderEnabled && !netProviderEnabled) {
				Snackbar snackbar = Snackbar.make(getView(), R.string.weather_location_need, BaseTransientBottomBar.LENGTH_LONG);
				snackbar.setAction(R.string.location_settings, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
						intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
						startActivity(intent);
					}
				});
				snackbar.show();
			}
			else {

				final WeatherLocationFragment locationFragment = pagerAdapter.locationFragment.get();

				if (locationFragment.binding.overlayFrame != null && locationFragment.binding.overlayFrame.getVisibility() == View.VISIBLE) {
					locationFragment.binding.overlayFrame.setVisibility(View.GONE);
				}

				showWeatherViews();

				// Asks for fine accuracy at high power without altitude, speed or bearing.
				// getBestProvider with enabledOnly true chooses only among enabled providers.
				Criteria criteria = new Criteria();
				criteria.setAccuracy(Criteria.ACCURACY_FINE);
				criteria.setPowerRequirement(Criteria.POWER_HIGH);
				criteria.setAltitudeRequired(false);
				criteria.setSpeedRequired(false);
				criteria.setBearingRequired(false);
				criteria.setHorizontalAccuracy(Criteria.ACCURACY_MEDIUM);
				criteria.setVerticalAccuracy(Criteria.ACCURACY_MEDIUM);

				String locationProviderInfo = locationManager.getBestProvider(criteria, true);

				// A null looper makes the callback run on the calling thread's looper.
				locationManager.requestSingleUpdate(locationProviderInfo, locationListener, null);

				// Cancels the earlier timeout so repeated requests leave only one pending.
				if (handler != null && timeoutRunnable != null) {
					handler.removeCallbacks(timeoutRunnable);
				}
				handler = new Handler();
				timeoutRunnable = new Runnable() {
					@Override
					public void run() {
						// After 25000 ms, updates are stopped. If no fix has arrived, the fused
						// provider's last known location is requested, and its result is delivered
						// through the MultiCallback wrapper.
						if (locationManager != null && locationListener != null && isAdded()) {
							locationManager.removeUpdates(locationListener);
						}
						if (!locationReceived && getContext() != null){
							// fall back to the last known location
							LocationServices.getFusedLocationProviderClient(getContext()).getLastLocation().addOnCompleteListener(new MultiCallback(new ActionRunnable((Object) WeatherMainFragment.this, 4), 11));
						}
					}
				};

				handler.postDelayed(timeoutRunnable, 25000);

			}
		}
	}

	/**
	 * Set false for each request and true by the listener on the first fix; the timeout reads it.
	 */
	public boolean locationReceived;

	/**
	 * Uses the same permission gate and request code 1 as requestLocationUpdate, so granting
	 * permission here resumes the automatic lookup rather than this manual one.
	 */
	public void setManualLocation(double latitude, double longitude) {
		if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
			ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1);
		}
		else {
			if (ChannelHelper.ensureLocationEnabled(requireActivity(), true)) {
				// store the manually chosen coordinates
				getSettings().putFloat("pref_weather_latitude", (float) latitude);
				getSettings().putFloat("pref_weather_longitude", (float) longitude);

				final WeatherLocationFragment locationFragment = pagerAdapter.locationFragment.get();

				showWeatherViews();

				// A Location with an empty provider name and only latitude and longitude set goes
				// straight to handleLocation, bypassing the listener and the locationReceived
				// flag.
				Location live = new Location("");
				live.setLatitude(latitude);
				live.setLongitude(longitude);

				handleLocation(live);
			}
		}
	}

	/**
	 * Acts only while the fragment is resumed. A non-null location starts a GPS weather request. A
	 * null location ends the forecast refresh and recenters the map.
	 */
	public final void handleLocation(@Nullable Location locationInput) {
		if ((isResumed())) {

			if (locationInput != null) {
				final Context context = getContext();
				getPreferences();
				WeatherIntentService.requestWeatherByGps(context, locationInput.getLatitude(), locationInput.getLongitude(), false);
			}
			else {
				if (pagerAdapter != null) {
					pagerAdapter.forecastFragment.get().stopRefreshing();
					pagerAdapter.locationFragment.get().updateMapCamera();
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needed for onCreateOptionsMenu to be called at all.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.fragment_weather_main_menu, menu);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {

		viewModel = new ViewModelProvider(this).get(WeatherViewModel.class);

		// Inflated without attaching to the container. Binding to the view lifecycle stops bound
		// LiveData updates when the view is destroyed.
		binding = (FragmentWeatherMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_weather_main, container, false, null);
		binding.setLifecycleOwner(getViewLifecycleOwner());

		final MainActivity activity = (MainActivity) requireActivity();
		activity.setupToolbar(binding.toolbar);

		// The adapter constructor picks up pages the child fragment manager restored, so both weak
		// references are filled even when createFragment is not called again after recreation.
		pagerAdapter = new WeatherPagerAdapter(this);
		binding.viewPager.setAdapter(pagerAdapter);
		// The limit equals the item count of 2, so both pages are created and kept, which code
		// that dereferences both page references relies on.
		binding.viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());

		new TabLayoutMediator(binding.tabLayout, binding.viewPager, TabTitleStrategy.INSTANCE).attach();

		final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// Swiping stays enabled on tab 0; on any other tab it is enabled only when
				// isPremium() is false. For example, tab 1 with premium gives false, so swiping is
				// disabled.
				binding.viewPager.setUserInputEnabled(tab.getPosition() == 0 || !getSettings().isPremium());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		};
		// register the listener only once
		binding.tabLayout.addOnTabSelectedListener(tabSelectedListener);

		// The manager and listener are created here and used by requestLocationUpdate and by both
		// teardown paths.
		locationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
		locationListener = new WeatherLocationListener(this);

		final FirebaseRemoteConfig remoteConfig = AppContext.instance.getRemoteConfig();

		// Local preferences supply the remote config defaults, falling back to 12 hours
		// (43,200,000 ms) for free users, 6 hours (21,600,000 ms) for premium users and a distance
		// of 6000 meters.
		HashMap<String, Object> defaults = new HashMap<>(3);
		defaults.put("weather_refresh_interval_free", AppContext.instance.getPreferences().getLong("pref_weather_refresh_interval_free", TimeUnit.HOURS.toMillis(12)));
		defaults.put("weather_refresh_interval_premium", AppContext.instance.getPreferences().getLong("pref_weather_refresh_interval_premium", TimeUnit.HOURS.toMillis(6)));
		defaults.put("weather_refresh_distance_in_meter", AppContext.instance.getPreferences().getLong("pref_weather_refresh_distance_in_meter", 6000L));

		remoteConfig.setDefaultsAsync(defaults).addOnCompleteListener(RemoteConfigDefaultsListener.INSTANCE);

		// react to changes made on the weather settings screen

		final MutableLiveData alarmLiveData = NavHostFragment.findNavController(this).getCurrentBackStackEntry().getSavedStateHandle().getLiveData("weather_setting_value_changed");
		// Observes the saved-state key written by the settings screen, scoped to the view
		// lifecycle so observation ends with the view.
		alarmLiveData.observe(getViewLifecycleOwner(), new WeatherSettingObserver(this, alarmLiveData));

		return binding.root;
	}

	public WeatherPagerAdapter pagerAdapter;

	/**
	 * Position 0 is the forecast page and position 1 the map page. Each creation replaces the
	 * matching weak reference, so it points to the latest instance. Any other position would
	 * return null, but getItemCount limits the positions to 0 and 1.
	 */
	public static class WeatherPagerAdapter extends FragmentStateAdapter {

		public WeakReference<WeatherForecastFragment> forecastFragment;
		public WeakReference<WeatherLocationFragment> locationFragment;

		public WeatherPagerAdapter(Fragment fragment) {
			super(fragment);
			final FragmentManager fragmentManager = fragment.getChildFragmentManager();
			for (Fragment f : fragmentManager.getFragments()) {
				if (f instanceof WeatherForecastFragment) {
					forecastFragment = new WeakReference<>((WeatherForecastFragment) f);
				}
				else if (f instanceof WeatherLocationFragment) {
					locationFragment = new WeakReference<>((WeatherLocationFragment) f);
				}
			}
		}

		@Override
		public Fragment createFragment(int position) {
			switch (position) {
				case 0:
					final WeatherForecastFragment forecast = new WeatherForecastFragment();
					forecastFragment = new WeakReference<>(forecast);
					return forecast;
				case 1:
					final WeatherLocationFragment location = new WeatherLocationFragment();
					locationFragment = new WeakReference<>(location);
					return location;
			}
			return null;
		}

		@Override
		public int getItemCount() {
			return 2;
		}
	}

	/**
	 * Counts only the first fix per request, marking it received before checking state. If the
	 * fragment is below RESUMED, that fix is dropped, yet the timeout will not fall back because
	 * the flag is already true.
	 */
	public static class WeatherLocationListener implements LocationListener {

		public WeakReference<WeatherMainFragment> fragmentRef;

		public WeatherLocationListener(WeatherMainFragment fragment) {
			this.fragmentRef = new WeakReference<>(fragment);
		}

		@Override
		public void onLocationChanged(Location location) {
			if (fragmentRef != null && fragmentRef.get() != null) {
				final WeatherMainFragment fragment = fragmentRef.get();
				if (!fragment.locationReceived) {
					fragment.locationReceived = true;
					if (fragment.getLifecycle().getCurrentState().compareTo(Lifecycle.State.RESUMED) >= 0) {
						fragment.handleLocation(location);
					}
				}
			}
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
			// NO OP
		}

		@Override
		public void onProviderEnabled(String provider) {
			// NO OP
		}

		@Override
		public void onProviderDisabled(String provider) {
			// NO OP
		}
	}

	/**
	 * Exceptions thrown by navigation are swallowed, and the item is still reported as handled.
	 */
	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item) {
		final int itemId = item.getItemId();
		switch (itemId) {
			case R.id.action_settings:
				try {
					NavHostFragment.findNavController(this).navigate(R.id.action_global_navigation_fragment_weather_settings, new Bundle(), null, null);
				}
				catch (Exception e) {
					// no OP
				}
				return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/*
	 runtime permissions
	 */

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
			case 1: {
				// Retries only when exactly two results arrive and both are granted; a denial does
				// nothing further.
				if (grantResults.length == 2
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED
					&& grantResults[1] == PackageManager.PERMISSION_GRANTED) {
					requestLocationUpdate();
				}
			}
		}
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Without coarse and fine permission, the weather preference is switched off. Then, on
		// Android 10 (Q) and later, a missing background location permission separately switches
		// off automatic location updates; doRevert is reset between the two checks.
		boolean doRevert = false;

		final boolean hasPermission = (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
									   ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
		if (!hasPermission) {
			doRevert = true;
		}

		if (doRevert) {
			getSettings().putBoolean("pref_weather", false);
			com.bumptech.glide.com3_2.g();
		}

		doRevert = false;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			doRevert = (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED);
			if (doRevert) {
				getSettings().putBoolean("pref_weather_location_auto_update", false);
				com.bumptech.glide.com3_2.g();
			}
		}
	}

	static {
		initialIndex = 0;
	}
}
