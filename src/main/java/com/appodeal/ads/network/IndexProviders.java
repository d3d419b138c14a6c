/*
 * Holds one shared instance of this class and one shared no-op index provider for the network
 * package.
 */
package com.appodeal.ads.network;

public final class IndexProviders {

    public static final IndexProviders instance = new IndexProviders();

    public static final NoOpIndexProvider defaultProvider = new NoOpIndexProvider();
}
