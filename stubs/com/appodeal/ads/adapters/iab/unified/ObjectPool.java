/* Stand-in for the Appodeal SDK core (not in the tree): the object that the Bidon holder builds with a kind and
 * keeps; called members only (its constructor: nothing reads it). */
package com.appodeal.ads.adapters.iab.unified;

public final class ObjectPool {
    public final int kind;

    public ObjectPool(int kind) {
        this.kind = kind;
    }
}
