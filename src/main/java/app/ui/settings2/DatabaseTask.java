/*
 * Carries out the two halves of restoring a deleted battery record. On a worker thread it
 * re-inserts the entity through the DAO, then posts a second DatabaseTask to the main-thread
 * executor. That task puts the entity back into the adapter's differ, restores the selection,
 * refreshes the list and chart, and scrolls to the row. The two constructors differ only in
 * argument order, which selects mode 0 (database) or mode 1 (UI).
 */
package app.ui.settings2;

import app.call.adapter.ActionClickListener;
import app.device.AppContext;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.BatteryEntity;
import hu.selronia.tibowa.ui.main.BatteryDetailsFragment;

public final class DatabaseTask implements Runnable {
    public final ActionClickListener owner; public final BatteryEntity item; public final int position; public final int mode;

    public DatabaseTask(ActionClickListener owner, BatteryEntity batteryEntity, int position) {
        mode = 0; this.owner = owner; this.item = batteryEntity; this.position = position;
    }

    public DatabaseTask(ActionClickListener owner, int position, BatteryEntity batteryEntity) {
        mode = 1; this.owner = owner; this.position = position; this.item = batteryEntity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // re-insert the deleted record
                AppContext.INSTANCE.getDatabase().activityDao().insertBattery(item);
                // then restore it in the list on the main thread
                AppContext.INSTANCE.getDatabase().getClass();
                // The follow-up uses the other constructor, so it runs the UI branch, and the list
                // only changes after the insert has returned.
                AppDatabase.dbHolder.mainThread.execute(new DatabaseTask(owner, position, item));
                break;
            default:
                BatteryDetailsAdapter adapter = (BatteryDetailsAdapter) owner.target;
                // set selectedPosition in case it did not happen already
                if (position > -1) {
                    // A position of -1 means nothing was selected before the delete, so the
                    // current selection is kept.
                    adapter.selectedPosition = position;
                }
                // restore the record in differ
                adapter.differ.add(item);
                // clear decorations
                ((BatteryDetailsFragment) adapter.fragmentRef.get()).binding.recyclerView.invalidateItemDecorations();
                adapter.notifyDataSetChanged();
                // remove decorators and reload the Chart
                adapter.addChargingRecord(adapter.selectedPosition);
                // focus back
                ((BatteryDetailsFragment) adapter.fragmentRef.get()).binding.recyclerView.scrollToPosition(position);
        }
    }
}
