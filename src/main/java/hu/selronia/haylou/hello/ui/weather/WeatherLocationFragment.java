/*
 * Shows the stored weather location as a draggable marker on a MapView embedded in the layout. It
 * shares WeatherViewModel with the parent WeatherMainFragment. Because the MapView is used
 * directly, each fragment lifecycle callback is forwarded to it, and its state is kept in a nested
 * bundle under "MapViewBundleKey". onMapReady sets up the map once and places the marker at the
 * coordinates from settings. updateMapCamera later moves the marker and camera back to those
 * coordinates when the page is live.
 */
package hu.selronia.haylou.hello.ui.weather;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;

import unnamed.FirstButtonListener;
import unnamed.SecondButtonListener;
import unnamed.ThirdButtonListener;
import unnamed.LocationObserver;
import androidx.lifecycle.ViewModelProvider;
import unnamed.FourthButtonListener;
import unnamed.WeatherLocationBinding;
import app.weather.WeatherViewModel;
import app.compat.PermissionChecker;

public final class WeatherLocationFragment extends BaseFragmentAbstract implements
    OnMapReadyCallback {

  public static final int mapPageIndex = 0;

  public WeatherLocationBinding binding;

  public GoogleMap googleMap;

  public Marker marker;

  public WeatherViewModel viewModel;


  /**
   * The cast assumes the parent is always WeatherMainFragment; any other parent throws
   * ClassCastException.
   */
  @NonNull
  public final WeatherMainFragment getMainFragment() {
    return (WeatherMainFragment) getParentFragment();
  }


  @Override
  public boolean x() {
    return true;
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


  public void updateMapCamera() {
    // Each guard returns early while the view, the activity or the binding is unavailable, or
    // while the fragment is not resumed or is being removed.
    if (getView() == null) {
      return;
    }
    if (!isResumed()) {
      return;
    }
    if (isRemoving()) {
      return;
    }
    if (getActivity() == null) {
      return;
    }
    if (this.binding == null) {
      return;
    }
    if (this.binding.mapContainer != null) {
      this.binding.mapContainer.setVisibility(View.VISIBLE);
      // Coordinates come from settings, not from the marker, so a marker moved by hand is put back
      // at the stored location.
      final LatLng latLng = new LatLng(this.getSettings().getWeatherLatitude(),
          this.getSettings().getWeatherLongitude());
      final Marker marker = this.marker;
      if (marker != null) {
        marker.setPosition(latLng);
      }
      final GoogleMap googleMap = this.googleMap;
      if (googleMap != null) {
        // Uses zoom 11, the same level onMapReady uses.
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(latLng, (float) 11));
        // While the pager shows page 1, user swiping is turned off, so horizontal drags on the map
        // do not change the page.
        if (this.getMainFragment().binding.viewPager.getCurrentItem() == 1) {
          this.getMainFragment().binding.viewPager.setUserInputEnabled(false);
        }
      }
    }
  }


  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    this.viewModel = new ViewModelProvider(getParentFragment()).get(WeatherViewModel.class);
    WeatherLocationBinding binding2 = (WeatherLocationBinding) ViewDataBinding
        .inflateInternal(layoutInflater, 2131492988, viewGroup, false, null);
    this.binding = binding2;
    binding2.setLifecycleOwner(getViewLifecycleOwner());
    this.binding.setViewModel(this.viewModel);
    // On first creation there is no saved bundle, and the MapView receives null.
    Bundle mapViewBundle = null;
    if (bundle != null) {
      mapViewBundle = bundle.getBundle("MapViewBundleKey");
    }
    // MapView.onCreate must run before the later lifecycle calls forwarded in onStart, onResume
    // and the others.
    this.binding.mapView.onCreate(mapViewBundle);
    return this.binding.mRoot;
  }


  @Override
  public void onDestroy() {
    // The map reference is cleared before the MapView is destroyed, and the button listeners are
    // detached, so nothing keeps this fragment alive.
    this.googleMap = null;
    this.binding.mapView.onDestroy();
    this.binding.secondButton.setOnClickListener(null);
    this.binding.firstButton.setOnClickListener(null);
    this.binding.thirdButton.setOnClickListener(null);
    this.binding.fourthButton.setOnClickListener(null);
    this.binding = null;
    super.onDestroy();
  }


  @Override
  public void onLowMemory() {
    super.onLowMemory();
    final WeatherLocationBinding binding = this.binding;
    if (binding != null) {
      binding.mapView.onLowMemory();
    }
  }


  @Override
  public void onMapReady(GoogleMap googleMap2) {
    // Only the first map delivered is set up; a repeat callback is ignored, so listeners and the
    // marker are not added twice.
    if (this.googleMap == null) {
      this.googleMap = googleMap2;
      googleMap2.setMapType(1);
      this.googleMap.getUiSettings().setZoomControlsEnabled(true);
      this.googleMap.getUiSettings().setMapToolbarEnabled(false);
      // The my-location layer needs a location permission, otherwise setMyLocationEnabled throws
      // SecurityException. Either the coarse or the fine permission is enough.
      if (PermissionChecker.checkSelfPermission(getContext(),
          "android.permission.ACCESS_COARSE_LOCATION")
          == 0 || PermissionChecker
          .checkSelfPermission(getContext(), "android.permission.ACCESS_FINE_LOCATION")
          == 0) {
        this.googleMap.setMyLocationEnabled(true);
      }
      this.googleMap.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {

        @Override
        public void onMarkerDrag(@NonNull final Marker marker) {
        }


        @Override
        public void onMarkerDragEnd(@NonNull final Marker marker) {
          // Copies the dragged position into the stored marker.
          WeatherLocationFragment.this.marker.setPosition(marker.getPosition());
        }


        @Override
        public void onMarkerDragStart(@NonNull final Marker marker) {
        }
      });
      this.googleMap.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {
        @Override
        public void onMapLongClick(
            @NonNull final com.google.android.gms.maps.model.LatLng latLng) {
          // Long-press moves the marker and pans the camera to it. Neither this handler nor the
          // drag handler stores the new position.
          WeatherLocationFragment.this.marker.setPosition(latLng);
          WeatherLocationFragment.this.googleMap
              .animateCamera(CameraUpdateFactory.newLatLng(latLng));
        }
      });
      final LatLng latLng = new LatLng(this.getSettings().getWeatherLatitude(),
          this.getSettings().getWeatherLongitude());
      // The drag and long-click handlers use this marker field, which is set here before the map
      // can deliver those events.
      marker = this.googleMap.addMarker(
          new MarkerOptions().position(latLng).draggable(true));
      this.googleMap
          .moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 11.0f));
      // The boolean resource only decides whether the raw map style is applied; the marker hue is
      // the same in both branches.
      if (this.getContext().getResources().getBoolean(2131034120)) {
        this.googleMap.setMapStyle(MapStyleOptions
            .loadRawResourceStyle(this.getContext(), 2131820544));
        marker.setIcon(
            BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE));
      } else {
        marker.setIcon(
            BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE));
      }
    }
  }


  @Override
  public void onPause() {
    // Forwarded before super, the reverse of onResume, so the map pauses while the fragment is
    // still resumed.
    this.binding.mapView.onPause();
    super.onPause();
  }


  @Override
  public void onResume() {
    super.onResume();
    this.binding.mapView.onResume();
  }


  @Override
  public void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    // An existing nested bundle is reused, or a new one is created and attached, before the
    // MapView writes its state into it.
    Bundle mapViewBundle = outState.getBundle("MapViewBundleKey");
    if (mapViewBundle == null) {
      mapViewBundle = new Bundle();
      outState.putBundle("MapViewBundleKey", mapViewBundle);
    }
    this.binding.mapView.onSaveInstanceState(mapViewBundle);
  }


  @Override
  public void onStart() {
    super.onStart();
    this.binding.mapView.onStart();
  }


  @Override
  public void onStop() {
    super.onStop();
    this.binding.mapView.onStop();
  }


  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
    super.onViewCreated(view, bundle);
    // The location LiveData is observed with the view lifecycle owner, and each of the four
    // buttons gets its own listener.
    this.viewModel.location.observe(getViewLifecycleOwner(), new LocationObserver(this));
    this.binding.secondButton.setOnClickListener(new SecondButtonListener(this));
    this.binding.firstButton.setOnClickListener(new FirstButtonListener(this));
    this.binding.thirdButton.setOnClickListener(new ThirdButtonListener(this));
    this.binding.fourthButton.setOnClickListener(new FourthButtonListener(this));
  }
}
