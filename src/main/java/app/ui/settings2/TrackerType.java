/*
 * Lists the kinds of main screen cards, each with an id, a title string resource and a default
 * visibility. Declaration order is also the order in which DataViewModel appends missing cards.
 */
package app.ui.settings2;

import android.content.Context;

import hu.selronia.tibowa.R;

public enum TrackerType {
    /**
     * Ids run from 1 to 12 in declaration order, apart from ordinal(), which starts at 0.
     */
    TRACKING(1, R.string.TypeTracking, true),
    BATTERY(2, R.string.TypeBattery, true),
    CONNECTION(3, R.string.TypeConnection, true),
    ALARM(4, R.string.TypeAlarm, true),
    REMINDER(5, R.string.TypeReminder, false),
    DND(6, R.string.TypeDND, false),
    CONTROL(7, R.string.TypeControl, true),
    STEP(8, R.string.TypeStep, false),
    PULSE(9, R.string.TypePulse, false),
    WORKOUT(10, R.string.TypeWorkout, false),
    SLEEP(11, R.string.TypeSleep, false),
    WEATHER(12, R.string.TypeWeather, false);

    private final int id;
    private final int uiResTitle;
    private final boolean defaultVisible;

    TrackerType(int pvId, int uiResId, boolean visible) {
        this.id = pvId;
        this.uiResTitle = uiResId;
        this.defaultVisible = visible;
    }

    public int getId() {
        return id;
    }

    /**
     * Resolved through the given Context, so the title follows that context's locale.
     */
    public String getTitle(Context context) {
        return context.getString(uiResTitle);
    }

    public boolean isDefaultVisible() {
        return defaultVisible;
    }

    /**
     * Recounts on every call; with the current constants the result is 5: TRACKING, BATTERY,
     * CONNECTION, ALARM and CONTROL.
     */
    public static int countDefaultVisible() {
        TrackerType[] values = values();
        int i = 0;
        for (TrackerType type : values) {
            if (type.defaultVisible) i++;
        }
        return i;
    }
}
