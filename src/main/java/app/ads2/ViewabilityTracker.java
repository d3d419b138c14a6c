package app.ads2;

import android.content.Context;
import android.os.Build;

/** The device facts the request body reads: its context, screen size and model. */
public final class ViewabilityTracker {

    public final Context context;
    public final ScreenSize screenSize;

    public ViewabilityTracker(Context context, ScreenSize screenSize) {
        this.context = context;
        this.screenSize = screenSize;
    }

    public final String getDeviceModel() {
        return Build.MODEL;
    }
}
