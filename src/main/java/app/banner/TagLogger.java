/*
 * Logs messages under a fixed tag, filtered by a minimum level that is static and so shared by
 * every TagLogger. The message is combined with the class name through con_2.protected_ and then
 * formatted with any arguments. It reaches logcat when its level is high enough, and only the
 * warning and error levels produce logcat output.
 */
package app.banner;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.media3.exoplayer.hls.con_2;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TagLogger {
    public static LogLevel minLevel = LogLevel.error;

    public final String tag;

    public final CopyOnWriteArrayList<Object> listeners;

    public TagLogger(String tag) {
        this.tag = tag;
        this.listeners = new CopyOnWriteArrayList<>();
    }

    @SuppressWarnings("unused")
    public void log(@NonNull LogLevel level, @NonNull String className, String message, Object... args) {
        // Empty or null messages are dropped before any other work is done.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        // A null minLevel turns logcat output off entirely.
        boolean printInLogcat = minLevel != null && minLevel.getPriority() <= level.getPriority();
        boolean hasListeners = !listeners.isEmpty();

        // Nothing is built when neither logcat nor a listener would see the message.
        if (!printInLogcat && !hasListeners) return;


        message = con_2.protected_("[", className, "] ", message);

        if (args.length != 0) {
            try {
                // A mismatch between the format and its arguments leaves the message unformatted
                // instead of failing the call.
                message = String.format(message, args);
            } catch (Throwable ignored) {
                //Invalid formatting
            }
        }

        if (printInLogcat) {
            switch (level) {
                case warning:
                    Log.w(tag, message);
                    break;
                case error:
                    Log.e(tag, message);
                    break;
                default:
                    break;
            }
        }

        if (hasListeners) {
            // any registered listener ends the call with an exception
            Iterator<Object> iterator = listeners.iterator();
            if (iterator.hasNext()) {
                throw con_2.package__2(iterator);
            }
        }
    }
}
