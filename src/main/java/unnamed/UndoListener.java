package unnamed;

import android.view.View;

import app.device.AppContext;
import hu.selronia.haylou.hello.ui.main.BatteryDetailsFragment;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.BatteryEntity;

/**
 * The undo of a removed charge record: it is stored again (database executor) and goes back
 * into the list with the selection it had (-1 keeps the current one), its chart reloaded.
 */
public final class UndoListener implements View.OnClickListener {
    public final BatteryDetailsFragment.ChargeHistoryAdapter adapter;
    public final BatteryEntity record;
    public final int selection;

    public UndoListener(BatteryDetailsFragment.ChargeHistoryAdapter adapter, BatteryEntity record, int selection) {
        this.adapter = adapter;
        this.record = record;
        this.selection = selection;
    }

    @Override
    public void onClick(View view) {
        AppDatabase.dbHolder.secondary.execute(() -> AppContext.instance.getDatabase().activityDao().insertBattery(record));
        if (adapter.fragmentRef == null || adapter.fragmentRef.get() == null || adapter.differ == null) {
            return;
        }
        if (selection > -1) {
            adapter.selectedPosition = selection;
        }
        adapter.differ.add(record);
        BatteryDetailsFragment fragment = adapter.fragmentRef.get();
        if (fragment.binding != null) {
            fragment.binding.recyclerView.invalidateItemDecorations();
        }
        adapter.notifyDataSetChanged();
        adapter.saveEntry(adapter.selectedPosition);
    }
}
