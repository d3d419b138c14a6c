package ui.bloodoxygen;

import app.device.AppContext;
import app.pulse.UndoClickListener;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.BloodOxygenEntity;
import hu.selronia.tibowa.db.DaoDispatchFunction;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.ui.blood_oxygen.BloodOxygenDetailsFragment;

import java.util.List;

// The undo of a removed blood-oxygen reading: kind 0 stores it again, then kind 1 puts it back into
// the details list on the main thread.
public final class BloodOxygenSaveTask implements Runnable {
    public final int kind;
    public final UndoClickListener handler;
    public final BloodOxygenEntity entity;
    public final boolean select;
    public final int position;
    public final int insertIndex;
    public final List list;

    public BloodOxygenSaveTask(UndoClickListener handler, BloodOxygenEntity entity, boolean select, int position, int insertIndex, List list) {
        this.kind = 0;
        this.handler = handler;
        this.entity = entity;
        this.select = select;
        this.position = position;
        this.insertIndex = insertIndex;
        this.list = list;
    }

    /** The argument order selects kind 1. */
    public BloodOxygenSaveTask(UndoClickListener handler, boolean select, int position, BloodOxygenEntity entity, int insertIndex, List list) {
        this.kind = 1;
        this.handler = handler;
        this.select = select;
        this.position = position;
        this.entity = entity;
        this.insertIndex = insertIndex;
        this.list = list;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DataDao dao = AppContext.INSTANCE.getDatabase().activityDao();
                // Selector 1 inserts the reading under its id.
                androidx.room.util.DBUtil.performBlocking(dao.database, false, true, new DaoDispatchFunction(dao, entity, 1));
                AppDatabase.dbHolder.mainThread.execute(new BloodOxygenSaveTask(handler, select, position, entity, insertIndex, list));
                break;
            default:
                DetailsAdapter detailsAdapter = (DetailsAdapter) handler.adapter;
                // The row's selection and the chart's highlight come back together.
                if (select) {
                    detailsAdapter.selectedPosition = position;
                    ((BloodOxygenDetailsFragment) detailsAdapter.fragmentRef.get()).binding.detailsChart.setSelectedEntity(entity);
                } else if (detailsAdapter.selectedPosition >= position) {
                    detailsAdapter.selectedPosition++;
                }
                // -1: the chart did not hold the reading when it was removed; it is appended.
                if (insertIndex > -1) {
                    list.add(insertIndex, entity);
                } else {
                    list.add(entity);
                }
                detailsAdapter.items.add(entity);
                detailsAdapter.loadData(true, true);
        }
    }
}
