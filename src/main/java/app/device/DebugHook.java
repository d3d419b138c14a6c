package app.device;

import android.util.Log;

/**
 * A hook that debuggable builds tell of the main screen's start (FragmentTask, case 3), before the
 * task's own check goes on. The listener logs the event unless a debugging tool sets another.
 */
public final class DebugHook {
    public static final DebugHook INSTANCE = new DebugHook();

    /** Told of the event. */
    public Listener listener = (source, data) -> Log.w("TiBoWa", "Debuggable build: " + source + ", " + data);

    private DebugHook() {
    }

    public interface Listener {
        void onEvent(Object source, Object data);
    }
}
