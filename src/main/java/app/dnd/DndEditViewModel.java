package app.dnd;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.z_2;

import app.device.AppContext;

import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.ui.ApplicationViewModel;
import hu.selronia.tibowa.ui.dnd.DndEditFragment;

import app.task2.TaskRunner;

public class DndEditViewModel extends ApplicationViewModel {
    public final z_2 entityData = new z_2();
    public final z_2 entityIdData = new z_2();

    public DndEditViewModel(@NonNull Application application) {
        super(application);
    }

    @Override // hu.selronia.tibowa.ui.ApplicationViewModel
    public final void load(Bundle bundle) {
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
