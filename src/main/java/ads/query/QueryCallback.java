/*
 * Records the outcome of one asynchronous query-info request in state shared with the other
 * requests of a batch. A query string goes into a map under this callback's key, and a failure
 * message goes into a single shared error slot. Either path then decrements a shared counter under
 * its lock and runs the counter's task once the count reaches zero or below.
 */
package ads.query;

import tasks.TaskRunnable;

import androidx.compose.animation.core.j1_2;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

import io.sentry.config.com4_2;

import java.util.HashMap;

/**
 * Stores the generated query or the error message, then counts down the
 * pending requests and runs the completion task when none are left.
 *
 *
 * @see QueryInfoGenerationCallback
 */

public final class QueryCallback extends QueryInfoGenerationCallback {

    /**
     * The constructor sets neither key nor target, so both must be assigned before the request
     * starts, or the callbacks fail on null.
     */
    public String key;
    public com4_2 target;
    /**
     * Mode 0 goes through the private helpers; any other value runs the same steps inline.
     */
    public final int mode;

    public QueryCallback(int mode) {
        this.mode = mode;
    }

    private void storeQuery(QueryInfo queryInfo) {
        com4_2 target = this.target;
        String key = this.key;
        String query = queryInfo.getQuery();
        ((HashMap) ((com4_2) target.c).c).put(key, query);
        j1_2 counter = (j1_2) target.b;
        // Decrement and test share one monitor, so only one callback sees the count reach 0. For
        // example, with a count of 2 the first callback leaves 1 and returns, and the second
        // leaves 0 and runs the task.
        synchronized (counter) {
            if (--counter.b <= 0) {
                TaskRunnable task = (TaskRunnable) counter.c;
                if (task != null) {
                    task.run();
                }
            }
        }
    }

    private void storeError(String message) {
        com4_2 target = this.target;
        ((com4_2) target.c).b = message;
        j1_2 counter = (j1_2) target.b;
        synchronized (counter) {
            if (--counter.b <= 0) {
                TaskRunnable task = (TaskRunnable) counter.c;
                if (task != null) {
                    task.run();
                }
            }
        }
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        switch (mode) {
            case 0:
                storeQuery(queryInfo);
                break;
            default: {
                com4_2 target = this.target;
                String key = this.key;
                String query = queryInfo.getQuery();
                ((HashMap) ((com4_2) target.c).c).put(key, query);
                j1_2 counter = (j1_2) target.b;
                synchronized (counter) {
                    if (--counter.b <= 0) {
                        TaskRunnable task = (TaskRunnable) counter.c;
                        if (task != null) {
                            task.run();
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onFailure(String message) {
        switch (mode) {
            case 0:
                storeError(message);
                break;
            default: {
                com4_2 target = this.target;
                ((com4_2) target.c).b = message;
                j1_2 counter = (j1_2) target.b;
                synchronized (counter) {
                    if (--counter.b <= 0) {
                        TaskRunnable task = (TaskRunnable) counter.c;
                        if (task != null) {
                            task.run();
                        }
                    }
                }
                break;
            }
        }
    }
}
