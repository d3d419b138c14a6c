/*
 * Injects the repository into the wrapped activity the first time an activity reports ready. The
 * injected flag gates the work, so later ready callbacks never replace the repository.
 */
package hu.selronia.tibowa.ui;

import androidx.activity.ComponentActivity;

import app.data.Repository;
import app.di.AppComponent;

public final class ActivityInjectionCallback implements ActivityCallbacks.SleepHistoryFragment {

    public final Hilt_IabActivityAbstract activity;

    public ActivityInjectionCallback(final Hilt_IabActivityAbstract activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityReady(ComponentActivity activity) {

        // The flag is set before the component lookup, so if the cast or the provider call throws,
        // no later callback tries again.
        if (!this.activity.injected) {
            this.activity.injected = true;

            IabActivityAbstract_GeneratedInjector injector = (IabActivityAbstract_GeneratedInjector) this.activity.generatedComponent();
            ((IabActivityAbstract) this.activity).repository = (Repository) ((AppComponent) injector).singletonComponent.repositoryProvider.get();
        }
    }
}
