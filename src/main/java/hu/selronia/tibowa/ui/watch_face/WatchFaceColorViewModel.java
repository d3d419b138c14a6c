package hu.selronia.tibowa.ui.watch_face;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import hu.selronia.tibowa.model.WatchFaceColor;

import java.util.ArrayList;
import java.util.List;

/**
 * View model of the watch-face colour sheet: the colour being edited, the selected gradient stop
 * and the colours already used on the face, offered for picking.
 */
public class WatchFaceColorViewModel extends hu.selronia.tibowa.ui.ApplicationViewModel {
    public final MutableLiveData<WatchFaceColor> color = new MutableLiveData<>();
    public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(0);
    public final MutableLiveData usedColors = new MutableLiveData();

    public WatchFaceColorViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Takes the sheet's arguments: the edited colour is a copy of watchFaceColor (the caller's
     * element keeps its own until the result is saved), with the first stop selected.
     */
    @Override
    public void load(@Nullable Bundle bundle) {
        if (bundle == null || color.getValue() != null) {
            return;
        }
        WatchFaceColor given = (WatchFaceColor) bundle.getSerializable("watchFaceColor");
        try {
            color.setValue(given != null ? given.clone() : WatchFaceColor.createSolidTransparent());
        } catch (CloneNotSupportedException e) {
            color.setValue(given);
        }
        selectedIndex.setValue(0);
        List used = (List) bundle.getSerializable("usedWatchFaceColors");
        usedColors.setValue(used != null ? new ArrayList(used) : new ArrayList());
    }
}
