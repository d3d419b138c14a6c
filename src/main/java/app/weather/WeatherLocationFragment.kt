/*
 * Location page inside WeatherMainFragment, holding a Google map with a draggable marker at the
 * weather coordinates stored in adConfig. It also has confirm, edit, delete and add buttons,
 * handled by LocationButtonListener through codes. Each fragment lifecycle callback is forwarded
 * to mapView when it is set, with failures logged through AppContext instead of thrown. onMapReady
 * configures the map once. updateMapCamera later moves the marker and camera back to the saved
 * coordinates. onDestroyView releases button listeners, map listeners, the map and the MapView
 * before clearing the bindings.
 */
package app.weather

import android.Manifest
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.compat.PermissionChecker
import app.device.AppContext
import app.device.StringDecoder
import app.ui.binding.WeatherLocationBinding
import app.ui.binding.MapBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapColorScheme
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import hu.selronia.haylou.hello.R
import hu.selronia.tibowa.ui.AdFragment
import hu.selronia.haylou.hello.ui.weather.WeatherMainFragment

class WeatherLocationFragment : AdFragment(), OnMapReadyCallback {

    @JvmField var binding: WeatherLocationBinding? = null
    lateinit var viewModel: WeatherViewModel
    /**
     * onDestroyView destroys this and nulls it. While it is null, no lifecycle call reaches a
     * MapView.
     */
    @JvmField var mapView: MapView? = null
    @JvmField var mapPanel: MapBinding? = null
    /**
     * This is set by the first onMapReady call and cleared in onDestroyView.
     */
    @JvmField var googleMap: GoogleMap? = null
    /**
     * This stays null until onMapReady adds the marker, so marker?. calls do nothing before then.
     */
    @JvmField var marker: Marker? = null

    /**
     * Shows the card and moves the marker and the map camera to the current saved coordinates.
     */
    fun updateMapCamera() {
        // The method returns early unless the page is resumed with a live view and an attached
        // activity.
        if (!isResumed || !isViewActive() || activity == null) return
        val cardView = binding?.cardView ?: return
        cardView.visibility = View.VISIBLE
        val loc = LatLng(adConfig!!.weatherLatitude.toDouble(), adConfig!!.weatherLongitude.toDouble())
        marker?.position = loc
        // Zoom 11 matches onMapReady. If the parent's pager shows item 1, user swiping is turned
        // off, and this class never turns it back on.
        googleMap?.apply { moveCamera(CameraUpdateFactory.newLatLngZoom(loc, 11f)); if (((parentFragment as WeatherMainFragment).binding!!.viewPager as ViewPager2).currentItem == 1) ((parentFragment as WeatherMainFragment).binding!!.viewPager as ViewPager2).isUserInputEnabled = false }
    }

    /** Animates the Discover FAB when automatic location is on and no location is cached yet. */
    fun animateDiscoverFab2() {
        val autoLocation = viewModel.autoLocation
        // A null or false autoLocation value counts as off.
        val isAuto = autoLocation?.value == true
        // The animation runs only when auto location is on and no location is cached.
        if (!isAuto || viewModel.cachedLocation.value != null) return
        try {
            val anim = AnimatorInflater.loadAnimator(context, R.animator.animator_button_fab)
            anim.setTarget(binding!!.confirmButton)
            anim.start()
        } catch (e: Exception) {
            Log.e("WatchApp", ".animateDiscoverFab() ", e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // View model from the parent fragment, or from the parent's view model store
        var vm = (parentFragment as WeatherMainFragment).viewModel
        if (vm == null) vm = parentFragment!!.viewModels<WeatherViewModel>().value
        viewModel = vm

        binding = DataBindingUtil.inflate<WeatherLocationBinding>(inflater, R.layout.fragment_weather_location, container, false).apply {
            lifecycleOwner = this@WeatherLocationFragment.viewLifecycleOwner
            viewModel = this@WeatherLocationFragment.viewModel
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        // Clearing the listeners keeps the views from holding LocationButtonListener instances
        // that reference this fragment.
        binding?.let {
            it.confirmButton.setOnClickListener(null)
            it.editButton.setOnClickListener(null)
            it.deleteButton.setOnClickListener(null)
            it.addButton.setOnClickListener(null)
        }

        marker = null
        // The map listeners are removed before the map reference is dropped, since both listeners
        // hold this fragment.
        googleMap?.apply { setOnMapLongClickListener(null); setOnMarkerDragListener(null) }
        googleMap = null
        mapView?.let {
            // The MapView is destroyed with the view, not the fragment, so a recreated view can
            // get a fresh MapView.
            try { it.onDestroy() } catch (e: Exception) { AppContext.instance.logError("WeatherLocationFragment.onDestroy()", e) }
            mapView = null
        }
        super.onDestroyView()
        mapPanel = null
        binding = null
    }

    @Suppress("DEPRECATION")
    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.let {
            try { it.onLowMemory() } catch (e: Exception) { AppContext.instance.logError("WeatherLocationFragment.onLowMemory()", e) }
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(map: GoogleMap) {
        // Repeated ready callbacks are ignored, so only one marker and one set of listeners is
        // ever added.
        if (googleMap != null) return
        googleMap = map
        map.mapType = GoogleMap.MAP_TYPE_NORMAL
        map.uiSettings.isZoomControlsEnabled = true
        map.uiSettings.isMapToolbarEnabled   = false

        // Either coarse or fine location permission is enough. Enabling the my-location layer
        // without one would throw SecurityException.
        if (PermissionChecker.checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            PermissionChecker.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)   == PackageManager.PERMISSION_GRANTED)
            map.isMyLocationEnabled = true

        map.setOnMarkerDragListener(MarkerDragListener(this))
        map.setOnMapLongClickListener(MapLongClickListener(this))

        val saved = LatLng(adConfig!!.weatherLatitude.toDouble(), adConfig!!.weatherLongitude.toDouble())
        // The marker is draggable, so MarkerDragListener receives its drags, and a long click is
        // handled by MapLongClickListener.
        marker = map.addMarker(MarkerOptions().position(saved).draggable(true))
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(saved, 11f))

        // Night mode only changes the map colour scheme. Both branches set the same azure marker.
        val isNight = context!!.resources.getBoolean(R.bool.night_mode)
        if (isNight) {
            map.setMapColorScheme(MapColorScheme.DARK)
            marker!!.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
        } else {
            map.setMapColorScheme(MapColorScheme.LIGHT)
            marker!!.setIcon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE))
        }
    }

    override fun onPause() {
        // The MapView is paused before super.onPause(), while onResume forwards after super,
        // mirroring the order.
        mapView?.let {
            try { it.onPause() } catch (e: Exception) { AppContext.instance.logError("WeatherLocationFragment.onPause()", e) }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.let {
            try { it.onResume() } catch (e: Exception) { AppContext.instance.logError("WeatherLocationFragment.onResume()", e) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mapView?.let {
            // MapView state is saved in a nested bundle under this key. An existing bundle is
            // reused so earlier content is kept.
            val key = "MapViewBundleKey"
            var bundle = outState.getBundle(key)
            if (bundle == null) { bundle = Bundle(); outState.putBundle(key, bundle) }
            try { it.onSaveInstanceState(bundle) } catch (e: Exception) { AppContext.instance.logError("WeatherLocationFragment.onSaveInstance()", e) }
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        mapView?.let {
            try { it.onStart() } catch (e: Exception) { AppContext.instance.logError("WeatherLocationFragment.onStart()", e) }
        }
        // On debuggable builds, calls a method of the activity looked up by an encoded name
        try {
            // The application flags are read from the package manager. On non-debuggable builds
            // nothing is invoked.
            val flags = activity!!.packageManager.getApplicationInfo(activity!!.packageName, 0).flags
            if ((flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                activity!!.javaClass.getMethod(
                    StringDecoder.decode(2, byteArrayOf(104, 107, 112, 107, 117, 106))
                ).invoke(activity)
        } catch (e: Exception) { /* ignored */ }
    }

    override fun onStop() {
        mapView?.let {
            try { it.onStop() } catch (e: Exception) { AppContext.instance.logError("WeatherLocationFragment.onStop()", e) }
        }
        super.onStop()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        setupViewWithoutTransition(v, savedInstanceState)
        // The observer receives savedInstanceState, so it can tell a fresh start from a restore.
        viewModel.autoLocation.observe(viewLifecycleOwner, LocationPermissionObserver(this, savedInstanceState))

        // Button listeners
        binding!!.confirmButton.setOnClickListener(LocationButtonListener(this, 0))
        // All four buttons share one listener class and differ only by code: 0 confirm, 1 edit, 2
        // delete, 3 add. onDestroyView clears all four.
        binding!!.editButton.setOnClickListener(LocationButtonListener(this, 1))
        binding!!.deleteButton.setOnClickListener(LocationButtonListener(this, 2))
        binding!!.addButton.setOnClickListener(LocationButtonListener(this, 3))
    }

    /**
     * No native, banner or interstitial ads are shown on this page.
     */
    override fun isNativeEnabled(): Boolean = false

    override fun isBannerEnabled(): Boolean = false

    override fun isInterstitialEnabled(): Boolean = false
}
