/*
 * Forwards a Handler or a Looper unchanged to the HandlerTaskRunner constructors.
 */
package handler;

import android.os.Handler;
import android.os.Looper;

public final class HandlerScheduler extends HandlerTaskRunner {
    public HandlerScheduler(Handler handler) {
        super(handler);
    }

    public HandlerScheduler(Looper looper) {
        super(looper);
    }
}
