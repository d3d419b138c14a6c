package concurrent.executor;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

// Silently drops tasks the pool cannot accept.
public final class DiscardingRejectionHandler implements RejectedExecutionHandler {
  /**
   * No exception reaches the submitter, so callers cannot tell a task was lost.
   */
  @Override
  public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {}
}
