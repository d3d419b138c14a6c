/*
 * Wraps a single string as a Binder, fixed once at construction.
 */
package com.appodeal.ads.networking.binders;

public final class StringBinder implements Binder {
    public final String value;

    public StringBinder(String value) {
        this.value = value;
    }
}
