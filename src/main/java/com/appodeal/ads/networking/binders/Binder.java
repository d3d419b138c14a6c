/*
 * Marker interface with no methods, implemented by each binder value type in this package.
 */
package com.appodeal.ads.networking.binders;

public interface Binder {
}
