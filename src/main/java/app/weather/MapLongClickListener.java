/*
 * Long-press handler for the weather map: the pressed point becomes the marker position and the
 * camera animates to it.
 */
package app.weather;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

public final class MapLongClickListener implements GoogleMap.OnMapLongClickListener {

    public final WeatherLocationFragment locationFragment;

    public MapLongClickListener(WeatherLocationFragment fragment) {
        this.locationFragment = fragment;
    }

    @Override
    public final void onMapLongClick(LatLng latLng) {
        WeatherLocationFragment fragment = this.locationFragment;
        // Neither marker nor googleMap is checked here, so both must exist before this listener
        // can fire.
        fragment.marker.setPosition(latLng);
        fragment.googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng));
    }
}
