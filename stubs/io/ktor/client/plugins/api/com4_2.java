/* Stand-in for a bundled ktor internal (machine-made name); called members only. */
package io.ktor.client.plugins.api;

import attrs.AttrKey;
import kotlin.jvm.functions.Function1;

/** An installed plugin instance: its key (final_), configuration (b), body (c) and what the body left to close (d). */
public final class com4_2 {
    public final AttrKey final_;
    public final Object b;
    public final Function1 c;
    public Object d;

    public com4_2(AttrKey key, Object config, Function1 body) {
        final_ = key;
        b = config;
        c = body;
    }
}
