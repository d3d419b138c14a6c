package app.dispatch2;

import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small shared helpers that the adapters, managers and SDK pieces call: row inflation, string
 * joins and background handler threads.
 */
public final class LayoutInflaters {

    private LayoutInflaters() {
    }

    /**
     * Inflates a row with the inflater of the parent's context.
     */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static String concat(String first, Object second) {
        return first + second;
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static String joinPath(String first, String second) {
        return first + second;
    }

    public static String tagFor(String prefix, String name) {
        return prefix + name;
    }

    /**
     * The name is quoted, so that its letters stay literal in a SimpleDateFormat pattern.
     */
    public static String formatName(String name, String pattern) {
        return "'" + name + "'" + pattern;
    }

    public static StringBuilder joinWithSpace(String first, String space) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(space);
        return builder;
    }

    public static StringBuilder joinMessage(String prefix, String message, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(message);
        builder.append(suffix);
        return builder;
    }

    public static String appendAndClose(StringBuilder builder, long value, char close) {
        builder.append(value);
        builder.append(close);
        return builder.toString();
    }

    /**
     * A started thread, so that its looper is ready for a Handler.
     */
    public static HandlerThread createHandlerThread(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return thread;
    }

    public static HandlerThread newHandlerThread(String name) {
        return createHandlerThread(name);
    }

    /** A value callback's execute: a failure goes to onError, any other value to onSuccess2. */
    public static void execute(io.bidmachine.util.ValueCallback2 callback, Object value) {
        if (value instanceof Throwable) {
            callback.onError((Throwable) value);
        } else {
            callback.onSuccess2(value);
        }
    }

    /** A result callback's execute: a failure goes to its error hook (finally_), any other value to super_. */
    public static void execute(io.bidmachine.util.com5_2 callback, Object value) {
        if (value instanceof Throwable) {
            callback.finally_((Throwable) value);
        } else {
            callback.super_(value);
        }
    }

    /**
     * Whether the premium features are unlocked, for the caller's app state or its settings: the
     * premium flags the billing path stored (locked until it stores one).
     */
    public static boolean isUnlocked(Object state) {
        return app.device.AppContext.instance.getPreferences().isPremium();
    }

    /** Whether the ads were bought off, for the caller's settings: the same stored premium flags (false until the billing path stores one). */
    public static boolean isPurchased(Object settings) {
        return app.device.AppContext.instance.getPreferences().isPurchased();
    }
}
