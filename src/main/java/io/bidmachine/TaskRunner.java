/*
 * Runs one of two background jobs through ViewModelHelper.runGuarded, chosen by type. Type 0 asks
 * the Play services AppSet client for the app set ID info and hands a success result to a
 * CallbackAdapter wrapping the AppSetProvider. Any other type collects install info through
 * InstallInfoProvider. target must be the provider that matches the type, because onRun casts it.
 * A failure passed to onFailure is reported through HttpFacade.
 */
package io.bidmachine;

import android.content.Context;

import androidx.annotation.NonNull;

import ad.view.CallbackAdapter;
import appset.AppSetProvider;
import app.config.HttpFacade;

import com.google.android.gms.appset.AppSet;

import image.request.ViewModelHelper;
import app.task.GuardedRunnable;

public final class TaskRunner implements GuardedRunnable {

    public final Context context;
    public final Object target;
    public final int type;

    public TaskRunner(Object target, Context context, int type) {
        this.type = type;
        this.target = target;
        this.context = context;
    }

    @Override
    public void run() {
        ViewModelHelper.runGuarded(this);
    }

    @Override
    public void onRun() {
        switch (type) {
            case 0:
                AppSetProvider provider = (AppSetProvider) this.target;
                // The call returns immediately; the provider is only reached later, through the
                // success listener.
                AppSet.getClient(context).getAppSetIdInfo().addOnSuccessListener(new CallbackAdapter(provider, 6));
                return;
            default:
                InstallInfoProvider.collectInstallInfo((InstallInfoProvider) this.target, context);
        }
    }

    @Override
    public void onFailure(@NonNull Throwable th) {
        switch (type) {
            case 0:
                HttpFacade.reportError(th);
                return;
            default:
                HttpFacade.reportError(th);
        }
    }
}
