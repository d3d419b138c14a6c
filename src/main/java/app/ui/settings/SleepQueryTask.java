/*
 * Runs one blocking database read for the export screen, chosen by queryType, and returns the
 * result as a List. Each case reads the current start time from one LiveData field of the
 * fragment's SleepViewModel and wraps it in a query object together with a case-specific number.
 * It then runs that query through DBUtil.performBlocking on the DAO's database, which holds the
 * calling thread until the read finishes, so it belongs on a background thread.
 */
package app.ui.settings;

import androidx.lifecycle.MutableLiveData;

import app.device.AppContext;

import hu.selronia.tibowa.db.DataDao;

import java.util.List;
import java.util.concurrent.Callable;

public final class SleepQueryTask implements Callable {
    public final int queryType;
    public final ExportDataFragment owner;

    public SleepQueryTask(ExportDataFragment owner, int queryType) {
        this.queryType = queryType;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        // Cases 0 and 1 both read activityTime; 2 reads sleepTime, 3 pulseTime, 4 bloodOxygenTime,
        // and any other value reads workoutTime.
        switch (queryType) {
            case 0: {
                ExportDataFragment fragment = owner;
                DataDao dao = AppContext.INSTANCE.getDatabase().activityDao();
                SleepViewModel viewModel = fragment.viewModel;
                MutableLiveData longHolder = viewModel.activityTime;
                // Unboxing throws NullPointerException if the LiveData has no value yet. That
                // happens when the saved preference was 0 and SleepTimestampSaver found no row or
                // has not posted yet, so the start time must be set before this task runs.
                long longValue = (Long) longHolder.getValue();
                androidx.work.impl.model.com8_2 query = new androidx.work.impl.model.com8_2(longValue, 13);
                // The two boolean flags are the same in every case; only the LiveData field and
                // the number given to the query object change between cases.
                return (List) androidx.room.util.DBUtil.performBlocking(dao.database, true, false, query);
            }
            case 1: {
                ExportDataFragment fragment = owner;
                DataDao dao = AppContext.INSTANCE.getDatabase().activityDao();
                SleepViewModel viewModel = fragment.viewModel;
                MutableLiveData longHolder = viewModel.activityTime;
                long longValue = (Long) longHolder.getValue();
                androidx.work.impl.model.com8_2 query = new androidx.work.impl.model.com8_2(longValue, 6);
                return (List) androidx.room.util.DBUtil.performBlocking(dao.database, true, false, query);
            }
            case 2: {
                ExportDataFragment fragment = owner;
                DataDao dao = AppContext.INSTANCE.getDatabase().activityDao();
                SleepViewModel viewModel = fragment.viewModel;
                MutableLiveData longHolder = viewModel.sleepTime;
                long longValue = (Long) longHolder.getValue();
                androidx.work.impl.model.com8_2 query = new androidx.work.impl.model.com8_2(longValue, 7);
                return (List) androidx.room.util.DBUtil.performBlocking(dao.database, true, false, query);
            }
            case 3: {
                ExportDataFragment fragment = owner;
                DataDao dao = AppContext.INSTANCE.getDatabase().activityDao();
                SleepViewModel viewModel = fragment.viewModel;
                MutableLiveData longHolder = viewModel.pulseTime;
                long longValue = (Long) longHolder.getValue();
                androidx.work.impl.model.com8_2 query = new androidx.work.impl.model.com8_2(longValue, 16);
                return (List) androidx.room.util.DBUtil.performBlocking(dao.database, true, false, query);
            }
            case 4: {
                ExportDataFragment fragment = owner;
                DataDao dao = AppContext.INSTANCE.getDatabase().activityDao();
                SleepViewModel viewModel = fragment.viewModel;
                MutableLiveData longHolder = viewModel.bloodOxygenTime;
                long longValue = (Long) longHolder.getValue();
                androidx.work.impl.model.com8_2 query = new androidx.work.impl.model.com8_2(longValue, 17);
                return (List) androidx.room.util.DBUtil.performBlocking(dao.database, true, false, query);
            }
            default: {
                ExportDataFragment fragment = owner;
                DataDao dao = AppContext.INSTANCE.getDatabase().activityDao();
                SleepViewModel viewModel = fragment.viewModel;
                MutableLiveData longHolder = viewModel.workoutTime;
                long longValue = (Long) longHolder.getValue();
                androidx.work.impl.model.com8_2 query = new androidx.work.impl.model.com8_2(longValue, 6);
                return (List) androidx.room.util.DBUtil.performBlocking(dao.database, true, false, query);
            }
        }
    }
}
