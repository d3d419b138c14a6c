/*
 * Handles clicks on the alarm edit screen. Action 0 saves the alarm through the fragment, and any
 * other action opens a time picker seeded from the alarm in the fragment's view model.
 */
package alarm.ui;

import android.view.View;

import app.dialog.TimePickerDialogHelper;

import hu.selronia.tibowa.db.AlarmEntity;
import hu.selronia.tibowa.ui.alarm.AlarmEditFragment;

public final class AlarmEditClickListener implements android.view.View.OnClickListener {
    // Selects what a click does; any value but 0 opens the time picker
    public final int action;
    public final AlarmEditFragment fragment;

    public AlarmEditClickListener(AlarmEditFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        AlarmEditFragment alarmEditFragment = this.fragment;
        switch (i) {
            case 0:
                alarmEditFragment.saveAlarm();
                return;
            default:
                // When the view model holds no alarm yet there is no time to start from, so the
                // click does nothing. Otherwise the picker gets the note field's hint text and the
                // alarm's stored time.
                if (alarmEditFragment.viewModel.alarm.getValue() != null) {
                    TimePickerDialogHelper.show(alarmEditFragment.getParentFragmentManager(), alarmEditFragment, 1, alarmEditFragment.binding.noteEdit.getHint().toString(), ((AlarmEntity) alarmEditFragment.viewModel.alarm.getValue()).getTime(), false);
                    return;
                }
                return;
        }
    }
}
