/*
 * Holds one named schedule entry: an enabled flag, a start and end time, enable flags for calls,
 * notifications and Bluetooth, and one flag per weekday. Identity rests on id alone: equals and
 * hashCode ignore every other field. For callers that must detect a change in content,
 * equalsAllFields compares them all. Every field except id can be changed through a setter, and
 * the class implements Serializable.
 */
package hu.selronia.tibowa.db;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class DndEntity implements Serializable
{
    /**
     * This is the only key for equals and hashCode and has no setter, so an instance's hash never
     * changes after construction.
     */
    @NonNull
    private long id;
    @NonNull
    private boolean enabled;
    /**
     * Stored as raw longs; neither the constructors nor the setters check a unit, a range, or that
     * it comes before timeEnd.
     */
    @NonNull
    private long timeStart;
    @NonNull
    private long timeEnd;
    /**
     * The only reference field; it is compared last by equalsAllFields and quoted in toString.
     */
    @NonNull
    private String name;
    @NonNull
    private boolean enableCall;
    @NonNull
    private boolean enableNotification;
    @NonNull
    private boolean enableBluetooth;
    /**
     * Seven independent weekday flags, Sunday first; nothing requires at least one of them to be
     * set.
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
     * Sets every field including id, taking them in the same order that toString prints them.
     */
    public DndEntity(@NonNull long id, boolean enabled, long timeStart, long timeEnd, String name, boolean enableCall,
            boolean enableNotification, boolean enableBluetooth, boolean daySunday, boolean dayMonday,
            boolean dayTuesday, boolean dayWednesday, boolean dayThursday, boolean dayFriday, boolean daySaturday)
    {
        this.id = id;
        this.enabled = enabled;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.name = name;
        this.enableCall = enableCall;
        this.enableNotification = enableNotification;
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
     * Leaves id at the long default of 0, and nothing can change it later. All instances built
     * this way are therefore equal to each other under equals and hash to 0, whatever their other
     * fields hold.
     */
    public DndEntity(@NonNull boolean enabled, long timeStart, long timeEnd, String name, boolean enableCall,
            boolean enableNotification, boolean enableBluetooth, boolean daySunday, boolean dayMonday,
            boolean dayTuesday, boolean dayWednesday, boolean dayThursday, boolean dayFriday, boolean daySaturday)
    {
        this.enabled = enabled;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.name = name;
        this.enableCall = enableCall;
        this.enableNotification = enableNotification;
        this.enableBluetooth = enableBluetooth;
        this.daySunday = daySunday;
        this.dayMonday = dayMonday;
        this.dayTuesday = dayTuesday;
        this.dayWednesday = dayWednesday;
        this.dayThursday = dayThursday;
        this.dayFriday = dayFriday;
        this.daySaturday = daySaturday;
    }

    public final long getId()
    {
        return id;
    }

    public final void setName(String name)
    {
        this.name = name;
    }

    public final String getName()
    {
        return name;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance is never equal to a DndEntity
     * even with the same id.
     */
    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        DndEntity that = (DndEntity) obj;
        return id == that.id;
    }

    /**
     * Checks id first, then each primitive field, and returns false at the first difference; name
     * comes last because it is the only one needing equals. Two entries with the same id but
     * different start times are equal under equals, yet not here.
     */
    public final boolean equalsAllFields(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        DndEntity that = (DndEntity) obj;

        if (id != that.id)
        {
            return false;
        }
        if (enabled != that.enabled)
        {
            return false;
        }
        if (timeStart != that.timeStart)
        {
            return false;
        }
        if (timeEnd != that.timeEnd)
        {
            return false;
        }
        if (enableCall != that.enableCall)
        {
            return false;
        }
        if (enableNotification != that.enableNotification)
        {
            return false;
        }
        if (enableBluetooth != that.enableBluetooth)
        {
            return false;
        }
        if (daySunday != that.daySunday)
        {
            return false;
        }
        if (dayMonday != that.dayMonday)
        {
            return false;
        }
        if (dayTuesday != that.dayTuesday)
        {
            return false;
        }
        if (dayWednesday != that.dayWednesday)
        {
            return false;
        }
        if (dayThursday != that.dayThursday)
        {
            return false;
        }
        if (dayFriday != that.dayFriday)
        {
            return false;
        }
        if (daySaturday != that.daySaturday)
        {
            return false;
        }
        // A null that.name simply yields false, but a null name on this side throws once every
        // other field has matched.
        return name.equals(that.name);
    }

    @Override
    public final int hashCode()
    {
        // Folds the 64-bit id into 32 bits by XORing its high and low halves. Id 4294967297 (2^32
        // + 1) gives 1 XOR 1 = 0, the same hash as id 0.
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public final String toString()
    {
        // Quotes name and lists every field, so it shows the content that equals ignores.
        return "DndEntity{" + "id=" + id + ", enabled=" + enabled + ", timeStart=" + timeStart + ", timeEnd=" + timeEnd
                + ", name='" + name + '\'' + ", enableCall=" + enableCall + ", enableNotification="
                + enableNotification + ", enableBluetooth=" + enableBluetooth + ", daySunday=" + daySunday
                + ", dayMonday=" + dayMonday + ", dayTuesday=" + dayTuesday + ", dayWednesday=" + dayWednesday
                + ", dayThursday=" + dayThursday + ", dayFriday=" + dayFriday + ", daySaturday=" + daySaturday + '}';
    }

    public final boolean isDaySunday()
    {
        return daySunday;
    }

    /**
     * Like every setter here, this changes only its own flag and leaves equals and hashCode
     * unaffected, so an instance can be edited while held in a hash set.
     */
    public final void setDaySunday(boolean daySunday)
    {
        this.daySunday = daySunday;
    }

    public final boolean isDayMonday()
    {
        return dayMonday;
    }

    public final void setDayMonday(boolean dayMonday)
    {
        this.dayMonday = dayMonday;
    }

    public final boolean isDayTuesday()
    {
        return dayTuesday;
    }

    public final void setDayTuesday(boolean dayTuesday)
    {
        this.dayTuesday = dayTuesday;
    }

    public final boolean isDayWednesday()
    {
        return dayWednesday;
    }

    public final void setDayWednesday(boolean dayWednesday)
    {
        this.dayWednesday = dayWednesday;
    }

    public final boolean isDayThursday()
    {
        return dayThursday;
    }

    public final void setDayThursday(boolean dayThursday)
    {
        this.dayThursday = dayThursday;
    }

    public final boolean isDayFriday()
    {
        return dayFriday;
    }

    public final void setDayFriday(boolean dayFriday)
    {
        this.dayFriday = dayFriday;
    }

    public final boolean isDaySaturday()
    {
        return daySaturday;
    }

    public final void setDaySaturday(boolean daySaturday)
    {
        this.daySaturday = daySaturday;
    }

    public final boolean isEnabled()
    {
        return enabled;
    }

    public final void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public final long getTimeStart()
    {
        return timeStart;
    }

    /**
     * Accepts any value, including one greater than timeEnd.
     */
    public final void setTimeStart(long timeStart)
    {
        this.timeStart = timeStart;
    }

    public final long getTimeEnd()
    {
        return timeEnd;
    }

    public final void setTimeEnd(long timeEnd)
    {
        this.timeEnd = timeEnd;
    }

    public final boolean isEnableCall()
    {
        return enableCall;
    }

    public final void setEnableCall(boolean enableCall)
    {
        this.enableCall = enableCall;
    }

    public final boolean isEnableNotification()
    {
        return enableNotification;
    }

    public final void setEnableNotification(boolean enableNotification)
    {
        this.enableNotification = enableNotification;
    }

    public final boolean isEnableBluetooth()
    {
        return enableBluetooth;
    }

    public final void setEnableBluetooth(boolean enableBluetooth)
    {
        this.enableBluetooth = enableBluetooth;
    }
}
