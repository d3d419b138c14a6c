/* Stand-in for a bundled Chartboost internal (machine-made name); called members only. */
package content;

import java.util.List;

/** A notification's title, subtitle and actions. */
public final class NotificationContent {
    public final String title;
    public final String subtitle;
    public final List<NotificationAction> actions;

    public NotificationContent(String title, String subtitle, List<NotificationAction> actions) {
        this.title = title;
        this.subtitle = subtitle;
        this.actions = actions;
    }
}
