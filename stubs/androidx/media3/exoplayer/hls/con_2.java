package androidx.media3.exoplayer.hls;

import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * Stand-in for minified Kotlin helpers that the minifier filed under this name (as
 * ScheduleUtils and the loggers call them: app.banner.TagLogger, app.spinner.TagLogger): a calendar field
 * setter, a four-part string join and the log-listener hand-off. media3 itself is not in the build.
 */
public final class con_2
{
    private con_2()
    {
    }

    /** Sets field to value and clearField to its least value. */
    public static void for_(Calendar calendar, int field, int value, int clearField, int minimumOf)
    {
        calendar.set(field, value);
        calendar.set(clearField, calendar.getActualMinimum(minimumOf));
    }

    /** Joins the four parts in order. */
    public static String protected_(String a, Object b, String c, Object d)
    {
        return a + b + c + d;
    }

    /**
     * The minified listener loops' cast of the next entry to a listener type that nothing
     * implements (both TagLoggers, ListenerAdapter): takes the entry and hands back the
     * ClassCastException that the cast raises.
     */
    public static RuntimeException package__2(java.util.Iterator iterator)
    {
        Object entry = iterator.next();
        return new ClassCastException(entry == null ? "null" : entry.getClass().getName());
    }

    /** Sets two fields to their least values (e.g. hour and minute, to the start of the day). */
    public static void static_(Calendar calendar, int field, int minimumOf, int secondField, int secondMinimumOf)
    {
        calendar.set(field, calendar.getActualMinimum(minimumOf));
        calendar.set(secondField, calendar.getActualMinimum(secondMinimumOf));
    }

    /** A bundle holding the one string under the key. */
    public static android.os.Bundle while_(String key, String value)
    {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** An explicit intent for the component class, with the action set (the screens' service
     *  requests: MiBandIntentService actions). */
    public static Intent super_(Context context, Class<?> cls, String action)
    {
        Intent intent = new Intent(context, cls);
        intent.setAction(action);
        return intent;
    }
    /**
     * The loggers' failure hand-off (DispatchRunnable, BandCommands): appends the name and the
     * suffix to the builder and logs the text with the error through the given logger.
     */
    public static void native__2(Object name, StringBuilder builder, String suffix, Object logger, Throwable e)
    {
        String where = builder.append(name).append(suffix).toString();
        if (logger instanceof app.logging.AppLog) {
            ((app.logging.AppLog) logger).error(where, e);
        } else if (logger instanceof app.device.AppContext) {
            ((app.device.AppContext) logger).logError(where, e);
        } else {
            android.util.Log.e("TiBoWa", where, e);
        }
    }

    /** Flips the buffer and reads what was written into dst (sized to the position before the flip). */
    public static void return_(java.nio.ByteBuffer buffer, byte[] dst) {
        ((java.nio.Buffer) buffer).flip();
        buffer.get(dst);
    }

    /** Starts a builder with prefix, the int, middle, the text and suffix, in that order. */
    public static StringBuilder transient_(int value, String prefix, String middle, String text, String suffix)
    {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(middle);
        builder.append(text);
        builder.append(suffix);
        return builder;
    }
}
