package io.sentry.cache;

import app.bloodpressure.AdBannerHolder;
import app.bloodpressure.ReadingAdapter;

import hu.selronia.tibowa.db.AlarmDaoAction;
import hu.selronia.tibowa.db.AlarmEntity;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.DataDao;
import hu.selronia.tibowa.ui.AdFragment;
import hu.selronia.tibowa.ui.alarm.AlarmEditFragment;

import mediautil.MediaEvent;

/**
 * One Runnable for several tasks; the kind picks the task and what first and second must be.
 * Kind 9: store the alarm edited in the fragment once the watch has confirmed it (run on the
 * database's executor). Kind 15: deliver a media event to one listener. Kind 23: fill the daily
 * blood pressure list's ad row with a native ad from the adapter's fragment (none once the fragment
 * is gone).
 */
public final class com7 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public com7(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 9: {
                AlarmEditFragment fragment = (AlarmEditFragment) first;
                AppDatabase database = (AppDatabase) second;
                AlarmEntity alarm = (AlarmEntity) fragment.viewModel.alarm.getValue();
                DataDao dao = database.activityDao();
                // Insert or replace: a new alarm (id 0) gets its id, an edited one is overwritten.
                androidx.room.util.DBUtil.performBlocking(dao.database, false, true, new AlarmDaoAction(dao, alarm, 1));
                return;
            }
            case 15:
                ((MediaEvent) first).accept(second);
                return;
            default: {
                ReadingAdapter adapter = (ReadingAdapter) first;
                AdBannerHolder holder = (AdBannerHolder) second;
                if (adapter.fragmentRef != null && adapter.fragmentRef.get() != null) {
                    ((AdFragment) adapter.fragmentRef.get()).loadNative(false, true, holder.container);
                }
            }
        }
    }
}
