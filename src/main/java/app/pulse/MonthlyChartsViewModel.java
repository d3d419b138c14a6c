/*
 * Holds four LiveData queries over the "hh_pulse" table, created lazily by load. Each is built
 * from the app database's invalidation tracker outside a transaction. It recomputes through its
 * query function whenever that table changes while it is observed.
 */
package app.pulse;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.device.AppContext;
import app.query.HealthQueries;

import hu.selronia.tibowa.db.DbQueryFunction;
import hu.selronia.tibowa.ui.ApplicationViewModel;

public class MonthlyChartsViewModel extends ApplicationViewModel {

    /**
     * All four stay null until load runs, so anything that reads them earlier gets null.
     */
    public LiveData pulseRecords = null;
    public LiveData pulseRecordsSince = null;
    public LiveData pulseRecordsByType = null;
    public LiveData pulseRecordsWeekly = null;

    public MonthlyChartsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public final void load(Bundle savedInstanceState) {
        // The null checks make repeated load calls reuse the existing LiveData instead of
        // replacing it, so observers already attached keep receiving updates.
        if (pulseRecords == null) {
            pulseRecords = AppContext.instance.getDatabase().activityDao().database.getInvalidationTracker()
                    .createLiveData(new String[]{"hh_pulse"}, false,
                            new HealthQueries(10));
        }

        if (pulseRecordsSince == null) {
            pulseRecordsSince = AppContext.instance.getDatabase().activityDao().database.getInvalidationTracker()
                    .createLiveData(new String[]{"hh_pulse"}, false,
                            new HealthQueries(25));
        }

        // Unlike the other three, built with a DbQueryFunction rather than HealthQueries.
        if (pulseRecordsByType == null) {
            pulseRecordsByType = AppContext.instance.getDatabase().activityDao().database.getInvalidationTracker()
                    .createLiveData(new String[]{"hh_pulse"}, false,
                            new DbQueryFunction(5));
        }

        if (pulseRecordsWeekly == null) {
            pulseRecordsWeekly = AppContext.instance.getDatabase().activityDao().database.getInvalidationTracker()
                    .createLiveData(new String[]{"hh_pulse"}, false,
                            new HealthQueries(18));
        }

    }
}
