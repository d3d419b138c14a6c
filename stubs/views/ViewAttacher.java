/* Stand-in for a bundled ad SDK internal (the name the code gives it); called members only.
 * What a posted task attaches an ad's view to. */
package views;

import android.view.View;

public interface ViewAttacher {
    void attach(View view);
}
