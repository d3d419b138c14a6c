package unnamed;

import androidx.room.util.DBUtil;

import java.util.List;

import app.device.AppContext;
import hu.selronia.haylou.hello.ui.main.BatteryDetailsFragment;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.BatteryEntity;
import hu.selronia.tibowa.db.BatteryStateLoader;
import hu.selronia.tibowa.db.DataDao;

/**
 * Loads the battery screen's charge history (BatteryStateLoader kind 0, newest first) on the
 * database executor: the longest span between neighbouring records (the first runs up to now)
 * is the full bar; the list then fills the adapter on the main thread and the selected record's
 * chart is loaded.
 */
public final class LoadRecordsTask implements Runnable {
    public final BatteryDetailsFragment.ChargeHistoryAdapter adapter;

    public LoadRecordsTask(BatteryDetailsFragment.ChargeHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        DataDao dao = AppContext.instance.getDatabase().activityDao();
        final List<BatteryEntity> records = (List<BatteryEntity>) DBUtil.performBlocking(dao.database, false, true,
                new BatteryStateLoader(dao, 0));
        for (int i = 0; i < records.size(); i++) {
            long end = i == 0 ? System.currentTimeMillis() : records.get(i - 1).time;
            adapter.totalDuration = Math.max(adapter.totalDuration, end - records.get(i).time);
        }
        AppDatabase.dbHolder.mainThread.execute(() -> {
            if (adapter.fragmentRef == null || adapter.fragmentRef.get() == null || adapter.differ == null) {
                return;
            }
            adapter.differ.replaceAll(records);
            if (!records.isEmpty()) {
                adapter.saveEntry(adapter.selectedPosition);
            }
        });
    }
}
