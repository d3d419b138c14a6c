/* Stand-in for a bundled BidMachine renderer internal (machine-made name); called members only. */
package io.bidmachine.rendering.internal.controller;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * One phase of a rendered ad: its log tag (default_), the ad elements still loading
 * (interface_) and the result its loader handed over (extends_).
 */
public class o_2 {
    public final String default_;
    public final Set<Object> interface_ = Collections.newSetFromMap(new IdentityHashMap<>());
    public Object result;

    public o_2(String tag) {
        this.default_ = tag;
    }

    public void extends_(Object result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return default_;
    }
}
