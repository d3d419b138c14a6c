/*
 * Wraps the registration of one named ad network as a GuardedRunnable: onRun calls
 * NetworkRegistry.performRegistration with the stored context, name and callback, and onFailure
 * reports the Throwable it receives through HttpFacade.
 */
package io.bidmachine;

import android.content.Context;

import androidx.annotation.NonNull;

import app.config.HttpFacade;
import image.request.ViewModelHelper;
import app.task.GuardedRunnable;

/**
 * Registers one network by name. The registration happens in onRun; run only passes the task to
 * ViewModelHelper.runGuarded.
 */
public final class NetworkRegistryInitTask implements GuardedRunnable {

    /**
     * The fields are fixed at construction, so each task registers exactly the context, name and
     * callback it was built with.
     */
    public final String name;
    public final Context context;
    public final NetworkRegistryCallback callback;

    public NetworkRegistryInitTask(@NonNull Context context,
                                   @NonNull String name,
                                   @NonNull NetworkRegistryCallback callback) {
        this.context = context;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public void run() {
        ViewModelHelper.runGuarded(this);
    }

    @Override
    public void onRun() {
        NetworkRegistry.performRegistration(context, name, callback);
    }

    @Override
    public void onFailure(@NonNull Throwable e) {
        HttpFacade.reportError(e);
    }
}
