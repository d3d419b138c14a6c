/* Stand-in for the bundled IAB MRAID library's ad view (renamed package); called members only. */
package ad.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.banner.ProgressCallback;

/**
 * An MRAID ad view: its container, the layout it is expanded into, the banner (close/progress)
 * controller and the auto-close setting.
 */
public class MraidView extends FrameLayout {
    public final MraidContainer container;
    public ViewGroup expandedContainer;
    public Integer savedOrientation;
    public MraidListener listener;
    public CalendarEventListener callback;
    public ProgressCallback bannerController;
    public boolean autoCloseEnabled;
    public float autoCloseDelay;
    public Runnable autoClose;

    public MraidView(Context context) {
        super(context);
        container = new MraidContainer(context);
        addView(container);
    }

    public void setCallback(CalendarEventListener callback) {
        this.callback = callback;
    }

    /** The activity this view's context belongs to, or null. */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public Context getHostContext() {
        return getActivity();
    }

    /** Closes the ad after autoCloseDelay seconds, unless it was closed before. */
    public void scheduleAutoClose() {
        autoClose = () -> {
            if (!container.closed.getAndSet(true) && listener != null) {
                listener.onClose();
            }
        };
        postDelayed(autoClose, (long) (autoCloseDelay * 1000));
    }

    public void destroy() {
        container.closed.set(true);
        if (autoClose != null) {
            removeCallbacks(autoClose);
            autoClose = null;
        }
        removeAllViews();
        listener = null;
        callback = null;
    }

    public void release() {
        destroy();
    }
}
