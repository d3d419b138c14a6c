/*
 * Creates a Handler whose messages are asynchronous, so synchronization barriers on the looper's
 * queue do not hold them back.
 */
package storage;

import android.os.Handler;
import android.os.Looper;

public abstract class AsyncHandlers {
  public static Handler createAsyncHandler(final Looper looper) {
    final Handler handler = Handler.createAsync(looper);
    return handler;
  }
}
