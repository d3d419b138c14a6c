package app.pulse;

import app.device.AppContext;

import hu.selronia.haylou.hello.ui.pulse.PulseDetailsFragment;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.DaoDispatchFunctionB;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.db.PulseEntity;

import java.util.List;

// The undo of a removed pulse reading: kind 0 stores it again, then kind 1 puts it back into the
// details list on the main thread.
public final class PulseSaveTask implements Runnable {
    public final int kind;
    public final UndoClickListener handler;
    public final PulseEntity entity;
    public final boolean select;
    public final int position;
    public final int insertIndex;
    public final List list;

    public PulseSaveTask(UndoClickListener handler, PulseEntity entity, boolean select, int position, int insertIndex, List list) {
        this.kind = 0;
        this.handler = handler;
        this.entity = entity;
        this.select = select;
        this.position = position;
        this.insertIndex = insertIndex;
        this.list = list;
    }

    /** The argument order selects kind 1. */
    public PulseSaveTask(UndoClickListener handler, boolean select, int position, PulseEntity entity, int insertIndex, List list) {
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
                androidx.room.util.DBUtil.performBlocking(dao.database, false, true, new DaoDispatchFunctionB(dao, entity, 1));
                AppDatabase.dbHolder.mainThread.execute(new PulseSaveTask(handler, select, position, entity, insertIndex, list));
                break;
            default:
                DetailsAdapter detailsAdapter = (DetailsAdapter) handler.adapter;
                // The row's selection and the chart's highlight come back together.
                if (select) {
                    detailsAdapter.selectedPosition = position;
                    ((PulseDetailsFragment) detailsAdapter.fragmentRef.get()).binding.chart.setSelectedPulseEntity(entity);
                } else if (detailsAdapter.selectedPosition >= position) {
                    detailsAdapter.selectedPosition++;
                }
                // -1: the chart did not hold the reading when it was removed; it is appended.
                if (insertIndex > -1) {
                    list.add(insertIndex, entity);
                } else {
                    list.add(entity);
                }
                detailsAdapter.dataList.add(entity);
                detailsAdapter.reload(true, true);
        }
    }
}
