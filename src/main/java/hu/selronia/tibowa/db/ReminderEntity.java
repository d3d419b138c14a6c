/*
 * Describes a scheduled reminder: an enabled switch, start and end times, a repeat interval, a
 * type kept as a ConnectionState name, an optional device-id string, a name, a notification switch
 * and one flag per weekday. Identity and content are kept apart. equals and hashCode look only at
 * id, while contentEquals compares every field, so hash-based collections treat an edited copy as
 * the same reminder. The first constructor takes the type as an enum and leaves id at 0; the
 * second takes the id and the type string as given.
 */
package hu.selronia.tibowa.db;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class ReminderEntity implements Serializable {
    /**
     * The constant names are what the type field holds, for example "ONLINE"; nothing here
     * converts the string back to the enum.
     */
    public enum ConnectionState {
        OFFLINE,
        ONLINE
    }

    @NonNull
    private long id;

    @NonNull
    private boolean enabled;

    /**
     * Holds a ConnectionState name when set by the first constructor, or any string passed to the
     * second.
     */
    @NonNull
    private String type;

    @NonNull
    private long timeStart;

    @NonNull
    private long timeEnd;

    private String deviceIds;

    @NonNull
    private String name;

    @NonNull
    private long repeatInterval;

    @NonNull
    private boolean notification;

    @NonNull
    private boolean daySunday;
    @NonNull
    private boolean dayMonday;
    @NonNull
    private boolean dayTuesday;
    @NonNull
    private boolean dayWednesday;
    @NonNull
    private boolean dayThursday;
    @NonNull
    private boolean dayFriday;
    @NonNull
    private boolean daySaturday;

    /**
     * id stays 0 here, and no setter changes it, so any two reminders built with this constructor
     * are equal under equals.
     */
    public ReminderEntity(@NonNull boolean enabled, @NonNull ConnectionState type, long timeStart, long timeEnd, long repeatInterval, String deviceIds, String name, boolean notification, boolean daySunday, boolean dayMonday, boolean dayTuesday, boolean dayWednesday, boolean dayThursday, boolean dayFriday, boolean daySaturday) {
        this.enabled = enabled;
        // name() stores the declared constant name; a null type throws NullPointerException here.
        this.type = type.name();
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.repeatInterval = repeatInterval;
        this.deviceIds = deviceIds;
        this.name = name;
        this.notification = notification;
        this.daySunday = daySunday;
        this.dayMonday = dayMonday;
        this.dayTuesday = dayTuesday;
        this.dayWednesday = dayWednesday;
        this.dayThursday = dayThursday;
        this.dayFriday = dayFriday;
        this.daySaturday = daySaturday;
    }

    /**
     * The type string is taken unchecked, so it need not match a ConnectionState constant.
     */
    public ReminderEntity(@NonNull long id, @NonNull boolean enabled, String type, long timeStart, long timeEnd, long repeatInterval, String deviceIds, String name, boolean notification, boolean daySunday, boolean dayMonday, boolean dayTuesday, boolean dayWednesday, boolean dayThursday, boolean dayFriday, boolean daySaturday) {
        this.id = id;
        this.enabled = enabled;
        this.type = type;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.deviceIds = deviceIds;
        this.name = name;
        this.repeatInterval = repeatInterval;
        this.notification = notification;
        this.daySunday = daySunday;
        this.dayMonday = dayMonday;
        this.dayTuesday = dayTuesday;
        this.dayWednesday = dayWednesday;
        this.dayThursday = dayThursday;
        this.dayFriday = dayFriday;
        this.daySaturday = daySaturday;
    }

    public void setTimeEnd(long timeEnd) {
        this.timeEnd = timeEnd;
    }

    public boolean isDayFriday() {
        return dayFriday;
    }

    public boolean isNotification() {
        return notification;
    }

    public void setTimeStart(long timeStart) {
        this.timeStart = timeStart;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Any non-zero interval counts as repeating, a negative one included.
     */
    public boolean hasRepeatInterval() {
        return this.repeatInterval != 0;
    }

    public void setDayFriday(boolean dayFriday) {
        this.dayFriday = dayFriday;
    }

    public void setDayMonday(boolean dayMonday) {
        this.dayMonday = dayMonday;
    }

    public boolean isDayMonday() {
        return dayMonday;
    }

    public String getDeviceIds() {
        return deviceIds;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so an instance of a subclass never equals a plain
        // ReminderEntity.
        if (o == null || getClass() != o.getClass()) return false;

        ReminderEntity that = (ReminderEntity) o;

        // Only id decides equality, which keeps equals consistent with hashCode; two reminders
        // with the same id but different schedules are equal.
        return id == that.id;
    }

    public long getId() {
        return id;
    }

    public void setDaySaturday(boolean daySaturday) {
        this.daySaturday = daySaturday;
    }

    public String getName() {
        return name;
    }

    public void setDayTuesday(boolean dayTuesday) {
        this.dayTuesday = dayTuesday;
    }

    @Override
    public int hashCode() {
        // Folds the long the same way Long.hashCode does: the high and low 32 bits are XORed and
        // the low half is kept, so for id = (1L << 32) + 5 the result is 1 ^ 5 = 4.
        return (int) (id ^ (id >>> 32));
    }

    public boolean isDayThursday() {
        return dayThursday;
    }

    public void setDaySunday(boolean daySunday) {
        this.daySunday = daySunday;
    }

    public void setDayWednesday(boolean dayWednesday) {
        this.dayWednesday = dayWednesday;
    }

    public String getType() {
        return type;
    }

    public boolean isDayTuesday() {
        return dayTuesday;
    }

    public void setDayThursday(boolean dayThursday) {
        this.dayThursday = dayThursday;
    }

    public boolean isDaySaturday() {
        return daySaturday;
    }

    public long getRepeatInterval() {
        return repeatInterval;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setRepeatInterval(long repeatInterval) {
        this.repeatInterval = repeatInterval;
    }

    public long getTimeEnd() {
        return timeEnd;
    }

    // Compares every field, not only the id
    public boolean contentEquals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        ReminderEntity that = (ReminderEntity) obj;

        // The cheap primitive checks run before the string comparisons.
        if (id != that.id) return false;
        if (enabled != that.enabled) return false;
        if (timeStart != that.timeStart) return false;
        if (timeEnd != that.timeEnd) return false;
        if (repeatInterval != that.repeatInterval) return false;
        // name is dereferenced on this object without a null check, so a null name here throws
        // NullPointerException, while a null name on the other object just gives false.
        if (!name.equals(that.name)) return false;
        if (notification != that.notification) return false;
        if (daySunday != that.daySunday) return false;
        if (dayMonday != that.dayMonday) return false;
        if (dayTuesday != that.dayTuesday) return false;
        if (dayWednesday != that.dayWednesday) return false;
        if (dayThursday != that.dayThursday) return false;
        if (dayFriday != that.dayFriday) return false;
        if (daySaturday != that.daySaturday) return false;
        // Two null deviceIds count as equal; null against a non-null string is unequal in either
        // order.
        if (deviceIds != null ? !deviceIds.equals(that.deviceIds) : that.deviceIds != null)
            return false;
        // type is compared as a string, so the same ConnectionState name matches whichever
        // constructor set it.
        return type.equals(that.type);
    }

    @Override
    public String toString() {
        return "ReminderEntity{" +
                "id=" + id +
                ", enabled=" + enabled +
                ", type='" + type + '\'' +
                ", timeStart=" + timeStart +
                ", timeEnd=" + timeEnd +
                ", repeatInterval=" + repeatInterval +
                ", deviceIds='" + deviceIds + '\'' +
                ", name='" + name + '\'' +
                ", notification='" + notification + '\'' +
                ", daySunday=" + daySunday +
                ", dayMonday=" + dayMonday +
                ", dayTuesday=" + dayTuesday +
                ", dayWednesday=" + dayWednesday +
                ", dayThursday=" + dayThursday +
                ", dayFriday=" + dayFriday +
                ", daySaturday=" + daySaturday +
                '}';
    }

    public boolean isDayWednesday() {
        return dayWednesday;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isDaySunday() {
        return daySunday;
    }

    public long getTimeStart() {
        return timeStart;
    }
}
