/* Stand-in for Media3's playback-thread handler and listener set: keeps the messages sent to it (what, payload) in order and the listeners added to it. */
package androidx.media3.exoplayer;

import java.util.ArrayList;
import java.util.List;

public final class MessageQueue {
    public final List<Object[]> messages = new ArrayList<>();
    public final List<Object> listeners = new ArrayList<>();
    public boolean released;

    public synchronized void import_(int what, Object payload) {
        if (!released) {
            messages.add(new Object[]{what, payload});
        }
    }

    public synchronized void package__2(int what, Object payload) {
        import_(what, payload);
    }

    /** Adds a listener; none is added after release. */
    public synchronized void throws_(Object listener) {
        if (!released) {
            listeners.add(listener);
        }
    }

    /** Releases the set: its listeners are dropped and later messages are ignored. */
    public synchronized void throw_() {
        released = true;
        listeners.clear();
    }
}
