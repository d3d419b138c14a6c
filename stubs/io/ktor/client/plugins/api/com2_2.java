/* Stand-in for a bundled ktor internal (machine-made name); called members only. */
package io.ktor.client.plugins.api;

import java.util.ArrayList;

import attrs.AttrKey;

/** What a plugin's body builds: its hook handlers (extends_) and its on-close action (finally_). */
public final class com2_2 {
    public final AttrKey key;
    public final io.ktor.client.com5_2 client;
    public final Object config;
    public final ArrayList<com5_2> extends_ = new ArrayList<>();
    public Object finally_;

    public com2_2(AttrKey key, io.ktor.client.com5_2 client, Object config) {
        this.key = key;
        this.client = client;
        this.config = config;
    }
}
