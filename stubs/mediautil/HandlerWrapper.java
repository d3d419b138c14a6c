/* Stand-in for the ad SDK's copy of Media3's handler wrapper (HandlerWrapper), named so in the tree; called members only. */
package mediautil;

import android.os.Handler;
import android.os.Message;

/** Posts work and messages to one handler. */
public final class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable runnable) {
        return handler.post(runnable);
    }

    /** A message for this handler (what, obj); default_() sends it. */
    public Msg throws_(int what, Object obj) {
        return new Msg(handler.obtainMessage(what, obj));
    }

    public static final class Msg {
        public final Message message;

        Msg(Message message) {
            this.message = message;
        }

        public void default_() {
            message.sendToTarget();
        }
    }
}
