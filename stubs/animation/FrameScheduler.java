/* Stand-in for a bundled androidx.dynamicanimation internal (its animation handler, renamed in the tree); called members only. */
package animation;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

/**
 * Steps the running spring animators (frames; a removed one leaves a null slot until cleanup) once a display
 * frame, on the choreographer its scheduler holds (uploadTask.b); lastFrameTimes keeps an animator out until
 * its time has passed. The frame work itself is callback; owner.kind is the handler a frame callback belongs to.
 */
public final class FrameScheduler {
    public final Owner owner = new Owner();
    public final ArrayList frames = new ArrayList();
    public final SimpleArrayMap lastFrameTimes = new SimpleArrayMap();
    public boolean pendingCleanup;
    public Listener listener;
    public final UploadTask uploadTask = new UploadTask();
    public Runnable callback;

    public static final class Owner {
        public Object kind;
    }

    /** The frame scheduler: b is its choreographer. */
    public static final class UploadTask {
        public Object b;
    }

    /** Hears that no animator is left. */
    public interface Listener {
        void onEmpty();
    }
}
