/*
 * A dialog click listener that keeps a request code but does nothing when any button is clicked.
 */
package app.dialog;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    public final int requestCode;

    public NoOpClickListener(int requestCode) {
        this.requestCode = requestCode;
    }

    // android.content.DialogInterface.OnClickListener
    @Override
    public final void onClick(DialogInterface dialogInterface, int position) {
        int requestCode = this.requestCode;
    }

    private void ignoreClick(DialogInterface dialogInterface, int position) {
    }

    private void skipClick(DialogInterface dialogInterface, int position) {
    }

    private void discardClick(DialogInterface dialogInterface, int position) {
    }
}
