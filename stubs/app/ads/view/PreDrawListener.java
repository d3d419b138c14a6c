/* Stand-in for a bundled ad SDK internal (the name the code gives it); called members only. */
package app.ads.view;

import android.view.View;
import android.view.ViewTreeObserver;

/** Runs its task once, just before the view's next draw (when it has been laid out), and then stops listening. */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final View view;
    public final int kind;
    public final Runnable task;

    public PreDrawListener(View view, int kind, Runnable task) {
        this.view = view;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public boolean onPreDraw() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        task.run();
        return true;
    }
}
