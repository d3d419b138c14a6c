package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' marker options: where a new marker stands and whether it can be dragged. */
public final class MarkerOptions {
    LatLng position;
    boolean draggable;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public MarkerOptions draggable(boolean value) {
        draggable = value;
        return this;
    }
}
