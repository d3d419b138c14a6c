/* Stand-in for a bundled Glide internal (an engine job, named so in the tree); called members only. */
package app.engine;

import java.util.concurrent.Executor;

/** Runs a job's steps on its primary executor, or on the secondary one when it prefers that. */
public final class EngineJob {
    public final Executor primaryExecutor;
    public final Executor secondaryExecutor;
    public boolean preferSecondary;

    public EngineJob(Executor primaryExecutor, Executor secondaryExecutor) {
        this.primaryExecutor = primaryExecutor;
        this.secondaryExecutor = secondaryExecutor;
    }
}
