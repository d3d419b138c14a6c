/*
 * A one-shot ProgressApi listener that shows an AdFragment's progress indicator on its first
 * event. It first unregisters itself, then shows the indicator only while the fragment view is
 * active, the indicator is attached and the lifecycle is at least CREATED.
 */
package hu.selronia.tibowa.uimanager;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import hu.selronia.tibowa.ui.AdFragment;

public final class ProgressShowCallback extends ProgressApi.LifecycleCallback
{
    public final LinearProgressIndicator indicator;
    public final ProgressApi.AnimatorBuilder queue;
    public final AdFragment host;

    public ProgressShowCallback(ProgressApi.AnimatorBuilder queue,AdFragment host, LinearProgressIndicator indicator)
    {
        this.queue = queue;
        this.host = host;
        this.indicator = indicator;
    }

    @Override
    public void onEvent(ProgressApi.LifecycleEvent event)
    {
        // Removing the listener before the checks means a failed check still ends the
        // registration.
        queue.removeListener(this);
        if (!host.isViewActive() || !indicator.isAttachedToWindow() || !host.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED))
        {
            // If the fragment or its view is no longer usable, the indicator is left hidden.
            return;
        }
        indicator.show();
    }
}
