/*
 * Acts as a dialog button listener for a JavaScript dialog: each click passes the held JsResult,
 * the dialog and the button index to one of three static Nh handlers.
 */
package app.dispatch2;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.Nh;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final JsResult result;

    public JsResultClickListener(JsResult jsResult, int i) {
        this.kind = i;
        this.result = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 goes to b, kind 1 to c and any other value to a; the button index i is only
        // forwarded and plays no part in the choice.
        switch (this.kind) {
            case 0:
                Nh.b(this.result, dialogInterface, i);
                return;
            case 1:
                Nh.c(this.result, dialogInterface, i);
                return;
            default:
                Nh.a(this.result, dialogInterface, i);
                return;
        }
    }
}
