/*
 * Holds the ordered list of main screen cards as LiveData, built from the stored card order plus
 * each TrackerType that order lacks. load schedules work on the app executor only while cards has
 * no value. mergeItems builds the list and posts it.
 */
package app.ui.settings2;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import ads.adapter.MainTask;
import app.device.AppContext;
import app.device.AppPreferences;
import hu.selronia.tibowa.ui.ApplicationViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class DataViewModel extends ApplicationViewModel {
    public final androidx.lifecycle.MutableLiveData cards = new androidx.lifecycle.MutableLiveData();

    public DataViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Stored cards come first, then missing types in TrackerType declaration order;
     * MainScreenCard's equality decides what counts as already present. postValue lets this run
     * off the main thread. Any exception, such as from the cast of getMainCards, is logged and
     * leaves cards unchanged.
     */
    public static void mergeItems(DataViewModel viewModel, AppPreferences pvPreferences) {
        try {
            ArrayList<MainScreenCard> ourlist = ((List<TrackerType>) pvPreferences.getMainCards()).stream().map(MainScreenCard::new).collect(Collectors.toCollection(java.util.ArrayList::new));
            List<MainScreenCard> systemlist =
                    Arrays.stream(TrackerType.values()).map(MainScreenCard::new).collect(Collectors.toList());

            // Append every known card that the stored order does not contain yet.
            for (MainScreenCard item: systemlist) {
                if (!ourlist.contains(item))
                    ourlist.add(item);
            }

            viewModel.cards.postValue(ourlist);
        } catch (Exception ex) {
            AppContext.INSTANCE.logError("setData", ex);
        }
    }

    @Override
    public final void load(Bundle params) {
        // Load only once, while no value has been set yet.
        if (cards.isInitialized()) return;
        final var pvPreferences = AppContext.INSTANCE.getPreferences();
        // MainTask receives this view model and the preferences, which are read here on the
        // calling thread.
        AppContext.INSTANCE.getExecutor().execute(new MainTask(25, this, pvPreferences));
    }
}
