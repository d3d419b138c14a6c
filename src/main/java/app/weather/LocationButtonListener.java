/*
 * One click listener class serves several buttons of WeatherLocationFragment, and the mode fixed
 * at construction chooses the action. Mode 0 asks the parent WeatherMainFragment for a fresh
 * location, 1 recenters the map on the marker, and 2 moves the marker to the map's own location
 * fix. Any other mode saves the marker position as the manual location. Every mode reads the
 * fragment's googleMap or marker fields, which can still be null before the map is ready.
 */
package app.weather;

import android.location.Location;
import android.view.View;

import app.device.AppContext;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import hu.selronia.haylou.hello.ui.weather.WeatherMainFragment;

public final class LocationButtonListener implements View.OnClickListener {

    public final WeatherLocationFragment locationFragment;
    public final int mode;

    public LocationButtonListener(WeatherLocationFragment fragment, int i) {
        this.mode = i;
        this.locationFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((WeatherMainFragment) this.locationFragment.getParentFragment()).requestLocationUpdate();
                return;
            case 1:
                WeatherLocationFragment fragment = this.locationFragment;
                GoogleMap googleMap = fragment.googleMap;
                // Only googleMap is checked here, so the marker must already exist once the map
                // does.
                if (googleMap != null) {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLng(fragment.marker.getPosition()));
                    return;
                }
                return;
            case 2:
                WeatherLocationFragment fragment2 = this.locationFragment;
                GoogleMap googleMap2 = fragment2.googleMap;
                if (googleMap2 != null && fragment2.marker != null) {
                    try {
                        // getMyLocation returns null when there is no fix yet, and then the marker
                        // stays put. Any exception from the map is logged under the fragment's tag
                        // and swallowed.
                        Location location = googleMap2.getMyLocation();
                        if (location != null) {
                            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                            fragment2.marker.setPosition(latLng);
                            fragment2.googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        AppContext.instance.logError("WeatherLocationFragment.weatherLocationMarkerToLocationButton", e);
                        return;
                    }
                } else {
                    return;
                }
            default:
                WeatherLocationFragment fragment3 = this.locationFragment;
                // Without a marker there is no position to save, so the click does nothing.
                if (fragment3.marker != null) {
                    ((WeatherMainFragment) fragment3.getParentFragment()).setManualLocation(fragment3.marker.getPosition().latitude, fragment3.marker.getPosition().longitude);
                    return;
                }
                return;
        }
    }
}
