package unnamed;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.device.AppContext;
import hu.selronia.haylou.hello.ui.step.StepDetailsFragment;
import hu.selronia.tibowa.db.HealthSummaryQuery;
import hu.selronia.tibowa.db.WorkoutEntity;

/**
 * The workouts started on the day one steps page shows (HealthSummaryQuery kind 6), whose steps
 * the page lists beside the day's activity; none once the page is gone.
 */
public final class LoadDayRecordsTask implements Callable<List<WorkoutEntity>> {
    public final StepDetailsFragment.StepAdapter adapter;

    public LoadDayRecordsTask(StepDetailsFragment.StepAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public List<WorkoutEntity> call() {
        StepDetailsFragment fragment = adapter.fragmentRef != null ? adapter.fragmentRef.get() : null;
        if (fragment == null || fragment.selectedDate == null) {
            return new ArrayList<>();
        }
        long[] range = LoadDayEntriesTask.dayRange(fragment.selectedDate);
        return (List<WorkoutEntity>) DBUtil.performBlocking(AppContext.instance.getDatabase(), true, false,
                new HealthSummaryQuery(range[0], range[1], 6));
    }
}
