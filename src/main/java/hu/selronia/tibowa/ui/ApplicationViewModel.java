package hu.selronia.tibowa.ui;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.AndroidViewModel;

/**
 * Base view model that loads its data and reports when the loading has finished.
 */

public abstract class ApplicationViewModel extends AndroidViewModel {

    public final Application application;

    /**
     * False while the data is being loaded, true once the loading has finished.
     */
    public final MutableLiveData loading;

    public ApplicationViewModel(@NonNull final Application application) {
        super(application);
        this.application = application;

        //noinspection rawtypes
        loading = new MutableLiveData();
        // Starting at false keeps the unboxing in isLoading from meeting null.
        loading.setValue(false);
    }

    @Override
    public void onCleared() {
    }

    /**
     * @return True once the loading has finished.
     */
    public final boolean isLoading() {
        // Throws if the value was ever set to null.
        return (Boolean) loading.getValue();
    }

    /**
     * Loads the data without arguments.
     */
    public final void refresh() {
        // setValue needs the main thread. postValue(true) is delivered on a later main-loop pass,
        // after load returns. If load starts background work, true can arrive before that work's
        // data.
        loading.setValue(false);
        load(null);
        loading.postValue(true);
    }

    public final void refreshWithBundle(final Bundle proxy) {
        loading.setValue(false);
        load(proxy);
        loading.postValue(true);
    }

    /**
     * Loads the data; called by refresh and refreshWithBundle.
     */
    public abstract void load(@Nullable Bundle bundle);
}
