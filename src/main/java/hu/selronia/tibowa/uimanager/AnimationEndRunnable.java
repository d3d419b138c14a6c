/*
 * A one-shot ProgressApi listener that unregisters itself from its AnimatorBuilder on the first
 * event and then runs the wrapped action.
 */
package hu.selronia.tibowa.uimanager;

public final class AnimationEndRunnable extends ProgressApi.LifecycleCallback
{
    public final ProgressApi.AnimatorBuilder queue;
    public final Runnable action;

    public AnimationEndRunnable(ProgressApi.AnimatorBuilder queue, Runnable action)
    {
        this.queue = queue;
        this.action = action;
    }

    @Override
    public void onEvent(ProgressApi.LifecycleEvent event)
    {
        // Removing itself before running the action keeps later events from running the action
        // again.
        queue.removeListener(this);
        action.run();
    }
}
