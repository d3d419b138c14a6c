package com.google.android.gms.maps.model;

/** Stand-in for a Google Maps marker: its position, image and whether it can be dragged. */
public final class Marker {
    private LatLng position;
    private BitmapDescriptor icon;
    private final boolean draggable;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.draggable = options.draggable;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latLng) {
        position = latLng;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor descriptor) {
        icon = descriptor;
    }

    public boolean isDraggable() {
        return draggable;
    }
}
