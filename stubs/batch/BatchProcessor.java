/* Stand-in for a bundled SDK internal that the minifier merged into the dispatcher's catch-all
 * (DispatchRunnable); called members only. The SDK is not in the app: there is nothing to process. */
package batch;

import android.content.Context;

public class BatchProcessor {
    public static void process(BatchProcessor processor, Context context, Object[][] batches) {
    }
}
