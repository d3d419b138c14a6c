package unnamed;

import androidx.room.util.DBUtil;
import androidx.work.impl.model.com8_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.device.AppContext;
import hu.selronia.haylou.hello.ui.step.StepDetailsFragment;
import hu.selronia.tibowa.db.ActivityEntity;
import hu.selronia.tibowa.model.DailyPeriodModel;

/**
 * The activity rows of the day one steps page shows (its selectedDate), oldest first; none once
 * the page is gone.
 */
public final class LoadDayEntriesTask implements Callable<List<ActivityEntity>> {
    public final StepDetailsFragment.StepAdapter adapter;

    public LoadDayEntriesTask(StepDetailsFragment.StepAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public List<ActivityEntity> call() {
        List<ActivityEntity> entries = new ArrayList<>();
        StepDetailsFragment fragment = adapter.fragmentRef != null ? adapter.fragmentRef.get() : null;
        if (fragment == null || fragment.selectedDate == null) {
            return entries;
        }
        long[] range = dayRange(fragment.selectedDate);
        // newest first from the day's start on
        for (ActivityEntity entry : (List<ActivityEntity>) DBUtil.performBlocking(AppContext.instance.getDatabase(),
                true, false, new com8_2(range[0], 13))) {
            if (entry.timestamp <= range[1]) {
                entries.add(entry);
            }
        }
        Collections.reverse(entries);
        return entries;
    }

    /** The day's first and last millisecond (month from 1). */
    public static long[] dayRange(DailyPeriodModel day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(day.year, day.month - 1, day.day);
        long start = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return new long[] {start, calendar.getTimeInMillis() - 1};
    }
}
