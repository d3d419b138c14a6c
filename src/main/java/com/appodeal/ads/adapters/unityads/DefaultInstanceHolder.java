/*
 * Holds one shared DefaultInstanceHolder, created once as INSTANCE.
 */
package com.appodeal.ads.adapters.unityads;

public final class DefaultInstanceHolder {
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
