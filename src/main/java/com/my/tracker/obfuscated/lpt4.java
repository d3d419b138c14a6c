/*
 * Defers a call on e0_2 with the stored owner, map and timestamp: kind 0 calls e0_2.extends_, and
 * any other value calls e0_2.import_.
 */
package com.my.tracker.obfuscated;

import java.util.Map;

public final class lpt4 implements Runnable {
    public final int kind;
    public final e0_2 owner;
    public final Map map;
    public final long timestamp;

    /**
     * Argument order differs from field order: kind and timestamp come first, then owner and map.
     */
    public lpt4(int kind, long timestamp, e0_2 owner, Map map) {
        this.kind = kind;
        this.owner = owner;
        this.map = map;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                e0_2.extends_(this.owner, this.map, this.timestamp);
                return;
            default:
                e0_2.import_(this.owner, this.map, this.timestamp);
                return;
        }
    }
}
