/*
 * Builds one log line: the tag, a space, then "[thread id-thread name]" and the message formatted
 * with the US locale. If formatting throws, the exception is logged and the raw message plus its
 * arguments is used instead.
 */
package io.appmetrica.analytics.logger.common.impl;

import android.util.Log;

import app.dispatch2.LayoutInflaters;

import java.util.Arrays;
import java.util.Locale;

public final class a_2 {
    public static String a(String tag, String message, Object... args) {
        String format;
        StringBuilder builder = new StringBuilder().append(tag).append(" ");
        // A null message gives empty text, and a message without arguments is used as is, so any %
        // signs in it are never read as format specifiers.
        if (message == null) {
            format = "";
        } else if (args == null || args.length == 0) {
            format = message;
        } else {
            try {
                format = String.format(Locale.US, message, args);
            } catch (Throwable e) {
                format = LayoutInflaters.joinMessage("Attention!!! Invalid log format. See exception details above. Message: ", message, "; arguments: ").append(Arrays.toString(args)).toString();
                Log.e("[LogMessageConstructor]", format, e);
            }
        }
        // For example, tag "T" on thread 5 named "main" with message "hi" gives "T [5-main] hi".
        return builder.append(String.format(
                Locale.US,
                "[%d-%s] %s",
                new Object[]{Long.valueOf(Thread.currentThread().getId()), Thread.currentThread().getName(), format}
        )).toString();
    }
}
