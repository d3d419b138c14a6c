/*
 * Drag callbacks for the map marker, where only the end of a drag acts.
 */
package app.weather;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class MarkerDragListener implements GoogleMap.OnMarkerDragListener {

    public final WeatherLocationFragment locationFragment;

    public MarkerDragListener(WeatherLocationFragment fragment) {
        this.locationFragment = fragment;
    }

    @Override
    public final void onMarkerDrag(Marker marker) {
    }

    @Override
    public final void onMarkerDragEnd(Marker marker) {
        // Only the final position is written back, so the fragment's marker is updated once per
        // drag rather than on every move.
        this.locationFragment.marker.setPosition(marker.getPosition());
    }

    @Override
    public final void onMarkerDragStart(Marker marker) {
    }
}
