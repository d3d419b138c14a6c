package app.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import app.sleep.SleepDetailsArgs;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.DailyPeriodModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A day picked on a health screen travels to its details screen through the action's arguments. */
@RunWith(RobolectricTestRunner.class)
public class DetailsNavigationTest {

    @Test
    public void stepDayReachesTheDetailsScreenWithTheStepsTitle() {
        DailyPeriodModel day = new DailyPeriodModel(2024, 4, 17, 3L);
        StepDetailsNavArgs action = new StepDetailsNavArgs(day);

        Bundle bundle = action.getArguments();
        StepDetailsFragmentArgs args = StepDetailsFragmentArgs.fromBundle(bundle);

        assertSame(day, args.getDailyPeriodModel());
        assertEquals(R.id.action_navigation_fragment_step_to_navigation_fragment_step_details, action.getActionId());
        Context context = RuntimeEnvironment.getApplication();
        // the literal default label is the screen title declared for it
        assertEquals("Steps", context.getString(bundle.getInt("label")));
    }

    @Test
    public void detailsWithoutADayAreRefused() {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> StepDetailsFragmentArgs.fromBundle(new Bundle()));
        assertTrue(e.getMessage().contains("dailyPeriodModel"));
        assertThrows(IllegalArgumentException.class, () -> new SleepDetailsArgs(null));
    }

    @Test
    public void sleepActionsForTheSameDayAreEqualWhateverTheRowId() {
        SleepDetailsArgs a = new SleepDetailsArgs(new DailyPeriodModel(2024, 4, 17, 1L));
        SleepDetailsArgs b = new SleepDetailsArgs(new DailyPeriodModel(2024, 4, 17, 99L));
        // getLabel reads the map, so both carry the label the screen would put
        a.arguments.put("label", R.string.tabSleep);
        b.arguments.put("label", R.string.tabSleep);

        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // the written action id is the declared one
        assertEquals(R.id.action_navigation_fragment_sleep_to_navigation_fragment_sleep_details, a.getActionId());
        SleepDetailsArgs other = new SleepDetailsArgs(new DailyPeriodModel(2024, 4, 18, 1L));
        other.arguments.put("label", R.string.tabSleep);
        assertNotEquals(a.hashCode(), other.hashCode());
    }
}
