/* Stand-in for a bundled Compose UI internal (the content capture manager, machine-made name); called members only. */
package androidx.compose.ui.contentcapture;

import androidx.collection.MutableIntObjectMap;
import androidx.collection.lpt6;
import androidx.compose.ui.platform.AndroidComposeView;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Tells the platform's content capture which nodes of a composition appeared and disappeared.
 * It runs while a capture session is there (enabled); the events wait in d, stamped with the
 * batch's time (k), and each batch asks for the bounds to be sent (h).
 */
public class com6_2 {
    public final AndroidComposeView final_;
    /** The ids told as appeared. */
    public final lpt6 l = new lpt6();
    public final ArrayList<com7> d = new ArrayList<>();
    public long k;
    public final Requests h = new Requests();
    /** The semantics root as last sent. */
    public Object m;
    /** A change check is pending. */
    public boolean n;
    public volatile boolean enabled;
    private final Nodes currentNodes = new Nodes();

    public com6_2(AndroidComposeView view) {
        this.final_ = view;
    }

    public boolean super_() {
        return enabled;
    }

    /** The nodes of the composition now, by semantics id. */
    public Nodes finally_() {
        return currentNodes;
    }

    /** Queues an appear event for each node under the root that was not told yet. */
    public void while_(Object root, Object previousRoot) {
        for (int i = 0; i < currentNodes.map.keys.length; i++) {
            if (Nodes.isFull(currentNodes, i)) {
                int id = currentNodes.map.keys[i];
                if (l.add(id)) {
                    d.add(new com7(id, k, com8_2.VIEW_APPEAR, currentNodes.map.values[i]));
                }
            }
        }
    }

    /** The ids now told as appeared are those of the given nodes. */
    public void default_(Nodes nodes) {
        l.clear();
        for (int i = 0; i < nodes.map.keys.length; i++) {
            if (Nodes.isFull(nodes, i)) {
                l.add(nodes.map.keys[i]);
            }
        }
    }

    /** Keeps the semantics root as sent. */
    public void abstract_() {
        m = final_.getSemanticsOwner().throws_();
    }

    /** Nodes by semantics id. */
    public static final class Nodes {
        final MutableIntObjectMap<Object> map = new MutableIntObjectMap<>();

        public boolean throws_(int id) {
            return map.containsKey(id);
        }

        static boolean isFull(Nodes nodes, int slot) {
            return ((nodes.map.metadata[slot >> 3] >>> ((slot & 7) << 3)) & 0xFF) < 128;
        }
    }

    /** The requests to send the nodes' bounds. */
    public static final class Requests {
        public final LinkedBlockingQueue<Object> pending = new LinkedBlockingQueue<>();

        public boolean default_(Object request) {
            return pending.offer(request);
        }
    }
}
