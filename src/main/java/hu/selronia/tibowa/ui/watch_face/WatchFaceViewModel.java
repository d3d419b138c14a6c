package hu.selronia.tibowa.ui.watch_face;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.device.AppContext;
import app.dispatch2.DispatchRunnable2;

import hu.selronia.tibowa.ui.ApplicationViewModel;

/**
 * View model that loads its data on a background executor while it has no value yet.
 */
public class WatchFaceViewModel extends ApplicationViewModel {
    public final androidx.lifecycle.z_2 state = new androidx.lifecycle.z_2();
    /** The watch faces the server offers (JSON objects), shown by the check page. */
    public final androidx.lifecycle.z_2 downloadState = new androidx.lifecycle.z_2();
    /** The watch face files of the editor page. */
    public final androidx.lifecycle.z_2 watchFaces = new androidx.lifecycle.z_2();

    /**
     * Constructs the view model.
     * @param application The application.
     */
    public WatchFaceViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public final void load(Bundle args) {
        // Loading runs on the shared executor, never on the caller's thread. It starts only while
        // state has no value yet.
        if (!state.isInitialized()) {
            AppContext.INSTANCE.getExecutor().execute(new DispatchRunnable2(this, 10));
        }
    }
}
