/* Stand-in for a bundled ad SDK internal (the name the code gives it); called members only. */
package app.spinner;

import android.view.View;

/** Dismisses a view once its time is up; active while the dismissal is still to run. */
public class DismissController {
    public boolean active;
    public View view;

    public void finish() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
