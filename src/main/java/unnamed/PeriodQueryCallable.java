package unnamed;

import androidx.room.util.DBUtil;
import androidx.work.impl.model.com8_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.device.AppContext;
import hu.selronia.haylou.hello.ui.sleep.SleepDetailsFragment;
import hu.selronia.tibowa.db.SleepStage;
import hu.selronia.tibowa.db.SleepValueEntity;

/**
 * The phases of the night one sleep page shows: the stage rows of its sleep record (the period's
 * id) oldest first, each with its place in the night. A row without a stage is left out.
 */
public final class PeriodQueryCallable implements Callable<List<SleepActivityEntry>> {
    public final SleepDetailsFragment.SleepAdapter adapter;

    public PeriodQueryCallable(SleepDetailsFragment.SleepAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public List<SleepActivityEntry> call() {
        List<SleepActivityEntry> entries = new ArrayList<>();
        SleepDetailsFragment fragment = adapter.fragmentRef != null ? adapter.fragmentRef.get() : null;
        if (fragment == null || fragment.periodModel == null) {
            return entries;
        }
        List<SleepValueEntity> values = (List<SleepValueEntity>) DBUtil.performBlocking(AppContext.instance.getDatabase(),
                true, false, new com8_2(fragment.periodModel.id, 11));
        for (SleepValueEntity value : values) {
            if (value.value == null) {
                continue;
            }
            SleepActivityEntry entry = new SleepActivityEntry();
            entry.id = value.id;
            entry.sequence = entries.size();
            entry.startTime = value.time;
            entry.duration = value.duration;
            entry.type = SleepStage.valueOf(value.value);
            entries.add(entry);
        }
        return entries;
    }
}
