/*
 * Static helpers that work out the next firing time of alarms and repeating reminders, find the
 * active do-not-disturb window, and render durations and dates for display. Times of day come in
 * as milliseconds since midnight together with seven weekday flags, and toTimeOfDay turns them
 * into today's instant. nextAllowedDay and computeActiveRange build on toTimeOfDay, nextOccurrence
 * builds on both, and the findNearest methods take the minimum of these over a list. Most
 * calculation methods accept an optional Calendar, reset it to the current time and leave it
 * moved, so a caller's calendar doesn't keep its value. The date formatting helpers keep
 * per-language caches in static maps: one set is used on the main thread without locking, and
 * another is used by other threads under a lock.
 */
package hu.selronia.tibowa.uimanager;

import android.content.Context;
import android.os.Build;
import android.text.format.DateUtils;
import android.widget.ToggleButton;

import app.device.AppContext;
import audio.ErrorFormatter;
import app.common.DispatchHolder;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AlarmEntity;
import hu.selronia.tibowa.db.DndEntity;
import hu.selronia.tibowa.db.ReminderEntity;
import app.dispatch2.LayoutInflaters;

import j$.util.concurrent.ConcurrentHashMap;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public abstract class ScheduleUtils {

    // Counts how many whole steps of the given calendar field fit between the two instants
    public static int countPeriods(Calendar calendar, long startMillis, long endMillis, int field) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.setTimeInMillis(startMillis);
        // Starts at 1 so that the value returned after the first overshooting step equals the
        // number of steps that stayed in range. Example: start 1 January, end 15 March, field
        // MONTH: 1 February and 1 March fit and 1 April passes the end, so 2 is returned. An end
        // before the first step returns 0, and a step landing exactly on endMillis still counts.
        // The calendar is left one step past endMillis.
        int count = 1;
        while (true) {
            calendar.add(field, 1);
            if (calendar.getTimeInMillis() > endMillis) {
                return count - 1;
            }
            count++;
        }
    }

    // Today's date at the time of day given in milliseconds since midnight
    public static Date toTimeOfDay(Calendar calendar, long time) {
        // A passed calendar is reset to now so the date part is today, and a null one is created
        // at now; either way the result is today in that calendar's time zone.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        } else {
            calendar.setTimeInMillis(System.currentTimeMillis());
        }
        // Example: time 27,000,000 gives hour 7 and minute (27,000,000 - 25,200,000) / 60,000 =
        // 30, so today at 07:30, and any leftover seconds in time are dropped. With the default
        // lenient calendar, an hour of 24 or more rolls into a later day.
        int hour = (int) (time / 3600000L);
        int minute = (int) ((time - 3600000 * hour) / 60000L);
        calendar.set(11, hour);
        androidx.media3.exoplayer.hls.con_2.for_(calendar, 12, minute, 13, 13);
        // Milliseconds are cleared so the result doesn't carry the millisecond part of the current
        // moment.
        calendar.set(14, calendar.getActualMinimum(14));
        return calendar.getTime();
    }

    /**
     * Renders a duration as number-unit pairs, using unit strings resolved through
     * LocalizedStrings for the default locale. Leading zero units are left out but inner zeros are
     * kept, and seconds are truncated.
     */
    public static String formatDurationOptionalDays(Context context, long duration, boolean showDays) {
        Locale locale = Locale.getDefault();
        String dayUnit = LocalizedStrings.getLocalizedString(context, R.string.txtTimeDay, locale);
        String hourUnit = LocalizedStrings.getLocalizedString(context, R.string.txtTimeHour, locale);
        String minuteUnit = LocalizedStrings.getLocalizedString(context, R.string.txtTimeMinute, locale);
        if (showDays) {
            // Example: 93,780,000 ms gives 1 day, the rest of 7,380,000 gives 2 hours, and 180,000
            // gives 3 minutes, filling the three placeholders in that order.
            long days = (int) (duration / 86400000L);
            long rest = duration - 86400000L * days;
            long hours = (int) (rest / 3600000L);
            long minutes = (rest - 3600000L * hours) / 60000L;
            if (days > 0) {
                return LocalizedStrings.format(locale, ErrorFormatter.appendAll("%1$d", dayUnit, " %2$d", hourUnit, " %3$d").append(minuteUnit).toString(), days, hours, minutes);
            }
            if (hours > 0) {
                return LocalizedStrings.format(locale, androidx.media3.exoplayer.hls.con_2.protected_("%1$d", hourUnit, " %2$d", minuteUnit), hours, minutes);
            }
            return LocalizedStrings.format(locale, LayoutInflaters.concat("%1$d", minuteUnit), minutes);
        }
        // Without days the hours aren't capped at 24, so the same 93,780,000 ms gives 26 hours 3
        // minutes.
        long hours = (int) (duration / 3600000L);
        long minutes = (duration - 3600000L * hours) / 60000L;
        if (hours > 0) {
            return LocalizedStrings.format(locale, androidx.media3.exoplayer.hls.con_2.protected_("%1$d", hourUnit, " %2$d", minuteUnit), hours, minutes);
        }
        return LocalizedStrings.format(locale, LayoutInflaters.concat("%1$d", minuteUnit), minutes);
    }

    /**
     * Unlike formatDurationOptionalDays, the hour and minute parts come from plural resources so
     * each unit agrees with its count, and a zero minute part is left out when there are hours but
     * no days.
     */
    public static String formatDuration(Context context, long duration) {
        long days = (int) (duration / 86400000L);
        long rest = duration - 86400000L * days;
        long hours = (int) (rest / 3600000L);
        long minutes = (rest - 3600000L * hours) / 60000L;
        if (days > 0) {
            // The plural phrases are joined into the pattern itself and only the day count fills
            // %1$d. Zero hours or minutes therefore still appear here: 1 day with no rest gives
            // the day plus zero-hour and zero-minute phrases.
            return LocalizedStrings.format(Locale.getDefault(), "%1$d" + context.getString(R.string.txtTimeDay) + " " + context.getResources().getQuantityString(R.plurals.plural_time_hour, (int) hours, Long.valueOf(hours)) + " " + context.getResources().getQuantityString(R.plurals.plural_time_minute, (int) minutes, Long.valueOf(minutes)), days);
        }
        if (hours <= 0) {
            // Under an hour only minutes are shown, including 0 for durations below one minute.
            return context.getResources().getQuantityString(R.plurals.plural_time_minute, (int) minutes, Long.valueOf(minutes));
        }
        if (minutes <= 0) {
            return context.getResources().getQuantityString(R.plurals.plural_time_hour, (int) hours, Long.valueOf(hours));
        }
        return context.getResources().getQuantityString(R.plurals.plural_time_hour, (int) hours, Long.valueOf(hours)) + " " + context.getResources().getQuantityString(R.plurals.plural_time_minute, (int) minutes, Long.valueOf(minutes));
    }

    /**
     * Takes seconds, not milliseconds, and reads its templates through the global
     * AppContext.context. Example: 3725 gives 1 hour, a rest of 125, then 2 minutes and 5 seconds,
     * filled into the hour template; 3599 gives 59 minutes 59 seconds in the minute template.
     */
    public static String formatElapsedTime(long seconds) {
        Locale locale = Locale.getDefault();
        long hours = seconds >= 3600 ? seconds / 3600 : 0L;
        long rest = seconds - (hours * 3600);
        long minutes = rest >= 60 ? rest / 60 : 0L;
        long remainingSeconds = rest - (minutes * 60);
        if (hours > 0) {
            return LocalizedStrings.format(locale, LocalizedStrings.getLocalizedString(AppContext.context, R.string.tpl_time_hms, locale), hours, minutes, remainingSeconds);
        }
        return LocalizedStrings.format(locale, LocalizedStrings.getLocalizedString(AppContext.context, R.string.tpl_time_ms, locale), minutes, remainingSeconds);
    }

    /**
     * Example: 7 and 30 give 25,200,000 + 1,800,000 = 27,000,000. The largest time of day, 23:59,
     * gives 86,340,000, well within int range.
     */
    public static int toMillis(int hour, int minute) {
        return (hour * 3600000) + (minute * 60000);
    }

    /**
     * Inverse of toMillis packed into two bytes, hour then minute: 27,000,000 gives {7, 30}, and
     * seconds are dropped.
     */
    public static byte[] toHourMinuteBytes(long time) {
        byte hour = (byte) (int) (time / 3600000L);
        return new byte[]{hour, (byte) (int) ((time - 3600000 * hour) / 60000L)};
    }

    /**
     * Each entry's next firing comes from nextAllowedDay, which resets the shared calendar itself,
     * so one calendar serves the whole list.
     */
    public static AlarmEntity findNearestEntry(Calendar calendar, List<AlarmEntity> list) {
        AlarmEntity nearest = null;
        // An empty list returns null before the calendar is touched.
        if (list.isEmpty()) {
            return null;
        }
        if (calendar == null) {
            calendar = Calendar.getInstance();
        } else {
            calendar.setTimeInMillis(System.currentTimeMillis());
        }
        long nearestTime = Long.MAX_VALUE;
        for (AlarmEntity entry : list) {
            long nextTime = nextAllowedDay(calendar, entry.getTime(), entry.isDayMonday(), entry.isDayTuesday(), entry.isDayWednesday(), entry.isDayThursday(), entry.isDayFriday(), entry.isDaySaturday(), entry.isDaySunday());
            // The strict comparison keeps the earlier list entry when two entries fire at the same
            // instant.
            if (nextTime < nearestTime) {
                nearest = entry;
                nearestTime = nextTime;
            }
        }
        return nearest;
    }

    /**
     * Example: 3,725,000 gives {1, 2, 5}, and the remaining milliseconds are truncated.
     */
    public static int[] splitToHms(long time) {
        int[] parts = new int[3];
        parts[0] = (int) (time / 3600000L);
        long rest = time - (parts[0] * 3600000);
        parts[1] = (int) (rest / 60000);
        parts[2] = (int) ((rest - (parts[1] * 60000)) / 1000);
        return parts;
    }

    // Next moment at the given time of day on an enabled weekday; with no weekday enabled, the next such moment at all
    public static long nextAllowedDay(Calendar calendar, long time, boolean monday, boolean tuesday, boolean wednesday, boolean thursday, boolean friday, boolean saturday, boolean sunday) {
        // toTimeOfDay runs first and leaves the calendar at the target time. The calendar is
        // therefore reset again to read the current moment before being moved back to today's
        // target.
        Date timeOfDay = toTimeOfDay(calendar, time);
        if (calendar == null) {
            calendar = Calendar.getInstance();
        } else {
            calendar.setTimeInMillis(System.currentTimeMillis());
        }
        long timeInMillis = calendar.getTimeInMillis();
        calendar.setTimeInMillis(timeOfDay.getTime());
        // With no weekday enabled, the target is today if it hasn't passed and otherwise the same
        // time tomorrow; a target equal to now counts as not passed.
        if (!monday && !tuesday && !wednesday && !thursday && !friday && !saturday && !sunday) {
            if (timeInMillis > timeOfDay.getTime()) {
                calendar.add(7, 1);
            }
        } else {
            // Walks forward day by day from today until the weekday is enabled and that day's
            // target is not before now. Example: now Wednesday 10:00, time 07:30, Wednesday and
            // Friday enabled: Wednesday 07:30 has passed and Thursday is off, so Friday 07:30 is
            // returned. If only today is enabled and already passed, all seven passes fail and the
            // last add leaves the calendar on the same weekday next week.
            days:
            for (int i = 0; i < 7; i++) {
                // Calendar weekday values run from 1 for Sunday to 7 for Saturday.
                switch (calendar.get(7)) {
                    case 1:
                        if (sunday && timeInMillis <= calendar.getTimeInMillis()) {
                            break days;
                        }
                        break;
                    case 2:
                        if (monday && timeInMillis <= calendar.getTimeInMillis()) {
                            break days;
                        }
                        break;
                    case 3:
                        if (tuesday && timeInMillis <= calendar.getTimeInMillis()) {
                            break days;
                        }
                        break;
                    case 4:
                        if (wednesday && timeInMillis <= calendar.getTimeInMillis()) {
                            break days;
                        }
                        break;
                    case 5:
                        if (thursday && timeInMillis <= calendar.getTimeInMillis()) {
                            break days;
                        }
                        break;
                    case 6:
                        if (friday && timeInMillis <= calendar.getTimeInMillis()) {
                            break days;
                        }
                        break;
                    case 7:
                        if (saturday && timeInMillis <= calendar.getTimeInMillis()) {
                            break days;
                        }
                        break;
                    default:
                        break;
                }
                calendar.add(7, 1);
            }
        }
        return calendar.getTimeInMillis();
    }

    // Next firing time of a rule, stepping by the interval inside its active range; -1 if none
    public static long nextOccurrence(Calendar calendar, long start, long end, long interval, boolean monday, boolean tuesday, boolean wednesday, boolean thursday, boolean friday, boolean saturday, boolean sunday) {
        long rangeStart;
        long rangeEnd;
        if (calendar == null) {
            calendar = Calendar.getInstance();
        } else {
            calendar.setTimeInMillis(System.currentTimeMillis());
        }
        long timeInMillis = calendar.getTimeInMillis();
        // A positive interval makes the rule a repeating window from start to end. Otherwise it is
        // a single firing at start, and the window collapses to that one point.
        if (interval > 0) {
            long[] activeRange = computeActiveRange(calendar, start, end, monday, tuesday, wednesday, thursday, friday, saturday, sunday);
            rangeStart = activeRange[0];
            rangeEnd = activeRange[1];
        } else {
            rangeStart = nextAllowedDay(calendar, start, monday, tuesday, wednesday, thursday, friday, saturday, sunday);
            rangeEnd = rangeStart;
        }
        // A window whose end is before now yields -1.
        if (rangeEnd >= timeInMillis) {
            calendar.setTimeInMillis(rangeStart);
            // Seconds and milliseconds are cleared before comparing, and if the start is still not
            // before now it is the answer.
            calendar.set(13, calendar.getActualMinimum(13));
            calendar.set(14, calendar.getActualMinimum(14));
            if (calendar.getTimeInMillis() >= timeInMillis) {
                return calendar.getTimeInMillis();
            }
            // Otherwise the window is already running, so steps of interval milliseconds are added
            // until one passes now or the window end. Example: window 09:00-17:00, interval
            // 3,600,000, now 10:15: 10:00 is not after now, 11:00 is, and since it lies before
            // 17:00 it is returned. The interval is added as an int, so it must fit in an int
            // count of milliseconds.
            if (interval > 0) {
                long stepTime;
                do {
                    calendar.add(14, (int) interval);
                    stepTime = calendar.getTimeInMillis();
                } while (calendar.getTimeInMillis() <= timeInMillis && calendar.getTimeInMillis() <= rangeEnd);
                // A step reaching or passing the window end is clamped to the end: at 16:30 in the
                // example above, the step to 17:00 returns 17:00.
                if (calendar.getTimeInMillis() >= rangeEnd) {
                    return rangeEnd;
                }
                return stepTime;
            }
        }
        // Also reached for a single firing whose start, after clearing seconds, lies before now.
        return -1L;
    }

    // Start and end of the current or next active range on an enabled weekday
    public static long[] computeActiveRange(Calendar calendar, long start, long end, boolean monday, boolean tuesday, boolean wednesday, boolean thursday, boolean friday, boolean saturday, boolean sunday) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        } else {
            calendar.setTimeInMillis(System.currentTimeMillis());
        }
        long timeInMillis = calendar.getTimeInMillis();
        // Current time of day to the minute, so 10:15:40 reads as 36,900,000.
        long millis = toMillis(calendar.get(11), calendar.get(12));
        Date timeOfDay = toTimeOfDay(calendar, start);
        calendar.setTimeInMillis(timeOfDay.getTime());
        // The end boundary is held in a separate, newly created Calendar rather than the caller's,
        // so it uses the default time zone.
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(toTimeOfDay(instance, end).getTime());
        // A start at or after the end means the window crosses midnight. Example 22:00-06:00: at
        // 02:00 the start moves to yesterday 22:00, giving the window that is still running, and
        // at 23:00 the end moves to tomorrow 06:00. At 10:00 the yesterday-to-today window has
        // already ended, and the loop below moves it on.
        if (start >= end) {
            if (millis < start) {
                calendar.add(5, -1);
            } else if (millis >= end) {
                instance.add(5, 1);
            } else {
                calendar.add(5, -1);
            }
        }
        // Shifts both boundaries a day at a time until the window has not ended and the weekday of
        // its start day is enabled. Example: 09:00-17:00 on weekdays, now Saturday 12:00: Saturday
        // and Sunday are off, so Monday 09:00-17:00 is returned. At Monday 18:00, Monday's ended
        // window is skipped and Tuesday's is returned.
        days:
        for (int i = 0; i < 7; i++) {
            // Since a window starts before it ends, the two tests together amount to now being
            // before the window end.
            if (timeInMillis < calendar.getTimeInMillis() || (timeInMillis >= calendar.getTimeInMillis() && timeInMillis < instance.getTimeInMillis())) {
                switch (calendar.get(7)) {
                    case 1:
                        if (sunday) {
                            break days;
                        }
                        break;
                    case 2:
                        if (monday) {
                            break days;
                        }
                        break;
                    case 3:
                        if (tuesday) {
                            break days;
                        }
                        break;
                    case 4:
                        if (wednesday) {
                            break days;
                        }
                        break;
                    case 5:
                        if (thursday) {
                            break days;
                        }
                        break;
                    case 6:
                        if (friday) {
                            break days;
                        }
                        break;
                    case 7:
                        if (saturday) {
                            break days;
                        }
                        break;
                    default:
                        break;
                }
            }
            calendar.add(7, 1);
            instance.add(7, 1);
        }
        // If no day matches within seven tries, the window seven days ahead is returned whatever
        // its weekday flags; this is what happens when no weekday is enabled.
        return new long[]{calendar.getTimeInMillis(), instance.getTimeInMillis()};
    }

    /**
     * Returns a cached DateFormat per language tag, from dateFormatCache24 on the main thread and
     * from dateFormatCache12 otherwise, so the unlocked main-thread path and the locked path in
     * formatDate keep separate entries.
     */
    public static DateFormat getDateFormat(Locale locale, boolean onMainThread) {
        String languageTag = locale.toLanguageTag();
        DateFormat dateFormat = onMainThread ? (DateFormat) dateFormatCache24.computeIfAbsent(languageTag, new com.iab.gpp.encoder.datatype.Com1_2(17)) : (DateFormat) dateFormatCache12.computeIfAbsent(languageTag, new com.iab.gpp.encoder.datatype.Com1_2(18));
        if (dateFormat instanceof SimpleDateFormat) {
            // When the system 24-hour setting no longer matches whether the pattern uses H, the
            // entry is dropped. This call still returns the old instance, and the next call builds
            // a fresh one.
            if (android.text.format.DateFormat.is24HourFormat(AppContext.context) != ((SimpleDateFormat) dateFormat).toPattern().contains("H")) {
                if (onMainThread) {
                    dateFormatCache24.remove(languageTag);
                } else {
                    dateFormatCache12.remove(languageTag);
                }
            }
        }
        return dateFormat;
    }

    /**
     * Returns the first list entry whose do-not-disturb window is running now or comes up on the
     * earliest day, checking today first and then each following day. An empty list returns null.
     */
    public static DndEntity findActiveEntry(Calendar calendar, List<DndEntity> list) {
        if (list.isEmpty()) {
            return null;
        }
        if (calendar == null) {
            calendar = Calendar.getInstance();
        } else {
            calendar.setTimeInMillis(System.currentTimeMillis());
        }
        long millis = toMillis(calendar.get(11), calendar.get(12));
        // Up to eight passes cover today plus seven following days; millis stays the current time
        // of day on every pass.
        for (int i = 0; i <= 7; i++) {
            int day = calendar.get(7);
            // Steps back a day to read the previous weekday, then forward two, leaving the
            // calendar on the next day for the following pass.
            calendar.add(5, -1);
            int previousDay = calendar.get(7);
            calendar.add(5, 2);
            for (DndEntity dndEntity : list) {
                boolean enabled;
                // A window within one day counts only for the weekday being checked.
                if (dndEntity.getTimeStart() <= dndEntity.getTimeEnd()) {
                    switch (day) {
                        case 1:
                            enabled = dndEntity.isDaySunday();
                            break;
                        case 2:
                            enabled = dndEntity.isDayMonday();
                            break;
                        case 3:
                            enabled = dndEntity.isDayTuesday();
                            break;
                        case 4:
                            enabled = dndEntity.isDayWednesday();
                            break;
                        case 5:
                            enabled = dndEntity.isDayThursday();
                            break;
                        case 6:
                            enabled = dndEntity.isDayFriday();
                            break;
                        case 7:
                            enabled = dndEntity.isDaySaturday();
                            break;
                        default:
                            enabled = false;
                            break;
                    }
                    // On today's pass a window that has already ended is skipped, but one that
                    // starts later today is still returned.
                    if (!enabled || i <= 0 && millis >= dndEntity.getTimeEnd()) {
                        continue;
                    }
                } else {
                    // A range over midnight that is still running started on the previous day
                    switch (millis >= dndEntity.getTimeStart() || millis > dndEntity.getTimeEnd() ? day : previousDay) {
                        case 1:
                            enabled = dndEntity.isDaySunday();
                            break;
                        case 2:
                            enabled = dndEntity.isDayMonday();
                            break;
                        case 3:
                            enabled = dndEntity.isDayTuesday();
                            break;
                        case 4:
                            enabled = dndEntity.isDayWednesday();
                            break;
                        case 5:
                            enabled = dndEntity.isDayThursday();
                            break;
                        case 6:
                            enabled = dndEntity.isDayFriday();
                            break;
                        case 7:
                            enabled = dndEntity.isDaySaturday();
                            break;
                        default:
                            enabled = false;
                            break;
                    }
                    if (!enabled) {
                        continue;
                    }
                }
                // Entries are tried in list order, so on a given day the first enabled entry wins
                // even if another starts earlier.
                return dndEntity;
            }
        }
        return null;
    }

    /**
     * Same selection as findNearestEntry, but each rule's time comes from nextOccurrence, which
     * resets the calendar itself on every call.
     */
    public static ReminderEntity findNearestRule(Calendar calendar, List<ReminderEntity> list) {
        ReminderEntity nearest = null;
        if (list.isEmpty()) {
            return null;
        }
        Calendar instance = calendar == null ? Calendar.getInstance() : calendar;
        if (calendar != null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
        }
        long nearestTime = Long.MAX_VALUE;
        for (ReminderEntity rule : list) {
            long nextOccurrence = nextOccurrence(instance, rule.getTimeStart(), rule.getTimeEnd(), rule.getRepeatInterval(), rule.isDayMonday(), rule.isDayTuesday(), rule.isDayWednesday(), rule.isDayThursday(), rule.isDayFriday(), rule.isDaySaturday(), rule.isDaySunday());
            if (nextOccurrence < nearestTime) {
                nearest = rule;
                nearestTime = nextOccurrence;
            }
        }
        return nearest;
    }

    /**
     * Reads the locale's weekday name for the calendar's day, requesting a different display style
     * from API 26 on. The name is then cut to at most three characters, so Wednesday would become
     * Wed.
     */
    public static String shortDayName(Calendar calendar) {
        String displayName = Build.VERSION.SDK_INT >= 26 ? calendar.getDisplayName(7, 32769, Locale.getDefault()) : calendar.getDisplayName(7, 1, Locale.getDefault());
        return displayName.length() > 3 ? displayName.substring(0, 3) : displayName;
    }

    /**
     * Labels and checks seven toggle buttons in the locale's week order, so the first button is
     * Sunday or Monday depending on the locale. The weekday flags are matched by weekday, not by
     * button position. A null calendar leaves the buttons unchanged, while a passed one is moved
     * by the call.
     */
    public static void bindDayToggles(ToggleButton firstDayButton, ToggleButton secondDayButton, ToggleButton thirdDayButton, ToggleButton fourthDayButton, ToggleButton fifthDayButton, ToggleButton sixthDayButton, ToggleButton seventhDayButton, Calendar calendar, boolean sunday, boolean monday, boolean tuesday, boolean wednesday, boolean thursday, boolean friday, boolean saturday) {
        boolean checked;
        if (calendar != null) {
            // Moves the calendar to the locale's first weekday within its current week and sets
            // the hour to its minimum.
            calendar.set(7, calendar.getFirstDayOfWeek());
            calendar.set(11, calendar.getActualMinimum(11));
            for (int i = 1; i <= 7; i++) {
                int day = calendar.get(7);
                if (day == 1) {
                    checked = sunday;
                } else if (day == 2) {
                    checked = monday;
                } else if (day == 3) {
                    checked = tuesday;
                } else if (day == 4) {
                    checked = wednesday;
                } else if (day == 5) {
                    checked = thursday;
                } else if (day == 6) {
                    checked = friday;
                } else {
                    checked = day == 7 ? saturday : false;
                }
                String shortDayName = shortDayName(calendar);
                if (i == 1) {
                    firstDayButton.setText(shortDayName);
                    firstDayButton.setTextOn(shortDayName);
                    firstDayButton.setTextOff(shortDayName);
                    firstDayButton.setChecked(checked);
                } else if (i == 2) {
                    secondDayButton.setText(shortDayName);
                    secondDayButton.setTextOn(shortDayName);
                    secondDayButton.setTextOff(shortDayName);
                    secondDayButton.setChecked(checked);
                } else if (i == 3) {
                    thirdDayButton.setText(shortDayName);
                    thirdDayButton.setTextOn(shortDayName);
                    thirdDayButton.setTextOff(shortDayName);
                    thirdDayButton.setChecked(checked);
                } else if (i == 4) {
                    fourthDayButton.setText(shortDayName);
                    fourthDayButton.setTextOn(shortDayName);
                    fourthDayButton.setTextOff(shortDayName);
                    fourthDayButton.setChecked(checked);
                } else if (i == 5) {
                    fifthDayButton.setText(shortDayName);
                    fifthDayButton.setTextOn(shortDayName);
                    fifthDayButton.setTextOff(shortDayName);
                    fifthDayButton.setChecked(checked);
                } else if (i == 6) {
                    sixthDayButton.setText(shortDayName);
                    sixthDayButton.setTextOn(shortDayName);
                    sixthDayButton.setTextOff(shortDayName);
                    sixthDayButton.setChecked(checked);
                } else if (i == 7) {
                    seventhDayButton.setText(shortDayName);
                    seventhDayButton.setTextOn(shortDayName);
                    seventhDayButton.setTextOff(shortDayName);
                    seventhDayButton.setChecked(checked);
                }
                // Advances one day so the next pass labels the following button.
                calendar.add(7, 1);
            }
        }
    }

    /**
     * Combines a phrase relative to now, at one-second resolution, with the formatted instant in
     * parentheses. For that part, today's times use flag set 1 and other days use flag set 524291.
     */
    public static final String formatRelativeTime(long epochMillis) {
        if (DateUtils.isToday(epochMillis)) {
            return new StringBuilder()
                    .append((Object) DateUtils.getRelativeTimeSpanString(epochMillis, System.currentTimeMillis(), 1000L, 8))
                    .append(" (").append(formatDateRange(1, epochMillis, epochMillis)).append(")").toString();
        }
        return new StringBuilder()
                .append((Object) DateUtils.getRelativeTimeSpanString(epochMillis, System.currentTimeMillis(), 1000L, 8))
                .append(" (").append(formatDateRange(524291, epochMillis, epochMillis)).append(")").toString();
    }
    /**
     * Serialises formatDate calls made off the main thread.
     */
    public static final Object formatLock = new Object();
    /**
     * Field positions passed to DateFormat.format, one for the main-thread path and one for the
     * locked path.
     */
    public static final FieldPosition defaultFieldPosition = new FieldPosition(0);
    public static final FieldPosition altFieldPosition = new FieldPosition(0);
    public static final ConcurrentHashMap formatCacheA = new ConcurrentHashMap(4);
    public static final ConcurrentHashMap formatCacheB = new ConcurrentHashMap(4);
    public static final ConcurrentHashMap formatCacheC = new ConcurrentHashMap(4);
    public static final ConcurrentHashMap formatCacheD = new ConcurrentHashMap(4);
    /**
     * Reusable StringBuffers keyed by language tag: the 24 map serves the main-thread path and the
     * 12 map the locked path.
     */
    public static final ConcurrentHashMap stringBufferCache24 = new ConcurrentHashMap(4);
    public static final ConcurrentHashMap dateFormatCache24 = new ConcurrentHashMap(4);
    public static final ConcurrentHashMap stringBufferCache12 = new ConcurrentHashMap(4);
    public static final ConcurrentHashMap dateFormatCache12 = new ConcurrentHashMap(4);

    /**
     * Formats with the cached DateFormat into a cached buffer for the locale. The main-thread path
     * runs unlocked because only that thread reaches its format and buffer, while other threads
     * share the other set and take formatLock.
     */
    public static String formatDate(Object date) {
        CharSequence formatted;
        Locale locale = Locale.getDefault();
        String tag = locale.toLanguageTag();
        boolean onMainThread = DispatchHolder.isMainThread();
        if (onMainThread) {
            DateFormat dateFormat = ScheduleUtils.getDateFormat(locale, onMainThread);
            StringBuffer buffer = (StringBuffer) ScheduleUtils.stringBufferCache24.computeIfAbsent(tag, new com.iab.gpp.encoder.datatype.Com1_2(15));
            // The reused buffer is cleared first, otherwise the new text would be appended to the
            // previous result.
            buffer.setLength(0);
            formatted = dateFormat.format(date, buffer, ScheduleUtils.defaultFieldPosition);
        } else {
            synchronized (ScheduleUtils.formatLock) {
                DateFormat dateFormat = ScheduleUtils.getDateFormat(locale, onMainThread);
                StringBuffer buffer = (StringBuffer) ScheduleUtils.stringBufferCache12.computeIfAbsent(tag, new com.iab.gpp.encoder.datatype.Com1_2(16));
                buffer.setLength(0);
                formatted = dateFormat.format(date, buffer, ScheduleUtils.altFieldPosition);
            }
        }
        // toString copies the text out, so the result doesn't change when the next call reuses the
        // buffer.
        return formatted.toString();
    }

    /**
     * Formats an instant range through DateUtils with a per-locale Formatter from
     * LocalizedStrings. Like formatDate, it runs unlocked on the main thread and under
     * LocalizedStrings.LOCK elsewhere.
     */
    public static String formatDateRange(int flags, long epochMillis, long epochMillis2) {
        String formatted;
        boolean onMainThread = DispatchHolder.isMainThread();
        if (onMainThread) {
            Formatter formatter = LocalizedStrings.getFormatter(Locale.getDefault(), onMainThread);
            formatted = DateUtils.formatDateRange(AppContext.context, formatter, epochMillis, epochMillis2, flags).toString();
        } else {
            synchronized (LocalizedStrings.LOCK) {
                Formatter formatter = LocalizedStrings.getFormatter(Locale.getDefault(), onMainThread);
                formatted = DateUtils.formatDateRange(AppContext.context, formatter, epochMillis, epochMillis2, flags).toString();
            }
        }
        return formatted;
    }
}
