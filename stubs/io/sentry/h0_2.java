/* Stand-in for a bundled Sentry internal (machine-made name); called members only. */
package io.sentry;

import java.util.ArrayList;
import java.util.List;

/** A scope: its current transaction, the screen shown and its fingerprint. */
public class h0_2 {
    public s0 transaction;
    public String screen;
    public final List<String> fingerprint = new ArrayList<>();

    /** The screen shown, null when none. */
    public String native__2() {
        return screen;
    }

    public List<String> abstract_() {
        return fingerprint;
    }

    /** Hands the current transaction to the callback. */
    public void try_(i3_2 callback) {
        callback.extends_(transaction);
    }

    /** Drops the current transaction. */
    public void protected_() {
        transaction = null;
    }
}
