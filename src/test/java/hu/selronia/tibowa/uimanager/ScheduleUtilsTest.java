package hu.selronia.tibowa.uimanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import hu.selronia.tibowa.db.AlarmEntity;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The time rules the alarms sent to the watch rest on, and the durations shown with them. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleUtilsTest
{
    private static final long AT_7_45 = 7 * 3600000L + 45 * 60000L;

    @Test
    public void anAlarmForMondaysRingsNextMondayAtItsTime()
    {
        long now = System.currentTimeMillis();
        long next = ScheduleUtils.nextAllowedDay(Calendar.getInstance(), AT_7_45, true, false, false, false, false, false, false);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(next);
        assertEquals(Calendar.MONDAY, at.get(Calendar.DAY_OF_WEEK));
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, at.get(Calendar.MINUTE));
        assertEquals(0, at.get(Calendar.SECOND));
        assertEquals(0, at.get(Calendar.MILLISECOND));
        assertTrue(next >= now - 60000L && next <= now + 7 * 86400000L);
    }

    @Test
    public void theNearestOfSeveralAlarmsIsTheOneThatRingsFirst()
    {
        Calendar now = Calendar.getInstance();
        // every day, one minute and then two hours from now (time of day, wrapping at midnight)
        long inAMinute = (now.get(Calendar.HOUR_OF_DAY) * 3600000L + (now.get(Calendar.MINUTE) + 1) * 60000L) % 86400000L;
        long inTwoHours = (inAMinute + 2 * 3600000L) % 86400000L;
        AlarmEntity later = new AlarmEntity(true, inTwoHours, 0, "later", false, false, false, false, false, false, false, false);
        AlarmEntity sooner = new AlarmEntity(true, inAMinute, 0, "sooner", false, false, false, false, false, false, false, false);
        assertSame(sooner, ScheduleUtils.findNearestEntry(Calendar.getInstance(), Arrays.asList(later, sooner)));
    }

    @Test
    public void durationsShowDaysOnlyWhenAskedAndKeepZeroPartsAfterADay()
    {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("1d 1h 1min", ScheduleUtils.formatDurationOptionalDays(context, 90060000L, true));
        assertEquals("25h 1min", ScheduleUtils.formatDurationOptionalDays(context, 90060000L, false));
        assertEquals("1d 0h 0min", ScheduleUtils.formatDurationOptionalDays(context, 86400000L, true));
        assertEquals("5min", ScheduleUtils.formatDurationOptionalDays(context, 300000L, true));
    }
}
