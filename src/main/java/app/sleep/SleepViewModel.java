/*
 * Holds four LiveData views of sleep data (hourly, weekly, monthly and yearly), each built from a
 * query over the hh_sleep table. load creates them through the database's invalidation tracker, so
 * each one re-runs its query whenever that table changes while it is observed.
 */
package app.sleep;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.device.AppContext;
import app.query.HealthQueries;
import hu.selronia.tibowa.db.DbQueryFunction;
import hu.selronia.tibowa.ui.ApplicationViewModel;

public class SleepViewModel extends ApplicationViewModel {
   public LiveData hourlySleepData;
   public LiveData monthlySleepData;
   public LiveData weeklySleepData;
   public LiveData yearlySleepData;

   public SleepViewModel(@NonNull Application application) {
      super(application);
      // All four stay null until load runs, so load must be called before any observer reads these
      // fields.
      this.hourlySleepData = null;
      this.weeklySleepData = null;
      this.monthlySleepData = null;
      this.yearlySleepData = null;
   }

   @Override
   public final void load(Bundle bundle) {
      // Each field is created only while it is still null, so repeated load calls keep the
      // existing LiveData and its observers. The false argument means the query does not run
      // inside a transaction.
      if (this.hourlySleepData == null) {
         this.hourlySleepData = AppContext.instance.getDatabase().activityDao().database.getInvalidationTracker()
               .createLiveData(new String[]{"hh_sleep"}, false, new HealthQueries(21));
      }

      if (this.weeklySleepData == null) {
         this.weeklySleepData = AppContext.instance.getDatabase().activityDao().database.getInvalidationTracker()
               .createLiveData(new String[]{"hh_sleep"}, false, new HealthQueries(12));
      }

      if (this.monthlySleepData == null) {
         this.monthlySleepData = AppContext.instance.getDatabase().activityDao().database.getInvalidationTracker()
               .createLiveData(new String[]{"hh_sleep"}, false, new HealthQueries(1));
      }

      if (this.yearlySleepData == null) {
         this.yearlySleepData = AppContext.instance.getDatabase().activityDao().database.getInvalidationTracker()
               .createLiveData(new String[]{"hh_sleep"}, false, new DbQueryFunction(1));
      }

   }
}
