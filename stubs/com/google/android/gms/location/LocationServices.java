package com.google.android.gms.location;

import android.content.Context;

/** Stand-in for Play services' location entry point: a fused provider over the platform's LocationManager. */
public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
