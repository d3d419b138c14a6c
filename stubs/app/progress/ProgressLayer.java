/* Stand-in for the ad SDK's progress layer that app.ads2.AdContainerView makes for its ad (the name the code gives
 * it); called members only. */
package app.progress;

import android.content.Context;
import android.widget.FrameLayout;

/** The layer that shows an ad's loading progress over it. */
public class ProgressLayer extends FrameLayout {
    public ProgressLayer(Context context) {
        super(context);
    }
}
