/*
 * Makes a RecyclerView visible when run; both action values take the same path.
 */
package hu.selronia.tibowa.uimanager;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerVisibilityRunnable implements Runnable {
    public final int action;
    public final RecyclerView recyclerView;

    public RecyclerVisibilityRunnable(RecyclerView recyclerView, int i) {
        this.action = i;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                RecyclerView recyclerView = this.recyclerView;
                try {
                    // The view may have left the window between the runnable being created and
                    // being run, so it is shown only while still attached; 0 is View.VISIBLE.
                    if (recyclerView.isAttachedToWindow()) {
                        recyclerView.setVisibility(0);
                    }
                } catch (Exception e) {
                    // Exceptions are logged under the TiBoWa tag and swallowed, so a failure here
                    // does not crash the thread running the task.
                    Log.e("TiBoWa", "AnimationManager.RecyclerLayoutAnimation recyclerview.preDrawListener()", e);
                }
                break;
            default:
                RecyclerView recyclerView2 = this.recyclerView;
                try {
                    if (recyclerView2.isAttachedToWindow()) {
                        recyclerView2.setVisibility(0);
                    }
                } catch (Exception e2) {
                    Log.e("TiBoWa", "AnimationManager.RecyclerLayoutAnimation recyclerview.preDrawListener()", e2);
                }
                break;
        }
    }
}
