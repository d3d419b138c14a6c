/*
 * Holds four LiveData fields over the hh_blood_oxygen table, each built on the first load call
 * from the app database's invalidation tracker with its own query function. A field is created
 * only while it is still null, so later load calls keep the same LiveData and existing observers
 * stay attached. Each LiveData reruns its query whenever the table is written.
 */
package ui.bloodoxygen;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.device.AppContext;
import app.query.HealthQueries;

import hu.selronia.tibowa.db.DbQueryFunction;
import hu.selronia.tibowa.ui.ApplicationViewModel;

public class BloodOxygenViewModel extends ApplicationViewModel {
    /**
     * All four fields are null until load runs. Callers such as the adapter's yearly binding call
     * getValue() on them, so load must run first.
     */
    public LiveData dailyTracker = null;
    public LiveData weeklyTracker = null;
    public LiveData monthlyTracker = null;
    public LiveData yearlyTracker = null;

    public BloodOxygenViewModel(@NonNull Application application) {
        super(application);
    }

    @Override // hu.selronia.tibowa.ui.ApplicationViewModel
    public final void load(Bundle bundle) {
        if (this.dailyTracker == null) {
            // In Room's createLiveData, the table array lists the tables whose writes re-run the
            // query, and false means the query is not run inside a transaction.
            this.dailyTracker = AppContext.instance.getDatabase().activityDao().database.getInvalidationTracker().createLiveData(new String[]{"hh_blood_oxygen"}, false, new HealthQueries(22));
        }
        if (this.weeklyTracker == null) {
            this.weeklyTracker = AppContext.instance.getDatabase().activityDao().database.getInvalidationTracker().createLiveData(new String[]{"hh_blood_oxygen"}, false, new HealthQueries(13));
        }
        if (this.monthlyTracker == null) {
            this.monthlyTracker = AppContext.instance.getDatabase().activityDao().database.getInvalidationTracker().createLiveData(new String[]{"hh_blood_oxygen"}, false, new DbQueryFunction(4));
        }
        if (this.yearlyTracker == null) {
            this.yearlyTracker = AppContext.instance.getDatabase().activityDao().database.getInvalidationTracker().createLiveData(new String[]{"hh_blood_oxygen"}, false, new HealthQueries(26));
        }
    }
}
