/*
 * A View key listener that forwards each key event, together with the view and key code, to a
 * static method on the stored owner; the returned boolean tells Android whether the event was
 * consumed.
 */
package app.dispatch2;

import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.yc;

public final class KeyListener2 implements View.OnKeyListener {

    public final yc owner;

    public KeyListener2(yc owner) {
        this.owner = owner;
    }

    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        return yc.a(this.owner, view, i, keyEvent);
    }
}
