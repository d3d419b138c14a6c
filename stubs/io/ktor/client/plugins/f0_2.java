/* Stand-in for a bundled ktor internal (a response exception, machine-made name); called members only. */
package io.ktor.client.plugins;

import app.wrappers.AdBindingHolder;

/** A request failed with the server's response (throws_; null when none came). */
public class f0_2 extends IllegalStateException {
    public final AdBindingHolder throws_;

    public f0_2(AdBindingHolder response, String message) {
        super(message);
        this.throws_ = response;
    }
}
