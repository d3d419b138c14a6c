package io.bidmachine.util.network;

import android.util.Log;

import events.ErrorEventSource;

import rf.Logger;

/**
 * Stand-in for the bundled SDK's merged helper class. As the default logger behind
 * app.config.HttpFacade it writes to the platform log; lazy messages are built only when logged.
 */
public class com2_2 implements Logger {
    private static final String TAG = "HttpFacade";

    @Override
    public void debugLazy(Object tag, ErrorEventSource message) {
        Log.d(String.valueOf(tag), String.valueOf(message.get()));
    }

    @Override
    public void debugLazy(ErrorEventSource message) {
        Log.d(TAG, String.valueOf(message.get()));
    }

    @Override
    public void errorLazy(ErrorEventSource message) {
        Log.e(TAG, String.valueOf(message.get()));
    }

    @Override
    public void d(String message) {
        Log.d(TAG, message);
    }

    @Override
    public void d(Object tag, String message) {
        Log.d(String.valueOf(tag), message);
    }

    @Override
    public void warn(String message) {
        Log.w(TAG, message);
    }

    @Override
    public void warnThrowable(Throwable error) {
        Log.w(TAG, error);
    }

    /** The value when it is an Integer, else null. */
    public Integer else_(Object value) {
        return value instanceof Integer ? (Integer) value : null;
    }

    /** The value when it is a Float, else null. */
    public Float case_(Object value) {
        return value instanceof Float ? (Float) value : null;
    }

    /** The value when it is a String, else null. */
    public String this_(Object value) {
        return value instanceof String ? (String) value : null;
    }
}
