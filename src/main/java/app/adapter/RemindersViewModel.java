/*
 * Holds a reminder LiveData for one screen. load builds it from the database's invalidation
 * tracker on the hh_reminder table, so observers get the query's results again whenever Room marks
 * that table changed.
 */
package app.adapter;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.device.AppContext;

import hu.selronia.tibowa.db.DbQueryFunction;
import hu.selronia.tibowa.ui.ApplicationViewModel;

public class RemindersViewModel extends ApplicationViewModel {
    public LiveData reminderObserver;

    public RemindersViewModel(@NonNull Application application) {
        super(application);
        reminderObserver = null;
    }

    @Override
    public final void load(Bundle arguments) {
        // The null check keeps the first LiveData across repeated load calls. The arguments bundle
        // is not read.
        if (this.reminderObserver == null) {
            this.reminderObserver =
                    AppContext.INSTANCE.getDatabase().activityDao().database.getInvalidationTracker()
                            .createLiveData(new String[]{ "hh_reminder" }, false, new DbQueryFunction(7));
        }
    }
}
