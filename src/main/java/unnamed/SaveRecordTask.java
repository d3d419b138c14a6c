package unnamed;

import androidx.room.util.DBUtil;

import java.util.List;

import app.device.AppContext;
import hu.selronia.haylou.hello.ui.main.BatteryDetailsFragment;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.BatteryEntity;
import hu.selronia.tibowa.db.BatteryRecordQuery;
import hu.selronia.tibowa.db.BatteryState;
import hu.selronia.tibowa.db.DataDao;

/**
 * The battery chart of the selected charge: the discharging records between its start and the
 * next charge, bracketed by the two, go to the screen's chart on the main thread.
 */
public final class SaveRecordTask implements Runnable {
    public final BatteryEntity start;
    public final BatteryEntity end;
    public final BatteryDetailsFragment fragment;

    public SaveRecordTask(BatteryEntity start, BatteryEntity end, BatteryDetailsFragment fragment) {
        this.start = start;
        this.end = end;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        DataDao dao = AppContext.instance.getDatabase().activityDao();
        final List<BatteryEntity> records = (List<BatteryEntity>) DBUtil.performBlocking(dao.database, true, false,
                new BatteryRecordQuery(BatteryState.DISCHARGING.ordinal(), 1, start.time, end.time));
        records.add(0, start);
        records.add(end);
        AppDatabase.dbHolder.mainThread.execute(() -> {
            if (fragment.binding != null) {
                fragment.binding.chartView.setChartData(records, start, end);
            }
        });
    }
}
