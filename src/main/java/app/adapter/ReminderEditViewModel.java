/*
 * Holds the reminder being edited as three LiveData values: the requested id, the loaded entity
 * and its repeat flag. load fills them once: a stored id is read on the database's secondary
 * executor, while -1 gets a default reminder set synchronously.
 */
package app.adapter;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.audio.RunnableTask;
import app.device.AppContext;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.ReminderEntity;
import hu.selronia.tibowa.ui.ApplicationViewModel;
import hu.selronia.tibowa.ui.reminder.ReminderEditFragment;

public class ReminderEditViewModel extends ApplicationViewModel {
    /**
     * The id is null until the first load; that null is what lets load run.
     */
    public final MutableLiveData reminderId = new MutableLiveData();
    public final MutableLiveData reminderLiveData = new MutableLiveData();
    public final MutableLiveData reminderTime = new MutableLiveData();

    public ReminderEditViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public final void load(Bundle bundle) {
        // Later calls, for example after the fragment is recreated, leave existing values
        // unchanged.
        if (this.reminderId.getValue() == null) {
            long reminderEntityId = ReminderEditFragmentArgs.fromBundle(bundle).getReminderEntityId();
            this.reminderId.setValue(Long.valueOf(reminderEntityId));
            if (((Long) this.reminderId.getValue()).longValue() != -1) {
                AppContext.instance.getDatabase().getClass();
                // The stored reminder is loaded off the main thread by RunnableTask kind 28, so
                // reminderLiveData stays empty until that task fills it.
                AppContext.instance.getDatabase().getDbHolder().secondary.execute(new RunnableTask(this, 28));
                return;
            }
            ReminderEntity reminderEntity = ReminderEditFragment.createDefaultReminder();
            this.reminderLiveData.setValue(reminderEntity);
            // A new reminder sets the repeat flag right away from its own repeat interval.
            this.reminderTime.setValue(reminderEntity.hasRepeatInterval());
        }
    }
}
