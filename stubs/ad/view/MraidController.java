/* Stand-in for the bundled IAB MRAID library's full-screen controller (renamed package); called members only. */
package ad.view;

import errors.AdError;

import mraid.MraidLog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds a full-screen MRAID ad between load and close: its view, its listener and the load/show
 * flags. mraidView is view under the name the banner timer reads.
 */
public class MraidController {
    public static final AtomicInteger NEXT_ID = new AtomicInteger();

    public final int id = NEXT_ID.getAndIncrement();
    public final AtomicBoolean shown = new AtomicBoolean(false);
    public final AtomicBoolean completed = new AtomicBoolean(false);
    public AbstractMraidListener listener;
    public MraidView view;
    public MraidView mraidView;
    public boolean ready;
    public boolean loaded;
    public boolean failed;
    public boolean closed;
    public boolean closeWhenDone;

    public MraidController(MraidView view, AbstractMraidListener listener) {
        this.view = view;
        this.mraidView = view;
        this.listener = listener;
        this.ready = view != null;
    }

    /** Logs a controller used after it was disposed or before it had a view. */
    public static void ensureReady(MraidController controller) {
        if (!controller.ready) {
            MraidLog.log("MraidInterstitial", "controller is not ready");
        }
    }

    public void reportError(AdError error) {
        if (listener != null) {
            listener.onShowFailed(error);
        }
    }

    public void notifyShowFailed(AdError error) {
        loaded = false;
        failed = true;
        reportError(error);
    }

    public void dispose() {
        ready = false;
        if (view != null) {
            view.destroy();
        }
        view = null;
        mraidView = null;
        listener = null;
    }
}
