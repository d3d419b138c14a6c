/* Stand-in for the bundled IAB MRAID library's ad view controller (renamed package); called members only.
 * The MRAID renderer is not in the app: no creative loads, so every load ends in a load error to the view's listener. */
package mraid;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.view.MraidControllerConfig;

import load.LoadResult;

/** The MRAID ad view: loads a creative by its settings and binds it to the view it is shown in. */
public class AdBindingHolder extends FrameLayout {
    public final Context context;
    public final MraidControllerConfig config;
    public View boundView;
    public boolean destroyed;

    public AdBindingHolder(Context context, MraidControllerConfig config) {
        super(context);
        this.context = context;
        this.config = config;
    }

    /** Loads the creative: without the renderer the listener hears a load error. */
    public void load(String data) {
        if (!destroyed && config.callback != null) {
            config.callback.onLoadError(LoadResult.fromMessage("MRAID renderer is not available"));
        }
    }

    /** Binds the loaded creative to a view (null: the holder's own); nothing is loaded to bind. */
    public void bindView(View view) {
        boundView = view;
    }

    public void destroy() {
        destroyed = true;
        boundView = null;
    }
}
