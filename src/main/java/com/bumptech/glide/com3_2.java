package com.bumptech.glide;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import app.device.AppContext;

/**
 * The watch protocol's number helpers that the minifier filed under this name: a type-length-value
 * entry's number as length big-endian bytes, and back; and the weather's location requester: location
 * updates (as the receiver's WEATHER_LOCATION broadcast) on and off, and a location handed to the
 * weather fetch.
 */
public final class com3_2 {
    private com3_2() {
    }

    /** The low length bytes of value, most significant first: (0x0102, 2) gives {1, 2}. */
    public static byte[] try_(int value, int length) {
        byte[] bytes = new byte[length];
        for (int i = length - 1, shift = 0; i >= 0; i--, shift += 8) {
            bytes[i] = shift < 32 ? (byte) (value >>> shift) : 0;
        }
        return bytes;
    }

    /** The unsigned big-endian number of the bytes (at most the last four count): {1, 2} gives 0x0102. */
    public static int strictfp_(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            value = (value << 8) | (b & 0xff);
        }
        return value;
    }

    private static final String RECEIVER = "hu.selronia.tibowa.AndroidBroadcastReceiver";

    private static PendingIntent locationIntent(Context context) {
        Intent intent = new Intent("hu.selronia.tibowa.action.WEATHER_LOCATION").setClassName(context, RECEIVER);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /** Starts the weather's location updates: at the refresh interval, after a move of the refresh distance. */
    public static void f() {
        Context context = AppContext.instance;
        // the free interval: the paid one is for a premium user only
        LocationRequest request = LocationRequest.create()
                .setInterval(AppContext.instance.getPreferences().getLong("pref_weather_refresh_interval_free", 12 * 60 * 60 * 1000L))
                .setSmallestDisplacement(AppContext.instance.getPreferences().getLong("pref_weather_refresh_distance_in_meter", 6000L));
        LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(request, locationIntent(context));
    }

    /** Stops the weather's location updates. */
    public static void g() {
        Context context = AppContext.instance;
        LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(locationIntent(context));
    }

    /** Whether the location is no older than maxAge milliseconds (fresh enough to fetch the weather for). */
    public static boolean case_(Location location, long maxAge) {
        long age = (SystemClock.elapsedRealtimeNanos() - location.getElapsedRealtimeNanos()) / 1000000L;
        return age <= maxAge;
    }

    /** Fetches the weather for the location: the GPS request goes to the weather service through the receiver's relay. */
    public static void i(Context context, double latitude, double longitude) {
        Intent request = new Intent("org.example.mibandage.action.WEATHER_GPS")
                .setClassName(context, "hu.selronia.haylou.hello.weather.WeatherIntentService");
        request.putExtra("org.example.mibandage.extra.WEATHER_GPS_LATITUDE", latitude);
        request.putExtra("org.example.mibandage.extra.WEATHER_GPS_LONGITUDE", longitude);
        Bundle bundle = new Bundle();
        bundle.putParcelable("hu.selronia.tibowa.extra.SEND_UI_TO_SERVICE", request);
        Intent relay = new Intent("hu.selronia.tibowa.action.SEND_UI_TO_SERVICE").setClassName(context, RECEIVER);
        relay.setPackage(context.getPackageName());
        relay.putExtra("hu.selronia.tibowa.extra.SEND_UI_TO_SERVICE", bundle);
        relay.putExtra("hu.selronia.tibowa.extra.INTENT_SERVICE_TAG", "TAG_WEATHER_INTENT_SERVICE");
        context.sendBroadcast(relay);
    }

    /** The worker's weather refresh: fetches for the stored location while the weather follows the phone; whether it did. */
    public static boolean j(Context context, app.device.AppPreferences preferences) {
        if (!preferences.getBoolean(app.device.AppPreferences.PREF_WEATHER_LOCATION_ENABLED, false)
                || preferences.getWeatherLatitude() == 0.0f && preferences.getWeatherLongitude() == 0.0f) {
            return false;
        }
        i(context, preferences.getWeatherLatitude(), preferences.getWeatherLongitude());
        return true;
    }

    /** The image type the first parser that knows the stream tells (each parser reads from the mark). */
    public static com.bumptech.glide.load.ImageHeaderParser.ImageType return_(java.util.List<?> parsers,
            java.io.InputStream stream, com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool) throws java.io.IOException {
        if (stream == null || parsers == null) {
            return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
        }
        for (Object parser : parsers) {
            try {
                com.bumptech.glide.load.ImageHeaderParser.ImageType type =
                        ((com.bumptech.glide.load.ImageHeaderParser) parser).getType(stream);
                if (type != com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                stream.reset();
            }
        }
        return com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;
    }

    /** The orientation the first parser that knows the stream tells, -1 when none does. */
    public static int native__2(java.util.List<?> parsers, java.io.InputStream stream,
            com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool arrayPool) throws java.io.IOException {
        if (stream == null || parsers == null) {
            return com.bumptech.glide.load.ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        for (Object parser : parsers) {
            try {
                int orientation = ((com.bumptech.glide.load.ImageHeaderParser) parser).getOrientation(stream, arrayPool);
                if (orientation != com.bumptech.glide.load.ImageHeaderParser.UNKNOWN_ORIENTATION) {
                    return orientation;
                }
            } finally {
                stream.reset();
            }
        }
        return com.bumptech.glide.load.ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * The protocol-buffer varint that starts at index of bytes, seven bits a byte, low bits first:
     * b is the value (a Long) and c the index after it (an Integer). {0x96, 0x01} at 0 gives 150 and 2.
     */
    public static io.sentry.config.com4_2 k(int index, byte[] bytes) {
        long value = 0L;
        int shift = 0;
        int i = index;
        while (i < bytes.length) {
            byte b = bytes[i++];
            value |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) {
                break;
            }
            shift += 7;
        }
        io.sentry.config.com4_2 entry = new io.sentry.config.com4_2();
        entry.b = value;
        entry.c = i;
        return entry;
    }

    /** A copy of the parameters: each name with its values, in order. */
    public static app.wrappers.CookieStore instanceof_(app.wrappers.CookieStore parameters) {
        app.wrappers.HeaderMap copy = new app.wrappers.HeaderMap(parameters.names().size());
        for (Object name : parameters.names()) {
            copy.appendAll((String) name, parameters.getValues((String) name));
        }
        return copy;
    }

    /** Logs a task runner step at FINE: the queue, the step padded to 22 characters, and the task. */
    public static void import_(ui.WorkRequest request, ui.Workload queue, String message) {
        ui.ActivitySummary.logger.fine(queue.name + " " + String.format("%-22s", message) + ": " + request.name);
    }

    /**
     * The LCD shape of a watch's LCD code (DialPushInfo.parse). The tree holds no table of LCD
     * codes, so no code is known: every code answers null (shape unknown).
     */
    public static dial.FcShape transient_(int lcd) {
        return null;
    }

    /** The address an ad's link opens (app.dispatch2.DispatchTask kind 25), handed on as it is given. */
    public static String break_(String url) {
        return url;
    }
}
