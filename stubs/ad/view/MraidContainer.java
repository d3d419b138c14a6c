/* Stand-in for the bundled IAB MRAID library's ad container (renamed package); called members only. */
package ad.view;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The layout an MRAID creative's web view sits in, and the MRAID view state. No creative is
 * fetched here: loadUrl only records the address.
 */
public class MraidContainer extends FrameLayout {

    /** Holds the creative's web view. */
    public static final class Holder {
        public final WebContentView webView;

        public Holder(WebContentView webView) {
            this.webView = webView;
        }
    }

    public final Holder holder;
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public String url;
    public ViewState viewState = ViewState.LOADING;
    /** Hears the ad events the loaded creative reports. */
    public Listener listener;

    public MraidContainer(Context context) {
        super(context);
        holder = new Holder(new WebContentView(context));
        addView(holder.webView);
    }

    public ViewState getMraidViewState() {
        return viewState;
    }

    public void setViewState(ViewState state) {
        viewState = state;
    }

    public void loadUrl(String url, Object callback) {
        this.url = url;
    }

    /** Leaves the expanded state. */
    public void collapse() {
        setViewState(ViewState.DEFAULT);
    }

    /** Only a shown (default or resized) ad can be hidden. */
    public boolean canHide() {
        return viewState == ViewState.DEFAULT || viewState == ViewState.RESIZED;
    }

    /** Hears a container's ad events. */
    public interface Listener {
        void notifyAdEvent(MraidContainer container, String event);
    }
}
