/* Stand-in for a bundled library internal (renamed name); called members only. */
package scheduling;

import java.util.ArrayDeque;

/** Actions waiting to run, in order. */
public class PendingQueue {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    /** Runs every waiting action. */
    public static void flush(PendingQueue pending) {
        Runnable next;
        while ((next = pending.queue.poll()) != null) {
            next.run();
        }
    }
}
