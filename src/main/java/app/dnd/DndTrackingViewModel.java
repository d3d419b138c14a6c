/*
 * Keeps a Room invalidation-tracker LiveData over the hh_dnd table, created on the first load()
 * and reused afterwards. It re-runs DbQueryFunction action 21 whenever that table changes.
 */
package app.dnd;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.device.AppContext;

import hu.selronia.tibowa.db.DbQueryFunction;
import hu.selronia.tibowa.ui.ApplicationViewModel;

public class DndTrackingViewModel extends ApplicationViewModel {
    public LiveData invalidationObserver = null;

    public DndTrackingViewModel(@NonNull Application application) {
        super(application);
    }

    @Override // hu.selronia.tibowa.ui.ApplicationViewModel
    public final void load(Bundle bundle) {
        if (this.invalidationObserver == null) {
            // false means the computing query is not wrapped in a transaction.
            this.invalidationObserver = AppContext.instance.getDatabase().activityDao().database.getInvalidationTracker().createLiveData(new String[]{"hh_dnd"}, false, new DbQueryFunction(21));
        }
    }
}
