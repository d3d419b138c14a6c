package hu.selronia.tibowa.ui.watch_face;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.device.AppContext;
import app.dispatch2.DispatchRunnable2;

import hu.selronia.tibowa.ui.ApplicationViewModel;
import hu.selronia.tibowa.uimanager.WatchFaceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * View model that loads its data on a background executor while it has no value yet.
 */
public class WatchFaceViewModel extends ApplicationViewModel {
    public final androidx.lifecycle.MutableLiveData state = new androidx.lifecycle.MutableLiveData();
    /** The watch faces the server offers (JSON objects), shown by the check page. */
    public final androidx.lifecycle.MutableLiveData downloadState = new androidx.lifecycle.MutableLiveData();
    /** The watch face files of the editor page. */
    public final androidx.lifecycle.MutableLiveData watchFaces = new androidx.lifecycle.MutableLiveData();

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

    /** Lists the faces made in the editor (the .tbwf files of the watch face folder), by name, into watchFaces. */
    public static void onReload(WatchFaceViewModel model) {
        List list = new ArrayList();
        File[] files = WatchFaceManager.getWatchFaceDir().listFiles(file -> file.isFile() && file.getName().endsWith(".tbwf"));
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                list.add(new AbstractMap.SimpleEntry(file.getName(), new WatchFaceCustomItem(file)));
            }
        }
        model.watchFaces.postValue(list);
    }

    /** The server's watch faces (the "list" of the stored watch_face.json) into downloadState; a list that cannot be read is kept out. */
    public final void onReset(String json) {
        try {
            JSONArray array = new JSONObject(json).getJSONArray("list");
            List list = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getJSONObject(i));
            }
            downloadState.postValue(list);
        } catch (JSONException e) {
            AppContext.INSTANCE.logError("WatchFaceViewModel.onReset() ", e);
        }
    }

    /** Hands the current list to the observers again, so that its rows are drawn anew. */
    public static void onUpdate(WatchFaceViewModel model) {
        model.watchFaces.postValue(model.watchFaces.getValue());
    }

    /** Whether the list of the page bound through WatchFaceBinding is complete (it is shown only while true). */
    public final androidx.lifecycle.MutableLiveData complete = new androidx.lifecycle.MutableLiveData();

    /** The check page's card, as its binding (GridSwipeBinding) reads it: the subtitle, whether the check shows, whether it is on. */
    public final androidx.lifecycle.MutableLiveData subtitle = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData showCheck = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData enabled = new androidx.lifecycle.MutableLiveData();
}
