package app.viewmodel;

import androidx.lifecycle.y0_2;

import app.di.ScopedComponent;
import app.engine.SharedStateWrapper;

import lookup.Transport;

import scope.ScopeLifecycle;

/**
 * Keeps the component so that clearing can reach the scope lifecycle through it. Both fields are
 * set once and never reassigned.
 */
public final class TaskViewModel extends y0_2 {

    public final ScopedComponent provider;
    public final SharedStateWrapper lazyTask;

    public TaskViewModel(final ScopedComponent provider, final SharedStateWrapper lazyTask) {
        this.provider = provider;
        this.lazyTask = lazyTask;
    }

    // Looks up the scope's lifecycle through the component and tells it that this holder is cleared.
    @Override
    public final void default_() {
        ((ScopeLifecycle) ((ScopedComponent) (Action) Transport.get(Action.class, provider)).scopeProvider.get())
                .dispatchCleared();
    }
}
