/* Stand-in for a bundled ktor internal (machine-made name); called members only. */
package io.ktor.client.engine;

import attrs.AttrKey;

/** The attribute key of a request's engine capabilities (a map from each capability to its value). */
public final class com9_2 {
    public static final AttrKey throws_ = new AttrKey("EngineCapabilities", null);

    private com9_2() {
    }
}
