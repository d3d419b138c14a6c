/*
 * Holds a BidonConfig and an ObjectPool constructed with argument 6, both created when the holder
 * is built.
 */
package com.appodeal.ads.bidon;

import com.appodeal.ads.adapters.iab.unified.ObjectPool;

public final class BidonHolder {
    public BidonConfig helper;
    public final ObjectPool pool;

    public BidonHolder() {
        pool = new ObjectPool(6);
        helper = new BidonConfig();
    }
}
