package app.device;

import java.util.Calendar;
import java.util.List;

/**
 * A fetch's heart-rate samples waiting to be stored with the workouts they fall in (RunnableTask
 * kind 26), and the calendar their times are split into fields with.
 */
public final class ConsentUpdateSuccessListener {
    /** The samples (ble.data.TimestampedValue) in time order: each one lasts until the next. */
    public List values;
    public Calendar calendar;
}
