/*
 * Holds the do-not-disturb entry being edited and its id. load() does its work only on the first
 * call, because later calls see a non-null id and return. A real id queues TaskRunner action 20 on
 * the secondary database executor. An id of -1 puts a freshly created entity straight into
 * entityData.
 */
package app.dnd;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.AppContext;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.ui.ApplicationViewModel;
import hu.selronia.tibowa.ui.dnd.DndEditFragment;

import app.task2.TaskRunner;

public class DndEditViewModel extends ApplicationViewModel {
    public final MutableLiveData entityData = new MutableLiveData();
    public final MutableLiveData entityIdData = new MutableLiveData();

    public DndEditViewModel(@NonNull Application application) {
        super(application);
    }

    @Override // hu.selronia.tibowa.ui.ApplicationViewModel
    public final void load(Bundle bundle) {
        // Once the id is set, calls with other bundles are ignored for the life of this view
        // model.
        if (this.entityIdData.getValue() == null) {
            long dndEntityId = DndEditFragmentArgs.fromBundle(bundle).getDndEntityId();
            this.entityIdData.setValue(dndEntityId);
            if (!((Long) this.entityIdData.getValue()).equals(-1L)) {
                AppContext.instance.getDatabase();
                AppDatabase.dbHolder.secondary.execute(new TaskRunner(this, 20));
            } else {
                // An id of -1 means a new entry is being created
                this.entityData.setValue(DndEditFragment.createNewEntity());
            }
        }
    }
}
