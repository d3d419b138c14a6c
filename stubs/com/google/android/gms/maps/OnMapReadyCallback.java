package com.google.android.gms.maps;

/** Stand-in for Google Maps' map-ready callback: hears of the view's map once it is ready. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
