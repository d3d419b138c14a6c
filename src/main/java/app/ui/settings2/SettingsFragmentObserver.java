/*
 * Routes LiveData changes from the general settings view model into the fragment, with the type
 * fixed at construction choosing which field is handled. Some types turn a stored value or time
 * into text for an input, and two types turn a checked button id into a mode string written back
 * into the view model. Values are cast without checks, so each observer must be attached to
 * LiveData of the matching type.
 */
package app.ui.settings2;

import androidx.lifecycle.Observer;

import hu.selronia.tibowa.uimanager.ScheduleUtils;

public final class SettingsFragmentObserver implements Observer {
    public final int type;
    public final GeneralSettingsFragment fragment;

    public SettingsFragmentObserver(GeneralSettingsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch(this.type) {
            case 0: {
                String selected = (String) value;
                GeneralSettingsFragment fragment = this.fragment;
                // The selected value is looked up in one string array, and the label at the same
                // index of a second, parallel array is shown.
                String[] values = fragment.getResources().getStringArray(2130903061);
                int index = -1;
                for (int i = 0; i < values.length; i++) {
                    if (values[i].equals(selected)) {
                        index = i;
                        break;
                    }
                }
                // When the value is not in the array the input keeps its old text.
                if (index > -1) {
                    String[] labels = fragment.getResources().getStringArray(2130903060);
                    fragment.binding.firstInput.setText(labels[index]);
                }
                return;
            }
            case 1: {
                // Unboxed for the comparisons, so a null value would throw.
                Integer checkedId = (Integer) value;
                GeneralSettingsFragment fragment = this.fragment;
                // Each checked id maps to OFF, ALL_DAY or TIMED; any other id leaves pendingAction
                // unchanged.
                if (checkedId == 2131362356) {
                    fragment.viewModel.pendingAction.setValue("OFF");
                } else if (checkedId == 2131362354) {
                    fragment.viewModel.pendingAction.setValue("ALL_DAY");
                } else if (checkedId == 2131362357) {
                    fragment.viewModel.pendingAction.setValue("TIMED");
                }
                return;
            }
            case 2: {
                Long time = (Long) value;
                // The stored time is turned into a time of day before it is formatted for display.
                this.fragment.binding.fourthInput.setText(ScheduleUtils.formatDate(ScheduleUtils.toTimeOfDay(null, time.longValue())));
                return;
            }
            case 3: {
                Long time = (Long) value;
                this.fragment.binding.thirdInput.setText(ScheduleUtils.formatDate(ScheduleUtils.toTimeOfDay(null, time.longValue())));
                return;
            }
            case 4: {
                Integer checkedId = (Integer) value;
                GeneralSettingsFragment fragment = this.fragment;
                // Same mapping as type 1, but for pendingState and a second group of button ids.
                if (checkedId == 2131362382) {
                    fragment.viewModel.pendingState.setValue("OFF");
                } else if (checkedId == 2131362380) {
                    fragment.viewModel.pendingState.setValue("ALL_DAY");
                } else if (checkedId == 2131362383) {
                    fragment.viewModel.pendingState.setValue("TIMED");
                }
                return;
            }
            case 5: {
                Long time = (Long) value;
                this.fragment.binding.auxInput3.setText(ScheduleUtils.formatDate(ScheduleUtils.toTimeOfDay(null, time.longValue())));
                return;
            }
            // Covers type 6 and any other type not listed above.
            default: {
                Long time = (Long) value;
                this.fragment.binding.auxInput2.setText(ScheduleUtils.formatDate(ScheduleUtils.toTimeOfDay(null, time.longValue())));
                return;
            }
        }
    }
}
