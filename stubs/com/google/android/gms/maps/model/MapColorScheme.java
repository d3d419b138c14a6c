package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' colour schemes. */
public final class MapColorScheme {
    public static final int LIGHT = 0;
    public static final int DARK = 1;
    public static final int FOLLOW_SYSTEM = 2;

    private MapColorScheme() {
    }
}
