package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' marker image: the default marker in one hue (degrees). */
public final class BitmapDescriptor {
    public final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
