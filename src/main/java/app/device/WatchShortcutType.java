/*
 * Lists the watch shortcut kinds, each with a numeric id and a title string resource, plus two
 * fixed six-item lists that differ only in their last slot: BREATHING or STRESS.
 */
package app.device;

import android.content.Context;

import hu.selronia.haylou.hello.R;

public enum WatchShortcutType {
    STATUS(1, R.string.status),
    HEART_RATE(2, R.string.heart_rate),
    BLOOD_OXYGEN(3, R.string.blood_oxygen),
    SLEEP(4, R.string.sleep),
    WEATHER(5, R.string.weather),
    BREATHING(6, R.string.breathing),
    /**
     * Ids skip 7 and 8, so they do not follow declaration order; use getId rather than ordinal()
     * for the numeric value.
     */
    STRESS(9, R.string.stress);
    
    private static final WatchShortcutType[] WATCH_SHORTCUT_TYPES_BREATHING = {STATUS, HEART_RATE, BLOOD_OXYGEN, SLEEP, WEATHER, BREATHING};
    private static final WatchShortcutType[] WATCH_SHORTCUT_TYPES_STRESS = {STATUS, HEART_RATE, BLOOD_OXYGEN, SLEEP, WEATHER, STRESS};
    private final int id;
    private final int uiResTitle;

    public static WatchShortcutType[] getBreathingShortcutTypes() {
        // Returns the shared array itself, so a write into it changes the list for every later
        // caller.
        return WATCH_SHORTCUT_TYPES_BREATHING;
    }

    public static WatchShortcutType[] getStressShortcutTypes() {
        return WATCH_SHORTCUT_TYPES_STRESS;
    }

    private WatchShortcutType(int id, int uiResTitle) {
        this.id = id;
        this.uiResTitle = uiResTitle;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle(Context context) {
        // The title is looked up through the given context on each call, so it follows that
        // context's current resources.
        return context.getString(this.uiResTitle);
    }
}
