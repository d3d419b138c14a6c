/*
 * Shows a result message in a Snackbar on the activity's call_contacts_coordinator view when run,
 * usually after a delay. Kind 0 picks between the success and sync-failed strings, and any other
 * kind picks between the alarm-set and alarm-failed strings, based on the success flag.
 */
package app.adapter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import com.google.android.material.snackbar.Snackbar;
import hu.selronia.haylou.hello.R;

public final class DelayedSnackbar implements Runnable {
    public final int kind;

    public final FragmentActivity activity;
    public final boolean success;

    public DelayedSnackbar(FragmentActivity fragmentActivity, boolean z, int i) {
        this.kind = i;
        this.activity = fragmentActivity;
        this.success = z;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                int n;
                FragmentActivity fragmentActivity = this.activity;
                // The runnable is posted with a delay (ResultNotifier uses 1200 ms), so the
                // activity may be gone by then; in that case nothing is shown.
                if (fragmentActivity.isDestroyed() || fragmentActivity.isFinishing()) return;
                View view = fragmentActivity.findViewById(R.id.call_contacts_coordinator);
                if (this.success) {
                    n = R.string.message_success;
                } else {
                    n = R.string.message_sync_failed;
                }
                // A duration of 0 is Snackbar.LENGTH_LONG.
                Snackbar.make(view, n, 0).show();
                return;
            }
            default: {
                int n;
                FragmentActivity fragmentActivity = this.activity;
                if (fragmentActivity.isDestroyed() || fragmentActivity.isFinishing()) return;
                View view = fragmentActivity.findViewById(R.id.call_contacts_coordinator);
                if (this.success) {
                    n = R.string.message_alarm_set;
                } else {
                    n = R.string.message_alarm_set_failed;
                }
                Snackbar.make(view, n, 0).show();
                return;
            }
        }
    }
}
