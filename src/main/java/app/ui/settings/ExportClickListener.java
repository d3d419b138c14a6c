/*
 * Handles clicks on the export screen, with a clickType fixed at construction so that one class
 * can serve many views. Types 0 to 3, and every value outside 0 to 8, start an export of one
 * measurement kind through the owning ExportDataFragment. Types 4 to 8 open a date picker through
 * DatePickerDialogHelper. Each picker is given the parent fragment manager, the fragment, a number
 * from 1 to 5, the hint text of one binding view, and that kind's saved start time from
 * AppPreferences.
 */
package app.ui.settings;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.device.AppPreferences;
import app.device.MeasurementType;

import app.dialog.DatePickerDialogHelper;

public final class ExportClickListener implements View.OnClickListener {
    public final int clickType;
    public final ExportDataFragment owner;

    public ExportClickListener(ExportDataFragment owner, int clickType) {
        this.clickType = clickType;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Exports: 0 is sleep, 1 pulse, 2 blood oxygen, 3 workout, and the default is activity.
        // Pickers: 4 is activity, 5 sleep, 6 pulse, 7 blood oxygen and 8 workout, each judged by
        // the preference key it reads.
        switch (clickType) {
            case 0: {
                ExportDataFragment fragment = owner;
                fragment.startExport(MeasurementType.SLEEP);
                break;
            }
            case 1: {
                ExportDataFragment fragment = owner;
                fragment.startExport(MeasurementType.PULSE);
                break;
            }
            case 2: {
                ExportDataFragment fragment = owner;
                fragment.startExport(MeasurementType.BLOOD_OXYGEN);
                break;
            }
            case 3: {
                ExportDataFragment fragment = owner;
                fragment.startExport(MeasurementType.WORKOUT);
                break;
            }
            case 4: {
                ExportDataFragment fragment = owner;
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                CharSequence hint = fragment.binding.secondInput.getHint();
                // Each hinted view must have a hint set, because calling toString on a null hint
                // would throw NullPointerException here.
                String hintString = hint.toString();
                AppPreferences prefs = fragment.getPrefs();
                // If no start was ever saved, this returns 0 and the picker opens with 0. The same
                // key is written by TimestampObserver and read by SleepViewModel.load.
                long longValue = prefs.getLong("pref_export_activity_time_start", 0L);
                // The third argument is 1 here and 2 to 5 in the later cases, in the order
                // activity, sleep, pulse, blood oxygen, workout. Along with the hint and the start
                // value, it is what tells the five picker calls apart.
                DatePickerDialogHelper.show(parentFragmentManager, fragment, 1, hintString, longValue);
                break;
            }
            case 5: {
                ExportDataFragment fragment = owner;
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                CharSequence hint = fragment.binding.fifthInput.getHint();
                String hintString = hint.toString();
                AppPreferences prefs = fragment.getPrefs();
                long longValue = prefs.getLong("pref_export_sleep_time_start", 0L);
                DatePickerDialogHelper.show(parentFragmentManager, fragment, 2, hintString, longValue);
                break;
            }
            case 6: {
                ExportDataFragment fragment = owner;
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                CharSequence hint = fragment.binding.thirdInput.getHint();
                String hintString = hint.toString();
                AppPreferences prefs = fragment.getPrefs();
                long longValue = prefs.getLong("pref_export_pulse_time_start", 0L);
                DatePickerDialogHelper.show(parentFragmentManager, fragment, 3, hintString, longValue);
                break;
            }
            case 7: {
                ExportDataFragment fragment = owner;
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                CharSequence hint = fragment.binding.secondButton.getHint();
                String hintString = hint.toString();
                AppPreferences prefs = fragment.getPrefs();
                long longValue = prefs.getLong("pref_export_blood_oxygen_time_start", 0L);
                DatePickerDialogHelper.show(parentFragmentManager, fragment, 4, hintString, longValue);
                break;
            }
            case 8: {
                ExportDataFragment fragment = owner;
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                CharSequence hint = fragment.binding.fifthButton.getHint();
                String hintString = hint.toString();
                AppPreferences prefs = fragment.getPrefs();
                long longValue = prefs.getLong("pref_export_workout_time_start", 0L);
                DatePickerDialogHelper.show(parentFragmentManager, fragment, 5, hintString, longValue);
                break;
            }
            // Every clickType not matched above, negative values included, exports activity data.
            default: {
                ExportDataFragment fragment = owner;
                fragment.startExport(MeasurementType.ACTIVITY);
                break;
            }
        }
    }
}
