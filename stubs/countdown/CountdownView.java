/* Stand-in for a bundled ad SDK internal (the name the code gives it); called members only. A view that counts down its state's duration and shows the progress on its indicator. */
package countdown;

import android.content.Context;
import android.widget.FrameLayout;

import app.spinner.ProgressIndicator;

public class CountdownView extends FrameLayout {
    public final CountdownState state = new CountdownState();
    public ProgressIndicator progressIndicator;
    public CountdownListener listener;

    public CountdownView(Context context) {
        super(context);
    }

    /** The countdown is over: the indicator shows it complete. */
    public void finish() {
        if (progressIndicator != null) {
            progressIndicator.updateProgress(100, 0);
        }
    }
}
