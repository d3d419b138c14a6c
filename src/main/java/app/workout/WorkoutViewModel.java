/*
 * Builds four LiveData streams over the hh_workout table, each rerunning its own query whenever
 * Room's invalidation tracker reports a change to that table. load may be called any number of
 * times; a stream is created only while its field is still null, so repeated calls keep the
 * existing observers.
 */
package app.workout;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.device.AppContext;
import app.query.HealthQueries;

import hu.selronia.tibowa.db.DbQueryFunction;
import hu.selronia.tibowa.ui.ApplicationViewModel;

public class WorkoutViewModel extends ApplicationViewModel {
    public LiveData entityObserver = null;
    public LiveData summaryObserver = null;
    public LiveData settingsObserver = null;
    public LiveData chartObserver = null;

    public WorkoutViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public final void load(Bundle bundle) {
        if (this.entityObserver == null) {
            // false means the query does not run inside a transaction; each stream gets its own
            // query function.
            this.entityObserver = AppContext.INSTANCE.getDatabase().activityDao().database.getInvalidationTracker().createLiveData(new String[]{"hh_workout"}, false, new HealthQueries(17));
        }
        if (this.summaryObserver == null) {
            this.summaryObserver = AppContext.INSTANCE.getDatabase().activityDao().database.getInvalidationTracker().createLiveData(new String[]{"hh_workout"}, false, new HealthQueries(24));
        }
        if (this.settingsObserver == null) {
            this.settingsObserver = AppContext.INSTANCE.getDatabase().activityDao().database.getInvalidationTracker().createLiveData(new String[]{"hh_workout"}, false, new DbQueryFunction(3));
        }
        if (this.chartObserver == null) {
            this.chartObserver = AppContext.INSTANCE.getDatabase().activityDao().database.getInvalidationTracker().createLiveData(new String[]{"hh_workout"}, false, new HealthQueries(11));
        }
    }
}
