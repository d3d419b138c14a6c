/* Stand-in for a bundled BidMachine renderer internal; called members only. */
package actions;

import logging.Logger;

/**
 * Carries out an ad event's actions for an event dispatcher. primary and memory are what the
 * dispatcher's job reads back (the context and controller of the ad). The renderer's players,
 * trackers and views are not in the tree: each action is logged with its event and target.
 */
public final class EventLogger {
    private static final String TAG = "EventLogger";

    public final Object primary;
    public final Object memory;

    public EventLogger(Object primary, Object memory) {
        this.primary = primary;
        this.memory = memory;
    }

    public static void reportMissingParams(Object event, Object kind, String param) {
        Logger.dataSignal(TAG, true, "%s: %s has no %s", event, kind, param);
    }

    public void logEvent(Object event, Object kind, String format, Object... args) {
        String detail = format == null ? "" : String.format(format, args);
        Logger.dataSignal(TAG, false, "%s: %s %s", event, kind, detail);
    }

    private void action(Object event, Object kind, Object target) {
        Logger.dataSignal(TAG, false, "%s: %s %s", event, kind, target);
    }

    public void trackUrl(Object event, Object kind, String url) {
        action(event, kind, url);
    }

    public void openUrl(Object event, Object kind, String url, Object... args) {
        action(event, kind, url);
    }

    public void notifyPlayers(Object event, Object kind) {
        action(event, kind, null);
    }

    public void notifyTrackers(Object event, Object kind) {
        action(event, kind, null);
    }

    public void sendMute(Object event, Object kind, String target, Object... args) {
        action(event, kind, target);
    }

    public void sendUnmute(Object event, Object kind, String target, Object... args) {
        action(event, kind, target);
    }

    public void sendRepeat(Object event, Object kind, String target) {
        action(event, kind, target);
    }

    public void sendShow(Object event, Object kind, String target, Object... args) {
        action(event, kind, target);
    }

    public void sendHide(Object event, Object kind, String target, Object... args) {
        action(event, kind, target);
    }

    public void sendProgress(Object event, Object kind, String target, Object... args) {
        action(event, kind, target);
    }

    public void sendSchedule(Object event, Object kind, String target, String value) {
        action(event, kind, target);
    }

    public void sendStart(Object event, Object kind, String target, String value) {
        action(event, kind, target);
    }

    public void sendLockVisibility(Object event, Object kind, String target, String value, Object... args) {
        action(event, kind, target);
    }

    public void sendUnlockVisibility(Object event, Object kind, String target) {
        action(event, kind, target);
    }

    public void sendClick(Object event, Object kind, String target) {
        action(event, kind, target);
    }

    public void updateStateGroups(Object event, Object kind, String groups) {
        action(event, kind, groups);
    }
}
