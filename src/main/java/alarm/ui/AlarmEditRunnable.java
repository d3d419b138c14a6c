/*
 * Work posted for the alarm edit fragment. Action 0 asks the fragment's view model to reload from
 * the fragment's arguments, and any other action calls the fragment's refresh().
 */
package alarm.ui;

import hu.selronia.tibowa.ui.ApplicationViewModel;
import hu.selronia.tibowa.ui.alarm.AlarmEditFragment;

public final class AlarmEditRunnable implements Runnable {
    // Selects the work to run; 0 reloads the view model from the arguments
    public final int action;
    public final AlarmEditFragment fragment;

    public AlarmEditRunnable(AlarmEditFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (this.action != 0) {
            this.fragment.refresh();
            return;
        }
        AlarmEditFragment alarmEditFragment = this.fragment;
        ApplicationViewModel applicationViewModel = alarmEditFragment.viewModel;
        // When the fragment has no view model this step does nothing instead of throwing.
        if (applicationViewModel != null) {
            applicationViewModel.refreshWithBundle(alarmEditFragment.getArguments());
        }
    }
}
