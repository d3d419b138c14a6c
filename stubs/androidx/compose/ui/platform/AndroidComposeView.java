/* Stand-in for a bundled Compose UI internal (machine-made name); called members only. */
package androidx.compose.ui.platform;

import android.util.SparseArray;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/** The view that owns a composition's layout nodes: nodes by semantics id, autofill (F), node rects. */
public class AndroidComposeView {
    public final NodeMap layoutNodes = new NodeMap();
    public final RectManager rectManager = new RectManager();
    public Autofill F;
    private boolean changesPending;
    /** A hover exit is waiting to be sent (z0) for the last motion event (r0). */
    public boolean z0;
    public android.view.MotionEvent r0;
    /** The time the last motion event was relayed at (uptime ms). */
    public long s0;
    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    /** Drops the runnable's pending posts. */
    public boolean removeCallbacks(Runnable action) {
        handler.removeCallbacks(action);
        return true;
    }

    /** Sends a copy of the event as the given action, stamped with the given time. */
    public void static_(android.view.MotionEvent event, int action, long eventTime, boolean forceHover) {
        android.view.MotionEvent copy = android.view.MotionEvent.obtain(event.getDownTime(), eventTime, action, event.getX(), event.getY(), event.getMetaState());
        return_(copy);
        copy.recycle();
    }

    /** The node changes of a batch were applied. */
    public void implements_() {
        changesPending = false;
    }

    /** Measures and lays out the pending nodes: the batch's changes are applied. */
    public void transient_(boolean sendPointerUpdate) {
        implements_();
    }

    /** Sends the motion event to the composition; the stand-in holds no pointer input, so none takes it. */
    public void return_(android.view.MotionEvent event) {
    }

    /** Autofill is there from API 26. */
    public static boolean super_() {
        return android.os.Build.VERSION.SDK_INT >= 26;
    }

    /** Layout nodes by semantics id. */
    public static final class NodeMap {
        private final SparseArray<Object> nodes = new SparseArray<>();

        public void import_(int id, Object node) {
            nodes.put(id, node);
        }

        public void while_(int id) {
            nodes.remove(id);
        }
    }

    /** The nodes whose rects must be read again. */
    public static final class RectManager {
        private final Set<Object> dirty = new HashSet<>();

        public void while_(Object node, boolean positionChanged) {
            dirty.add(node);
        }
    }

    /** Autofill: the view (extends_), the platform bridge (throws_) and the ids it tracks (while_). */
    public static final class Autofill {
        public final View extends_;
        public final Bridge throws_;
        public final Ids while_ = new Ids();

        public Autofill(View view, Bridge bridge) {
            extends_ = view;
            throws_ = bridge;
        }
    }

    /** Tells the platform's autofill that a node came or went. */
    public interface Bridge {
        void update(View view, int id, boolean visible);
    }

    /** A set of semantics ids. */
    public static final class Ids {
        private final Set<Integer> ids = new HashSet<>();

        public boolean super_(int id) {
            return ids.contains(id);
        }

        public void throws_(int id) {
            ids.add(id);
        }
    }

    /** The composition's semantics (its unmerged root node, throws_()). */
    public final SemanticsOwner semanticsOwner = new SemanticsOwner();

    public SemanticsOwner getSemanticsOwner() {
        return semanticsOwner;
    }

    public static final class SemanticsOwner {
        public Object root;

        public Object throws_() {
            return root;
        }
    }
}
