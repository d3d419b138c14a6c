/* Stand-in for Media3's playback-thread handler: keeps the messages sent to it (what, payload) in order. */
package androidx.media3.exoplayer;

import java.util.ArrayList;
import java.util.List;

public final class MessageQueue {
    public final List<Object[]> messages = new ArrayList<>();

    public synchronized void import_(int what, Object payload) {
        messages.add(new Object[]{what, payload});
    }

    public synchronized void package__2(int what, Object payload) {
        import_(what, payload);
    }
}
