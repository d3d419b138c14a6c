package app.call.adapter;

import android.widget.Toast;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.ui.call.TouchCallActivity;

/**
 * The {@link Runnable} indicating that the activity has to be finished or a toast has to be shown.
 */
public final class ActivityFinishOrToastTask implements Runnable {

    public final TouchCallActivity activity;
    public final int action;

    public ActivityFinishOrToastTask(TouchCallActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    /**
     * Runs the action on the {@link TouchCallActivity}.
     */
    @Override
    public void run() {
        // Action 0 turns on the speakerphone and then closes the activity. Any other value keeps
        // the activity open and shows a long toast that joins two messages with a dash.
        switch (action) {
            case 0:
                TouchCallActivity.enableSpeakerphoneOnCall();
                activity.finish();
                break;
            default:
                Toast.makeText(
                        activity,
                        activity.getString(R.string.device_disconnected) + " - " + activity.getString(R.string.activity_disabled),
                        Toast.LENGTH_LONG).show();
        }
    }

}
