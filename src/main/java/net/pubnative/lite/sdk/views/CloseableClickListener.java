/*
 * Routes clicks to one of two static CloseableContainer handlers, passing the container and the
 * clicked view. Kind 0 picks the primary handler and any other kind the secondary, so one listener
 * class covers both handlers.
 */
package net.pubnative.lite.sdk.views;

import android.view.View;

public final class CloseableClickListener implements View.OnClickListener {

    public final CloseableContainer container;

    public final int kind;

    public CloseableClickListener(CloseableContainer container, int kind) {
        this.kind = kind;
        this.container = container;
    }

    @Override
    public final void onClick(View v) {

        switch (this.kind) {

            case 0:
                CloseableContainer.onPrimaryClick(container, v);
                break;
            default:
                CloseableContainer.onSecondaryClick(container, v);
                break;

        }
    }
}
