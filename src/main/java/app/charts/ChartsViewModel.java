/*
 * Exposes four LiveData streams of activity data for the chart screens. Each is built by the Room
 * invalidation tracker, so it re-runs its query whenever the hh_activity table changes.
 */
package app.charts;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.device.AppContext;
import app.query.HealthQueries;

import hu.selronia.tibowa.db.DbQueryFunction;
import hu.selronia.tibowa.ui.ApplicationViewModel;

public class ChartsViewModel extends ApplicationViewModel {

    /**
     * Null until load first runs.
     */
    public LiveData dailyObserver = null;
    public LiveData weeklyObserver = null;
    public LiveData monthlyObserver = null;
    public LiveData yearlyObserver = null;


    /**
     * Each stream is created only while its field is null, so calling load again keeps the
     * existing LiveData and its observers instead of starting another query.
     */
    @Override
    public final void load(Bundle arguments) {
        if (dailyObserver == null) {
            // The false flag runs the query outside a database transaction; the daily and weekly
            // streams use HealthQueries and the monthly and yearly ones DbQueryFunction, each with
            // a different argument.
            dailyObserver = AppContext.INSTANCE
                    .getDatabase()
                    .activityDao()
                    .database
                    .getInvalidationTracker()
                    .createLiveData(
                            new String[]{"hh_activity"},
                            false,
                            new HealthQueries(23));
        }
        if (weeklyObserver == null) {
            weeklyObserver = AppContext.INSTANCE
                    .getDatabase()
                    .activityDao()
                    .database
                    .getInvalidationTracker()
                    .createLiveData(
                            new String[]{"hh_activity"},
                            false,
                            new HealthQueries(6));
        }
        if (monthlyObserver == null) {
            monthlyObserver = AppContext.INSTANCE
                    .getDatabase()
                    .activityDao()
                    .database
                    .getInvalidationTracker()
                    .createLiveData(
                            new String[]{"hh_activity"},
                            false,
                            new DbQueryFunction(6));
        }
        if (yearlyObserver == null) {
            yearlyObserver = AppContext.INSTANCE
                    .getDatabase()
                    .activityDao()
                    .database
                    .getInvalidationTracker()
                    .createLiveData(
                            new String[]{"hh_activity"},
                            false,
                            new DbQueryFunction(0));
        }
    }

    public ChartsViewModel(@NonNull Application application) {
        super(application);
    }
}
