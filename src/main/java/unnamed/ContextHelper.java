package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.AppContext;

/** The app's shared preferences for a receiver's context. */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return AppContext.instance.getPreferences(context);
    }
}
