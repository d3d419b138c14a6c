package app.charts;

import android.view.View;

import androidx.room.util.DBUtil;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.device.AppContext;
import app.pulse.DetailsAdapter;
import hu.selronia.haylou.hello.ui.step.StepDetailsFragment;
import hu.selronia.tibowa.db.ActivityEntity;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.BatchDaoAction;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.WorkoutEntity;

/**
 * Undo of a row removed from one day's steps list (StepItemViewHolder). A removed workout is
 * stored again with the activity rows its removal handed back; a plain activity row is stored
 * again itself (the activity table's insert, BatchDaoAction 5). The row goes back into the list
 * and at its index into the chart's entries, is selected again if it was, and the list reloads.
 */
public final class UndoRemoveListener implements View.OnClickListener {
    private final DetailsAdapter adapter;
    private final Snackbar snackbar;
    private final ActivityEntity item;
    private final WorkoutEntity workout;
    private final List relatedItems;
    private final boolean wasSelected;
    private final int position;
    private final int chartIndex;
    private final List chartEntries;

    public UndoRemoveListener(DetailsAdapter adapter, Snackbar snackbar, ActivityEntity item, WorkoutEntity workout,
            List relatedItems, boolean wasSelected, int position, int chartIndex, List chartEntries) {
        this.adapter = adapter;
        this.snackbar = snackbar;
        this.item = item;
        this.workout = workout;
        this.relatedItems = relatedItems;
        this.wasSelected = wasSelected;
        this.position = position;
        this.chartIndex = chartIndex;
        this.chartEntries = chartEntries;
    }

    @Override
    public void onClick(View view) {
        snackbar.dismiss();
        AppDatabase.dbHolder.secondary.execute(() -> {
            AppDatabase database = AppContext.instance.getDatabase();
            DataDao dao = database.activityDao();
            List<ActivityEntity> rows = new ArrayList<>();
            if (workout != null) {
                dao.insertWorkout(workout);
                if (relatedItems != null) {
                    for (Object row : relatedItems) {
                        if (row instanceof ActivityEntity) {
                            rows.add((ActivityEntity) row);
                        }
                    }
                }
            } else {
                rows = Collections.singletonList(item);
            }
            if (!rows.isEmpty()) {
                DBUtil.performBlocking(database, false, true, new BatchDaoAction(dao, rows, 5));
            }
            view.post(this::restoreRow);
        });
    }

    private void restoreRow() {
        StepDetailsFragment fragment = (StepDetailsFragment) adapter.fragmentRef.get();
        if (fragment == null || fragment.binding == null) {
            return;
        }
        adapter.dataList.add(item);
        if (chartIndex >= 0 && chartIndex <= chartEntries.size()) {
            chartEntries.add(chartIndex, item);
        }
        if (wasSelected) {
            adapter.selectedPosition = position;
            fragment.binding.dailyChart.setSelectedActivityPeriodModel(item);
        } else if (adapter.selectedPosition >= position) {
            adapter.selectedPosition++;
        }
        adapter.reload(false, false);
    }
}
