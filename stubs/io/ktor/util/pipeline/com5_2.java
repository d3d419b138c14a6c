/* Stand-in for a bundled ktor internal (a pipeline, machine-made name): keeps its phases in the order given and
   asks the subclass whether it runs in development mode (finally_); called members only. */
package io.ktor.util.pipeline;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import phases.AdContext;

public abstract class com5_2 {
    public final List<AdContext> phases;

    public com5_2(AdContext... phases) {
        this.phases = Collections.unmodifiableList(Arrays.asList(phases));
    }

    public abstract boolean finally_();
}
