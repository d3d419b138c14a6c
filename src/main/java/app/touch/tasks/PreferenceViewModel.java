/*
 * Starts a preferences load by raising the inherited loading flag, then queuing on the shared
 * executor a MultiTaskRunnable built from task code 15, this view model and the current
 * AppPreferences.
 */
package app.touch.tasks;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.device.AppContext;
import app.device.AppPreferences;

import app.dispatch2.MultiTaskRunnable;

import hu.selronia.tibowa.ui.ApplicationViewModel;

public class PreferenceViewModel extends ApplicationViewModel
{
    public final MutableLiveData loadingState;

    public PreferenceViewModel(@NonNull Application application)
    {
        super(application);
        loadingState = new MutableLiveData();
    }

    @Override
    public final void load(Bundle bundle)
    {
        // This sets the inherited loading flag, not loadingState, and does so before the task is
        // queued.
        loading.setValue(Boolean.TRUE);
        AppPreferences prefs = AppContext.instance.getPreferences();
        AppContext.instance.getExecutor().execute(new MultiTaskRunnable(15, this, prefs));
    }
}
