package hu.selronia.tibowa.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class WeeklyPeriodModelTest
{
    @Test
    public void equalityIsByDayAndCloneIsIndependent()
    {
        WeeklyPeriodModel a = new WeeklyPeriodModel(2024, 2, 3, 1L);
        WeeklyPeriodModel b = new WeeklyPeriodModel(2024, 2, 3, 99L);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new WeeklyPeriodModel(2024, 2, 4, 1L));

        a.timeStart = 1000L;
        WeeklyPeriodModel copy = a.clone();
        assertNotSame(a, copy);
        assertEquals(1000L, copy.timeStart);
        copy.day = 9;
        assertEquals(3, a.day);
    }
}
