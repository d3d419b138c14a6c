package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.device.AppContext;
import app.query.HealthQueries;
import hu.selronia.tibowa.model.DailyPeriodModel;

/**
 * The sleep screen's view model, shared by its pages: the nights with sleep data (each a day with
 * its sleep record's id, newest first), kept up to date with the sleep table.
 */
public class SleepViewModel extends ViewModel {
    public LiveData<List<DailyPeriodModel>> dailyPeriods;

    /** Creates the list on the first call; later calls keep the live list. */
    public final void loadData() {
        if (dailyPeriods == null) {
            dailyPeriods = AppContext.instance.getDatabase().activityDao().database.getInvalidationTracker()
                    .createLiveData(new String[]{"hh_sleep"}, false, new HealthQueries(21));
        }
    }
}
