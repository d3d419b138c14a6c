package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.device.AppContext;
import hu.selronia.haylou.hello.ui.pulse.PulseDetailsFragment;
import hu.selronia.tibowa.db.PulseEntity;
import hu.selronia.tibowa.model.DailyPeriodModel;

/**
 * The readings of the day one heart rate page shows, averaged over the adapter's normalize
 * interval (minutes; 0, the MINUTE setting, keeps one a minute). Nothing once the page is gone.
 */
public final class yb1 implements Callable<List<PulseEntity>> {
    public final PulseDetailsFragment.PulseEntryAdapter adapter;

    public yb1(PulseDetailsFragment.PulseEntryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public List<PulseEntity> call() {
        PulseDetailsFragment fragment = adapter.fragmentRef != null ? adapter.fragmentRef.get() : null;
        if (fragment == null || fragment.dailyPeriodModel == null) {
            return new ArrayList<>();
        }
        DailyPeriodModel day = fragment.dailyPeriodModel;
        return (List<PulseEntity>) AppContext.instance.getDatabase().activityDao()
                .getGroupedSamples(day.year, day.month, day.day, Math.max(1, adapter.normalizeMinutes));
    }
}
