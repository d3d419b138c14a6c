/* Stand-in for a bundled SDK internal (machine-made name): the merged no-argument factories; called members only. */
package org.bidon.sdk.ads.banner;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

/** Kind 22 makes the empty map a request's engine capabilities start as. */
public final class com6_2 implements Function0<Object> {
    private final int kind;

    public com6_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 22) {
            return new LinkedHashMap<>();
        }
        throw new IllegalStateException("No factory of kind " + kind);
    }
}
