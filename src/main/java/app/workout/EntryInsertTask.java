/*
 * Restores a deleted workout value in two stages. The first stage waits on a database write, then
 * queues a second instance on the main executor, built through the other constructor. The second
 * stage fixes the details adapter's selection and puts the entity back into the shared entry list
 * and the sorted list. The two constructors differ only in parameter order and in the kind they
 * set, so argument order at a call site decides which stage runs. Every field passes into the
 * second stage unchanged.
 */
package app.workout;

import app.device.AppContext;
import app.pulse.UndoClickListener;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.DatabaseAction;
import hu.selronia.tibowa.db.WorkoutValueEntity;

import java.util.List;

/**
 * Kind 0 stores the entity again and then posts kind 1 to the main executor,
 * which puts the entity back into the adapter and the chart data.
 */
public final class EntryInsertTask implements Runnable {
    /**
     * Set only by the constructors: 0 for the database stage, 1 for the UI stage; any other value
     * would take the UI branch.
     */
    public final int kind;
    public final UndoClickListener listener;
    public final WorkoutValueEntity entity;
    /**
     * Whether the entry was the selected row when it was deleted. position is its adapter position
     * at that time, and listIndex is its index in entries, where a negative value means append.
     */
    public final boolean wasSelected;
    public final int position;
    public final int listIndex;
    public final List entries;

    public EntryInsertTask(UndoClickListener undoClickListener, WorkoutValueEntity workoutValueEntity, boolean wasSelected, int position, int listIndex, List entries) {
        this.kind = 0;
        this.listener = undoClickListener;
        this.entity = workoutValueEntity;
        this.wasSelected = wasSelected;
        this.position = position;
        this.listIndex = listIndex;
        this.entries = entries;
    }

    public EntryInsertTask(UndoClickListener undoClickListener, boolean wasSelected, int position, WorkoutValueEntity workoutValueEntity, int listIndex, List entries) {
        this.kind = 1;
        this.listener = undoClickListener;
        this.wasSelected = wasSelected;
        this.position = position;
        this.entity = workoutValueEntity;
        this.listIndex = listIndex;
        this.entries = entries;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                UndoClickListener undoClickListener = this.listener;
                WorkoutValueEntity workoutValueEntity = this.entity;
                boolean wasSelected = this.wasSelected;
                int position = this.position;
                int listIndex = this.listIndex;
                List list = this.entries;
                DataDao dataDao = AppContext.INSTANCE.getDatabase().activityDao();
                ((Long) androidx.room.util.DBUtil.performBlocking(dataDao.database, false, true, new DatabaseAction(5, dataDao, workoutValueEntity))).getClass();
                AppContext.INSTANCE.getDatabase().getClass();
                // Queued only after the write returns, so the entry reappears on screen only once
                // it is stored again.
                AppDatabase.dbHolder.mainThread.execute(new EntryInsertTask(undoClickListener, wasSelected, position, workoutValueEntity, listIndex, list));
                return;
            default:
                UndoClickListener undoClickListener2 = this.listener;
                boolean wasSelected2 = this.wasSelected;
                int position2 = this.position;
                WorkoutValueEntity workoutValueEntity2 = this.entity;
                int listIndex2 = this.listIndex;
                List list2 = this.entries;
                WorkoutDetailsAdapter workoutDetailsAdapter = (WorkoutDetailsAdapter) undoClickListener2.adapter;
                // A restored selected entry gets the selection and the chart marker back.
                // Otherwise a selection at or after the old position shifts down by one: selected
                // 4, restored at 2 gives 5, reversing the decrement made at delete time.
                if (wasSelected2) {
                    workoutDetailsAdapter.selectedPosition = position2;
                    workoutDetailsAdapter.fragmentRef.get().binding.chartsTwo.setSelectedEntity(workoutValueEntity2);
                } else if (workoutDetailsAdapter.selectedPosition >= position2) {
                    workoutDetailsAdapter.selectedPosition++;
                }
                // -1 is what indexOf gives for an absent entry, so such an entry goes to the end
                // instead of throwing.
                if (listIndex2 > -1) {
                    list2.add(listIndex2, workoutValueEntity2);
                } else {
                    list2.add(workoutValueEntity2);
                }
                // The sorted list places the entity by its sort callback, so its row follows the
                // current sort order, not position.
                workoutDetailsAdapter.differ.add(workoutValueEntity2);
                // reload=true sends reloadData down its executor path instead of rebuilding the
                // chart in place.
                workoutDetailsAdapter.reloadData(true, true);
                return;
        }
    }
}
