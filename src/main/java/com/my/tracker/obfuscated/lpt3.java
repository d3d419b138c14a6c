/*
 * Defers one of two static calls on e0_2 until run: kind 0 calls e0_2.final_, and any other kind
 * calls e0_2.break_, both with the same stored owner, params, key, label and timestamp.
 */
package com.my.tracker.obfuscated;

import java.util.Map;

public final class lpt3 implements Runnable {
    public final int kind;
    public final e0_2 owner;
    public final Map params;
    public final String key;
    public final String label;
    public final long timestamp;

    public lpt3(e0_2 owner, Map params, String key, String label, long timestamp, int kind) {
        this.kind = kind;
        this.owner = owner;
        // The Map reference is stored, not copied, so changes made to it before run are seen by
        // the call.
        this.params = params;
        this.key = key;
        this.label = label;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                e0_2.final_(this.owner, this.params, this.key, this.label, this.timestamp);
                return;
            default:
                e0_2.break_(this.owner, this.params, this.key, this.label, this.timestamp);
                return;
        }
    }
}
