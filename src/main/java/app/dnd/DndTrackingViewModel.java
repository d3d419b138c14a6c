package app.dnd;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.room.h0_2;

import app.device.AppContext;

import hu.selronia.tibowa.db.DbQueryFunction;
import hu.selronia.tibowa.ui.ApplicationViewModel;

public class DndTrackingViewModel extends ApplicationViewModel {
    public h0_2 invalidationObserver = null;

    public DndTrackingViewModel(@NonNull Application application) {
        super(application);
    }

    @Override // hu.selronia.tibowa.ui.ApplicationViewModel
    public final void load(Bundle bundle) {
        if (this.invalidationObserver == null) {
            this.invalidationObserver = AppContext.instance.getDatabase().activityDao().database.getInvalidationTracker().default_(new String[]{""}, false, new DbQueryFunction(21));
        }
    }
}
