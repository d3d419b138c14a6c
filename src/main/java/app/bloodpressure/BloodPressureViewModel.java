/*
 * Gives the blood pressure screens four LiveData streams built through the Room invalidation
 * tracker of the activity DAO's database. Each stream reruns its query whenever the
 * "hh_blood_pressure" table changes. load creates the streams lazily, so the fields stay null
 * until it has run and observers must attach after it.
 */
package app.bloodpressure;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.device.AppContext;

import hu.selronia.tibowa.db.DbQueryFunction;
import hu.selronia.tibowa.ui.ApplicationViewModel;

public class BloodPressureViewModel extends ApplicationViewModel {
    public LiveData entriesObserver;
    public LiveData summaryObserver;
    public LiveData chartObserver;
    public LiveData rangeObserver;

    public BloodPressureViewModel(@NonNull Application application) {
        super(application);
        this.entriesObserver = null;
        this.summaryObserver = null;
        this.chartObserver = null;
        this.rangeObserver = null;
    }

    @Override
    public final void load(Bundle bundle) {
        // The null checks make repeated load calls keep the existing streams and the observers on
        // them instead of replacing them; the bundle is not read.
        if (this.entriesObserver == null) {
            // false means the query is not run inside a transaction; each stream gets a
            // DbQueryFunction built with its own number.
            this.entriesObserver = AppContext.INSTANCE.getDatabase().activityDao().database.getInvalidationTracker().createLiveData(new String[]{"hh_blood_pressure"}, false, new DbQueryFunction(19));
        }
        if (this.summaryObserver == null) {
            this.summaryObserver = AppContext.INSTANCE.getDatabase().activityDao().database.getInvalidationTracker().createLiveData(new String[]{"hh_blood_pressure"}, false, new DbQueryFunction(26));
        }
        if (this.chartObserver == null) {
            this.chartObserver = AppContext.INSTANCE.getDatabase().activityDao().database.getInvalidationTracker().createLiveData(new String[]{"hh_blood_pressure"}, false, new DbQueryFunction(14));
        }
        if (this.rangeObserver == null) {
            this.rangeObserver = AppContext.INSTANCE.getDatabase().activityDao().database.getInvalidationTracker().createLiveData(new String[]{"hh_blood_pressure"}, false, new DbQueryFunction(9));
        }
    }
}
