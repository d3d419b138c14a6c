/*
 * Forwards every key event on the view, together with the stored host and handler, to Qh.a. Its
 * boolean result tells Android whether the key was consumed.
 */
package app.dispatch2;

import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.Qh;
import com.inmobi.media.gi_2;

public final class KeyListener implements View.OnKeyListener {
    public final gi_2 host;
    public final Qh keyHandler;

    public KeyListener(gi_2 host, Qh qh) {
        this.host = host;
        this.keyHandler = qh;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        return Qh.a(this.host, this.keyHandler, view, keyCode, keyEvent);
    }
}
