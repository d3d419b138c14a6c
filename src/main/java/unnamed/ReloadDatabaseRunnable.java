package unnamed;

import androidx.room.util.DBUtil;

import app.device.AppContext;
import hu.selronia.haylou.hello.ui.main.MainFragment;
import hu.selronia.tibowa.db.BatteryEntity;
import hu.selronia.tibowa.db.DataDao;

/** On the database executor: the newest stored battery record gives the watch's battery level. */
public final class ReloadDatabaseRunnable implements Runnable {
    private final MainFragment fragment;

    public ReloadDatabaseRunnable(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            DataDao dao = AppContext.instance.getDatabase().activityDao();
            BatteryEntity latest = (BatteryEntity) DBUtil.performBlocking(dao.database, true, false,
                    new androidx.work.impl.model.com8_2(0L, 4));
            fragment.viewModel.batteryInfo.postValue(latest != null ? latest.level : null);
        } catch (Exception e) {
            AppContext.instance.logError("MainFragment.reloadDatabase", e);
        }
    }
}
