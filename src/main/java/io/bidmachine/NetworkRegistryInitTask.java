package io.bidmachine;

import android.content.Context;

import androidx.annotation.NonNull;

import app.config.HttpFacade;
import image.request.ViewModelHelper;
import tasks.SafeRunnable;

/**
 * Registers one network by name. The registration happens in onRun; run only passes the task to
 * ViewModelHelper.execute.
 */
public final class NetworkRegistryInitTask implements SafeRunnable {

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
        ViewModelHelper.execute(this);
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
