/*
 * Turns a click into a call to the stored callback; the clicked view is ignored, and both switch
 * branches run the same call whatever id was given.
 */
package app.ads2;

import android.view.View;

public final class CallbackClickListener implements View.OnClickListener {
    // Selects which click handler this shared listener stands for; every handler runs the callback.
    public final int id;
    public final OverlayListenerCheck callback;

    /**
     * The id is stored only to pick a switch branch; neither argument is checked here.
     */
    public CallbackClickListener(OverlayListenerCheck callback, int id) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final void onClick(View it) {
        switch (this.id) {
            case 0:
                {
                    this.callback.invoke();
                    return;
                }
            default:
                {
                    this.callback.invoke();
                    return;
                }
        }
    }
}
