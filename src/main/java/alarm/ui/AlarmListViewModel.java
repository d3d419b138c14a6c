/*
 * Supplies LiveData that Room's invalidation tracker recomputes with HealthQueries(8) each time
 * the hh_alarm table changes. The computation runs outside a transaction because of the false
 * flag.
 */
package alarm.ui;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.device.AppContext;
import app.query.HealthQueries;

import hu.selronia.tibowa.ui.ApplicationViewModel;

public class AlarmListViewModel extends ApplicationViewModel {
    public LiveData tableObserver = null;

    public AlarmListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public final void load(Bundle bundle) {
        // Registers once for changes of the alarm table
        if (this.tableObserver == null) {
            // Later load calls reuse this instance, so observers stay attached to one tracker
            // subscription.
            this.tableObserver = AppContext.INSTANCE.getDatabase().activityDao().database.getInvalidationTracker().createLiveData(new String[]{"hh_alarm"}, false, new HealthQueries(8));
        }
    }
}
