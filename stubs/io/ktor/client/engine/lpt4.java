/* Stand-in for a bundled ktor internal (the engine's header rules, machine-made name); called members only. */
package io.ktor.client.engine;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class lpt4 {
    private lpt4() {
    }

    /** Date headers: their values hold commas, so each value is sent on its own. */
    public static final Set<String> throws_ = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "Date", "Expires", "Last-Modified", "If-Modified-Since", "If-Unmodified-Since")));
}
