/*
 * Forwards each window focus change, together with the captured object, to Ho.a. The listener
 * keeps no other state.
 */
package app.dispatch2;

import android.view.ViewTreeObserver;

import com.inmobi.media.Ho;

import kotlinx.coroutines.channels.nul;

public final class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
	public final nul channel;

	public WindowFocusListener(nul channel) {
		this.channel = channel;
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		Ho.a(channel, hasFocus);
	}
}
