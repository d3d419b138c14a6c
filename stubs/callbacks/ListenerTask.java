/* Stand-in for a bundled Moloco internal (renamed name); called members only. */
package callbacks;

import com.moloco.sdk.publisher.MolocoInitStatus;
import com.moloco.sdk.publisher.MolocoInitializationListener;

/** Tells a listener how the SDK's start went (kind 17). */
public final class ListenerTask implements Runnable {
    private final int kind;
    private final Object listener;
    private final Object value;

    public ListenerTask(int kind, Object listener, Object value) {
        this.kind = kind;
        this.listener = listener;
        this.value = value;
    }

    @Override
    public void run() {
        ((MolocoInitializationListener) listener).onMolocoInitializationStatus((MolocoInitStatus) value);
    }
}
