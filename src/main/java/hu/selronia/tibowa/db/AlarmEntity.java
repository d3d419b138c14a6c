/*
 * Holds one alarm row for the hh_alarm table: an enabled flag, a time value, a device id, a name,
 * a Bluetooth flag and one on/off flag per weekday, with the back-quoted column names kept as
 * package-private constants. Instances are plain mutable beans: either constructor fills the
 * fields, the shorter one leaving id at 0, and setters change fields one at a time. Identity
 * follows the id alone through equals and hashCode, while equalsDeep compares every field, so code
 * that must notice edited content has to call equalsDeep.
 */
package hu.selronia.tibowa.db;

import androidx.annotation.NonNull;

import java.io.Serializable;

import hu.selronia.tibowa.uimanager.ScheduleUtils;

public class AlarmEntity implements Serializable {
    /**
     * Column names are wrapped in backquotes, SQLite's identifier quoting, so they can be placed
     * into SQL text as they are.
     */
    static final String TABLE_NAME = "hh_alarm";
    static final String ENABLED = "`enabled`";
    static final String TIME = "`time`";
    static final String NAME = "`name`";
    static final String DEVICE_ID = "`device_id`";
    static final String ENABLE_BLUETOOTH = "`enable_bluetooth`";
    static final String DAY_SUNDAY = "`day_sunday`";
    static final String DAY_MONDAY = "`day_monday`";
    static final String DAY_TUESDAY = "`day_tuesday`";
    static final String DAY_WEDNESDAY = "`day_wednesday`";
    static final String DAY_THURSDAY = "`day_thursday`";
    static final String DAY_FRIDAY = "`day_friday`";
    static final String DAY_SATURDAY = "`day_saturday`";
    public static final int DEVICE_ID_FIRST_VALUE = 1;

    @NonNull
    private long id;

    @NonNull
    private boolean enabled;

    /**
     * toString passes this value to ScheduleUtils.toHourMinuteBytes and prints its first two bytes
     * as hour and minute.
     */
    @NonNull
    private long time;

    @NonNull
    private int deviceId;

    /**
     * The only reference field; equalsDeep calls equals on it, so a null name here makes
     * equalsDeep throw NullPointerException, while a null name on the other entity just gives
     * false.
     */
    @NonNull
    private String name;

    @NonNull
    private boolean enableBluetooth;

    /**
     * The seven day flags are independent of each other, so any combination, including all false,
     * is accepted.
     */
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
     * id stays at the Java default 0 until setId is called.
     */
    public AlarmEntity(@NonNull boolean enabled, long time, int deviceId, String name, boolean enableBluetooth, boolean daySunday, boolean dayMonday, boolean dayTuesday, boolean dayWednesday, boolean dayThursday, boolean dayFriday, boolean daySaturday) {
        this.enabled = enabled;
        this.time = time;
        this.deviceId = deviceId;
        this.name = name;
        this.enableBluetooth = enableBluetooth;
        this.daySunday = daySunday;
        this.dayMonday = dayMonday;
        this.dayTuesday = dayTuesday;
        this.dayWednesday = dayWednesday;
        this.dayThursday = dayThursday;
        this.dayFriday = dayFriday;
        this.daySaturday = daySaturday;
    }

    /**
     * Sets every field, id included.
     */
    public AlarmEntity(@NonNull long id, boolean enabled, long time, int deviceId, String name, boolean enableBluetooth, boolean daySunday, boolean dayMonday, boolean dayTuesday, boolean dayWednesday, boolean dayThursday, boolean dayFriday, boolean daySaturday) {
        this.id = id;
        this.enabled = enabled;
        this.time = time;
        this.deviceId = deviceId;
        this.name = name;
        this.enableBluetooth = enableBluetooth;
        this.daySunday = daySunday;
        this.dayMonday = dayMonday;
        this.dayTuesday = dayTuesday;
        this.dayWednesday = dayWednesday;
        this.dayThursday = dayThursday;
        this.dayFriday = dayFriday;
        this.daySaturday = daySaturday;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public long getId() {
        return id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public boolean isDayFriday() {
        return dayFriday;
    }

    public boolean isDayMonday() {
        return dayMonday;
    }

    public boolean isDaySaturday() {
        return daySaturday;
    }

    public boolean isDaySunday() {
        return daySunday;
    }

    public boolean isDayThursday() {
        return dayThursday;
    }

    public boolean isDayTuesday() {
        return dayTuesday;
    }

    public boolean isDayWednesday() {
        return dayWednesday;
    }

    public boolean isEnableBluetooth() {
        return enableBluetooth;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDayFriday(boolean dayFriday) {
        this.dayFriday = dayFriday;
    }

    public void setDayMonday(boolean dayMonday) {
        this.dayMonday = dayMonday;
    }

    public void setDaySaturday(boolean daySaturday) {
        this.daySaturday = daySaturday;
    }

    public void setDaySunday(boolean daySunday) {
        this.daySunday = daySunday;
    }

    public void setDayThursday(boolean dayThursday) {
        this.dayThursday = dayThursday;
    }

    public void setDayTuesday(boolean dayTuesday) {
        this.dayTuesday = dayTuesday;
    }

    public void setDayWednesday(boolean dayWednesday) {
        this.dayWednesday = dayWednesday;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setEnableBluetooth(boolean enableBluetooth) {
        this.enableBluetooth = enableBluetooth;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        // Same-instance check first, so an entity always equals itself even before the field
        // comparison.
        if (this == o) return true;
        // getClass rather than instanceof means a subclass instance never equals an AlarmEntity.
        if (o == null || getClass() != o.getClass()) return false;


        AlarmEntity entity = (AlarmEntity) o;


        // Equality uses id only, so two alarms with different times but the same id are equal, and
        // two entities both still at id 0 are equal too.
        return (id == entity.id);
    }

    /**
     * Checks id first, then every primitive field, and name last, returning false at the first
     * difference.
     */
    public boolean equalsDeep(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AlarmEntity entity = (AlarmEntity) o;

        if (id != entity.id) return false;
        if (enabled != entity.enabled) return false;
        if (time != entity.time) return false;
        if (deviceId != entity.deviceId) return false;
        if (enableBluetooth != entity.enableBluetooth) return false;
        if (daySunday != entity.daySunday) return false;
        if (dayMonday != entity.dayMonday) return false;
        if (dayTuesday != entity.dayTuesday) return false;
        if (dayWednesday != entity.dayWednesday) return false;
        if (dayThursday != entity.dayThursday) return false;
        if (dayFriday != entity.dayFriday) return false;
        if (daySaturday != entity.daySaturday) return false;
        return name.equals(entity.name);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, consistent with
        // equals comparing only id; id 5 gives 5, while id 4294967297 (2^32 + 1) has halves 1 and
        // 1, which cancel to a hash of 0.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public String toString() {
        byte[] b = ScheduleUtils.toHourMinuteBytes(time);
        return "AlarmEntity{" +
                "id=" + id +
                ", enabled=" + enabled +
                ", time=" + time +
                ", hour:minute: " + b[0] + ":" + b[1] +
                ", name='" + name + '\'' +
                ", device_id='" + deviceId + '\'' +
                ", enableBluetooth=" + enableBluetooth +
                ", daySunday=" + daySunday +
                ", dayMonday=" + dayMonday +
                ", dayTuesday=" + dayTuesday +
                ", dayWednesday=" + dayWednesday +
                ", dayThursday=" + dayThursday +
                ", dayFriday=" + dayFriday +
                ", daySaturday=" + daySaturday +
                '}';
    }
    
}
