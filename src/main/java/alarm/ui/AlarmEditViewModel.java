/*
 * Keeps the alarm being edited and its id as LiveData observed by the edit screen. load() takes
 * the id from the navigation arguments. For -1 it creates a fresh alarm at once; for any other id
 * it queues a Com1_2 task (19) on the database's secondary executor.
 */
package alarm.ui;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.AppContext;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.ui.ApplicationViewModel;
import hu.selronia.tibowa.ui.alarm.AlarmEditFragment;

import java.util.concurrent.ExecutorService;

public class AlarmEditViewModel extends ApplicationViewModel {
    public final MutableLiveData alarm = new MutableLiveData();
    public final MutableLiveData alarmId = new MutableLiveData();

    public AlarmEditViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public final void load(Bundle bundle) {
        // alarmId is only set here, so the first call wins. Any later call, such as after the view
        // is recreated, keeps the current alarm instead of reloading it.
        if (this.alarmId.getValue() == null) {
            long id = AlarmEditFragmentArgs.fromBundle(bundle).getAlarmEntityId();
            this.alarmId.setValue(id);
            // An id of -1 means a new alarm is being created
            if (((Long) this.alarmId.getValue()).longValue() == -1) {
                this.alarm.setValue(AlarmEditFragment.createNewAlarm());
                return;
            }
            // The getClass() call throws if no database is available, before any task is queued.
            AppContext.INSTANCE.getDatabase().getClass();
            AppDatabase.dbHolder.secondary.execute(new io.sentry.android.core.Com1_2(this, 19));
        }
    }
}
