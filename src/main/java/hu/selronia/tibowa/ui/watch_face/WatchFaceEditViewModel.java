package hu.selronia.tibowa.ui.watch_face;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import java.io.File;

import app.device.AppContext;
import app.dispatch2.DispatchRunnable2;

import hu.selronia.tibowa.model.WatchFaceModel;
import hu.selronia.tibowa.ui.ApplicationViewModel;
import hu.selronia.tibowa.uimanager.WatchFaceManager;

/**
 * View model of the watch-face editor, shared by the editor's pages: the face being edited, the
 * selected elements, a change counter the pages redraw on, and the face's name.
 */
public class WatchFaceEditViewModel extends ApplicationViewModel {
    public final MutableLiveData<WatchFaceModel> model = new MutableLiveData<>();
    public final MutableLiveData<WatchFaceSelection> selection = new MutableLiveData<>(new WatchFaceSelection());
    public final MutableLiveData updates = new MutableLiveData();
    public final MutableLiveData<String> name = new MutableLiveData<>();
    /** True while a press selects one element only (the preview's and the list's mode). */
    public final MutableLiveData<Boolean> singleSelection = new MutableLiveData<>(true);

    /** The editor's arguments: the saved file's name, or else the asset the face starts from. */
    public final MutableLiveData<String> fileName = new MutableLiveData<>();
    public String assetName;

    public WatchFaceEditViewModel(@NonNull Application application) {
        super(application);
    }

    /** True once a face is loaded to edit. */
    public boolean isActive() {
        return model.getValue() != null;
    }

    /** Takes the arguments once; the face is read on the shared executor (posted to model). */
    @Override
    public void load(@Nullable Bundle bundle) {
        if (bundle == null || model.getValue() != null) {
            return;
        }
        fileName.setValue(bundle.getString("fileName"));
        assetName = bundle.getString("assetName");
        AppContext.INSTANCE.getExecutor().execute(new DispatchRunnable2(this, 12));
    }

    /** Reads the saved face when a file is named, otherwise the asset; null when neither reads. */
    public WatchFaceModel loadWatchFace() {
        String file = fileName.getValue();
        if (file != null) {
            return WatchFaceManager.readWatchFaceModel(null, new File(WatchFaceManager.getWatchFaceDir(), file));
        }
        return assetName != null ? WatchFaceManager.readWatchFaceModelAsset(assetName) : null;
    }
}
