/*
 * Posted work for the reminder edit fragment: kind 0 passes the fragment's arguments to its view
 * model, and any other kind refreshes the fragment's UI.
 */
package app.adapter;

import hu.selronia.tibowa.ui.ApplicationViewModel;
import hu.selronia.tibowa.ui.reminder.ReminderEditFragment;

public final class ReminderRunnable implements Runnable {
    public final int kind;

    public final ReminderEditFragment fragment;

    public ReminderRunnable(ReminderEditFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ReminderEditFragment reminderEditFragment = this.fragment;
                ApplicationViewModel applicationViewModel = reminderEditFragment.viewModel;
                // If the view model is not yet created, the refresh is skipped.
                if (applicationViewModel != null) {
                    applicationViewModel.refreshWithBundle(reminderEditFragment.getArguments());
                    return;
                }
                return;
            }
            default: {
                this.fragment.updateUi();
                return;
            }
        }
    }
}
