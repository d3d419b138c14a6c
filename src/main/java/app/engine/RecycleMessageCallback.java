/*
 * Recycles the Resource carried by a handler message whose what is 1, as posted by
 * SharedStateWrapper.recycleOrPost; other messages stay unhandled.
 */
package app.engine;

import android.os.Handler;
import android.os.Message;

public final class RecycleMessageCallback
    implements Handler.Callback {
    @Override
    public boolean handleMessage(Message message) {
        int messageIsRecycle = 1;
        if (message.what == messageIsRecycle) {
            Resource resource = (Resource) message.obj;
            resource.recycle();
            return true;
        }

        return false;
    }
}
