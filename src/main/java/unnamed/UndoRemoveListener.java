package unnamed;

import android.view.View;

import androidx.room.util.DBUtil;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.device.AppContext;
import hu.selronia.haylou.hello.ui.step.StepDetailsFragment;
import hu.selronia.tibowa.db.ActivityEntity;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.BatchDaoAction;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.WorkoutEntity;

/**
 * Undo of a row removed from one day's steps page. A removed workout (removedRecord) is stored
 * again with the activity rows its removal handed back (removedItems); a plain activity row is
 * stored again itself (the activity table's insert, BatchDaoAction 5). The row goes back into the
 * page's lists and the day's chart is redrawn, as its removal did in reverse.
 */
public final class UndoRemoveListener implements View.OnClickListener {
    private final StepDetailsFragment.StepAdapter adapter;
    private final Snackbar snackbar;
    private final ActivityEntity entry;
    private final WorkoutEntity removedRecord;
    private final List removedItems;

    public UndoRemoveListener(StepDetailsFragment.StepAdapter adapter, Snackbar snackbar, ActivityEntity entry,
            WorkoutEntity removedRecord, List removedItems) {
        this.adapter = adapter;
        this.snackbar = snackbar;
        this.entry = entry;
        this.removedRecord = removedRecord;
        this.removedItems = removedItems;
    }

    @Override
    public void onClick(View view) {
        snackbar.dismiss();
        AppDatabase.dbHolder.secondary.execute(() -> {
            AppDatabase database = AppContext.instance.getDatabase();
            DataDao dao = database.activityDao();
            List<ActivityEntity> rows = new ArrayList<>();
            if (removedRecord != null) {
                dao.insertWorkout(removedRecord);
                if (removedItems != null) {
                    for (Object item : removedItems) {
                        if (item instanceof ActivityEntity) {
                            rows.add((ActivityEntity) item);
                        }
                    }
                }
            } else {
                rows = Collections.singletonList(entry);
            }
            if (!rows.isEmpty()) {
                DBUtil.performBlocking(database, false, true, new BatchDaoAction(dao, rows, 5));
            }
            view.post(this::restoreRow);
        });
    }

    private void restoreRow() {
        StepDetailsFragment fragment = adapter.fragmentRef != null ? adapter.fragmentRef.get() : null;
        if (fragment == null || fragment.binding == null) {
            return;
        }
        adapter.items.add(entry);
        adapter.sortedItems.add(entry);
        adapter.notifyDataSetChanged();
        ArrayList<ActivityEntity> activityEntries = fragment.getActivityItems();
        adapter.chartData.entries = activityEntries;
        adapter.fillChartData(activityEntries, adapter.chartData);
        fragment.binding.setActivityDay(adapter.chartData);
        fragment.binding.detailsChart.setActivityPeriodModels(adapter.chartData);
        fragment.binding.dailyChart.setActivityPeriodModels(adapter.chartData);
        fragment.binding.dailyChart.invalidate();
        fragment.binding.detailsChart.invalidate();
    }
}
