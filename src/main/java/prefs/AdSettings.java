package prefs;

import android.content.Context;

import app.device.AppContext;

/**
 * Whether the app runs ad-free: the premium flags the billing path stores (none until a purchase
 * is stored). Screens read it to show or hide their "remove ads" offer.
 */
public final class AdSettings {
    public final Context context;

    public AdSettings(Context context) {
        this.context = context;
    }

    public boolean isAdFree() {
        return AppContext.INSTANCE.getPreferences().isPremium();
    }
}
