/*
 * Ties a view's window insets listener to a Lifecycle, so the listener is dropped when that
 * lifecycle is destroyed. The Lifecycle and the view are held in final fields until then.
 */
package hu.selronia.tibowa.uimanager;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs only on destroy. It unregisters itself, then sets the held view's window insets listener
 * to null. The other lifecycle callbacks do nothing.
 */
public final class LifecycleViewCleaner
        implements DefaultLifecycleObserver
{
    /**
     * Kinds 0, 1 and 2 take the same path; any other value casts the view to RecyclerView, so the
     * view must then be one.
     */
    public final int kind;
    /**
     * onDestroy removes this observer from this Lifecycle, not from the owner argument it
     * receives.
     */
    public final Lifecycle lifecycleOwner;
    public final View view;

    public LifecycleViewCleaner(Lifecycle lifecycleOwner, View view, int kind)
    {
        this.kind = kind;
        this.lifecycleOwner = lifecycleOwner;
        this.view = view;
    }

    @Override
    public final void onCreate(LifecycleOwner owner)
    {
    }

    @Override
    public final void onResume(LifecycleOwner owner)
    {
    }

    @Override
    public final void onStart(LifecycleOwner owner)
    {
    }

    @Override
    public final void onPause(LifecycleOwner owner)
    {
    }

    @Override
    public final void onStop(LifecycleOwner owner)
    {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner)
    {
        switch (this.kind)
        {
            case 0:
                    // The observer is removed before the listener is cleared, so the Lifecycle
                    // stops referring to it as part of the same destroy call.
                    this.lifecycleOwner.removeObserver(this);
                    ViewCompat.setOnApplyWindowInsetsListener(this.view, null);
                    break;
            case 1:
                    this.lifecycleOwner.removeObserver(this);
                    ViewCompat.setOnApplyWindowInsetsListener(this.view, null);
                    break;
            case 2:
                    this.lifecycleOwner.removeObserver(this);
                    ViewCompat.setOnApplyWindowInsetsListener(this.view, null);
                    break;
            default:
                    this.lifecycleOwner.removeObserver(this);
                    ViewCompat.setOnApplyWindowInsetsListener(((RecyclerView) this.view), null);
        }
    }
}
