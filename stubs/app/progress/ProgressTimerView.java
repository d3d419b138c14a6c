/* Stand-in for a bundled ad SDK internal (the name the code gives it); called members only. */
package app.progress;

import android.content.Context;
import android.widget.FrameLayout;

import app.banner.ProgressUpdater;
import app.records.ActivityRecord;

/** A view that counts down its record's duration and shows the progress through its updater. */
public class ProgressTimerView extends FrameLayout {
    public final ActivityRecord progress = new ActivityRecord();
    public ProgressUpdater updater;
    public TimerListener listener;

    public ProgressTimerView(Context context) {
        super(context);
    }

    /** The countdown is over: the updater shows it complete and is let go, which ends the ticks. */
    public void stop() {
        if (updater != null) {
            updater.updateProgress(100, 0);
        }
        updater = null;
    }
}
