/*
 * Forwards each window visibility change of the observed view tree to Jo.a, together with the
 * stored channel, as the integer code Android reports.
 */
package app.dispatch2;

import android.view.ViewTreeObserver;

import com.inmobi.media.Jo;

import kotlinx.coroutines.channels.nul;

public final class WindowVisibilityListener implements ViewTreeObserver.OnWindowVisibilityChangeListener {
    public final nul channel;

    public WindowVisibilityListener(nul channel) {
        this.channel = channel;
    }

    @Override
    public final void onWindowVisibilityChanged(int i) {
        Jo.a(this.channel, i);
    }
}
