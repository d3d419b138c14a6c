/*
 * Runnable that adds a captured view as an overlay on a captured AdContainerView when it runs; the
 * id chooses whether the view is null-checked first.
 */
package app.ads2;

import android.view.View;

public final class ViewActionRunnable implements Runnable {
    public final int id;
    public final AdContainerView layout$inlined;
    public final View view$inlined;

    public ViewActionRunnable(AdContainerView $receiver, View $captured_local_variable$1, int id) {
        this.id = id;
        this.layout$inlined = $receiver;
        this.view$inlined = $captured_local_variable$1;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                {
                    // Case 0 checks the view for null, so a missing view fails here with
                    // NullPointerException instead of inside addOverlay.
                    View view = this.view$inlined;
                    view.getClass();
                    this.layout$inlined.addOverlay(view);
                    return;
                }
            default:
                // Other ids pass the view on unchecked.
                this.layout$inlined.addOverlay(this.view$inlined);
                return;
        }
    }
}
