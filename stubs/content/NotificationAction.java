/* Stand-in for a bundled Chartboost internal (machine-made name); called members only. */
package content;

import android.graphics.Bitmap;

import ads.model.ActionType;

/** One action of a notification: type, title, data, icon. */
public final class NotificationAction {
    public final ActionType type;
    public final String title;
    public final String data;
    public final Bitmap icon;

    public NotificationAction(ActionType type, String title, String data, Bitmap icon) {
        this.type = type;
        this.title = title;
        this.data = data;
        this.icon = icon;
    }
}
