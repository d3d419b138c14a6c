/*
 * Holds one shared ObjectPool created with arguments 128 and 3.
 */
package app.pool2;

import app.pools.ObjectPool;

public abstract class BufferPools {
    public static final ObjectPool defaultPool = new ObjectPool(128, 3);
}
