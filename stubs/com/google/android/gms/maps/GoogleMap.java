package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Google Maps map (no tiles are drawn): it keeps its markers, camera, type, colour
 * scheme, style and listeners; longClick and dragMarker deliver what a user's touch would.
 */
public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private LatLng cameraTarget = new LatLng(0, 0);
    private float cameraZoom = 2f;
    private int mapType = MAP_TYPE_NORMAL;
    private int colorScheme;
    private MapStyleOptions style;
    private boolean myLocationEnabled;
    private OnMapLongClickListener longClickListener;
    private OnMarkerDragListener markerDragListener;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        if (!Float.isNaN(update.zoom)) {
            cameraZoom = update.zoom;
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public float getCameraZoom() {
        return cameraZoom;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void setMapColorScheme(int scheme) {
        colorScheme = scheme;
    }

    public int getMapColorScheme() {
        return colorScheme;
    }

    public boolean setMapStyle(MapStyleOptions options) {
        style = options;
        return options != null;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** The my-location layer's fix: this stand-in has no location source, so there is none (null). */
    public android.location.Location getMyLocation() {
        return null;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        longClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }

    /** A long press on the map at this point. */
    public void longClick(LatLng point) {
        if (longClickListener != null) {
            longClickListener.onMapLongClick(point);
        }
    }

    /** A marker dragged to this point: start, move and end, as the map reports a drag. */
    public void dragMarker(Marker marker, LatLng point) {
        if (markerDragListener != null) {
            markerDragListener.onMarkerDragStart(marker);
        }
        marker.setPosition(point);
        if (markerDragListener != null) {
            markerDragListener.onMarkerDrag(marker);
            markerDragListener.onMarkerDragEnd(marker);
        }
    }
}
