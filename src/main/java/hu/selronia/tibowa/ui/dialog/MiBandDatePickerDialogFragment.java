package hu.selronia.tibowa.ui.dialog;

import window.InsetsHelper;

import compat.ColorResources;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;

import hu.selronia.haylou.hello.R;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;

import java.lang.ref.WeakReference;

import util.ThemeUtils;
import util.WindowUtils;

/**
 * Shows a {@link MaterialDatePicker} for a target fragment and reports
 * back to it through {@link Fragment#onActivityResult(int, int, Intent)}.
 *
 * @see MaterialDatePicker
 */
public final class MiBandDatePickerDialogFragment {

    /**
     * The default value of the {@code Flag}.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Will be instantiated from the static method
     * {@link #showDatePicker(FragmentManager, Fragment,
     * int, String, long)}.
     */
    public MaterialDatePicker<Long> datePicker;

    /**
     * Reports result code 0 to the target fragment, passing on the
     * picker id stored in the arguments.
     *
     * @param datePicker The observed MaterialDatePicker.
     */
    public static void sendResult(MaterialDatePicker<Long> datePicker) {
        // The id extra copies whatever the arguments hold. Pickers opened by showDatePicker store
        // null there, so for them the extra is null.
        Intent data = new Intent();
        data.putExtra("com.example.watchapp.extra.RESULT_DATE_PICKER_ID",
                datePicker.getArguments().getSerializable("com.example.watchapp.extra.ARGUMENT_DATE_PICKER_ID"));

        Fragment fragment;
        // If the target fragment is gone, the result is dropped without notice.
        if ((fragment = datePicker.getTargetFragment()) != null) {
            // The request code comes from the picker's arguments, which are saved with the
            // fragment and survive recreation.
            fragment.onActivityResult(
                    datePicker.getArguments().getInt("com.example.watchapp.action.REQUEST_CODE"),
                    0, data);
        }
    }

    /**
     * When a configuration change recreates the fragments, the observer
     * has to be attached again.
     * <p>
     * This method checks whether the {@link FragmentManager} has a Fragment
     * with the tag "MiBandDatePickerDialogFragment". If so, the observer is added
     * to its Lifecycle.
     * </p>
     *
     * @param savedInstanceState The saved state; nothing is done if it is null.
     * @param fragmentManager The FragmentManager in which the picker is attached.
     */
    public static void restoreListener(Bundle savedInstanceState, FragmentManager fragmentManager) {
        // Only a recreated picker can already exist here. Observers are not saved with fragment
        // state, so without this step a restored picker would lose its listeners and button
        // styling. A fresh picker gets its observer in showDatePicker.
        if (savedInstanceState != null) {
            Fragment fragment = fragmentManager.findFragmentByTag("MiBandDatePickerDialogFragment");
            if (fragment != null) {
                Lifecycle lifecycle = fragment.getLifecycle();
                // The cast assumes this tag is used only for a MaterialDatePicker<Long>.
                lifecycle.addObserver(new MaterialDatePickerObserver((MaterialDatePicker<Long>) fragment));
            }
        }
    }

    /**
     * Creates and shows the date picker dialog unless one is already
     * present in the FragmentManager.
     *
     * @param fragmentManager FragmentManager that shows the dialog.
     * @param targetFragment The Fragment that receives the result via
     *                       {@link Fragment#onActivityResult(int, int, Intent)}.
     * @param requestCode The request code passed back with the result.
     * @param title The title of the dialog
     * @param time The selected time in milliseconds.
     */
    public static void showDatePicker(FragmentManager fragmentManager,
                                      Fragment targetFragment,
                                      int requestCode,
                                      String title,
                                      long time) {

        Boolean pastOnly = Boolean.FALSE;

        // Allows at most one picker per FragmentManager, so a repeated call while one is showing
        // does nothing. The tag must match the one restoreListener looks up.
        if (fragmentManager.findFragmentByTag("MiBandDatePickerDialogFragment") == null) {
            MiBandDatePickerDialogFragment dialogFragment = new MiBandDatePickerDialogFragment();

            /*
             * The picker works with the start of the day in UTC.
             */
            long selectedDateZoned = Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate()
                    .atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();

            // Taking the local date first keeps the day the user sees. At UTC+2, 01:30 local is
            // 23:30 UTC on the previous day, but the selection still becomes UTC midnight of the
            // local day.
            MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker()
                    .setSelection(selectedDateZoned)
                    .setTitleText(title);

            CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
            constraintsBuilder.do__3 = selectedDateZoned;

            if (pastOnly != null) {
                constraintsBuilder.if_ = MaterialDatePicker.abstract_();
                // Days after today cannot be selected.
                constraintsBuilder.setValidator(DateValidatorPointBackward.now());
            }

            CalendarConstraints constraints = constraintsBuilder.build();

            builder.setCalendarConstraints(constraints);

            dialogFragment.datePicker = builder.build();

            Bundle args;
            // Falls back to a new Bundle if the built picker has no arguments.
            if ((args = dialogFragment.datePicker.getArguments()) == null) {
                args = new Bundle();
            }
            // sendResult reads the request code back from here.
            args.putInt("com.example.watchapp.action.REQUEST_CODE", requestCode);
            args.putSerializable("com.example.watchapp.extra.ARGUMENT_DATE_PICKER_ID", null);
            args.putString("com.example.watchapp.extra.ARGUMENT_TIME_PICKER_TITLLE", title);

            // Arguments are set before show, while the fragment is not yet added.
            dialogFragment.datePicker.setArguments(args);

            dialogFragment.datePicker.setTargetFragment(targetFragment, requestCode);
            // Attached before show so the observer receives the picker's first ON_START.
            dialogFragment.datePicker
                    .getLifecycle()
                    .addObserver(new MaterialDatePickerObserver(dialogFragment.datePicker));

            dialogFragment.datePicker.show(fragmentManager, "MiBandDatePickerDialogFragment");
        }
    }

    /**
     * On the Lifecycle {@code onStart} event it styles the cancel
     * {@link MaterialButton}, adds the picker listeners and creates the
     * {@link InsetsHelper} for the dialog window.
     */
    public static class MaterialDatePickerObserver implements LifecycleObserver {

        /**
         * Insets Helper.
         */
        public InsetsHelper insetsHelper;

        /**
         * The Dialog reference.
         */
        public WeakReference<MaterialDatePicker<Long>> pickerRef;

        /**
         * Whether the picker listeners have been added.
         */
        private boolean listenersAdded;

        /**
         * Constructor.
         *
         * @param picker The MaterialDatePicker to observe.
         */
        public MaterialDatePickerObserver(MaterialDatePicker<Long> picker) {
            // The picker is held weakly, so the observer does not keep it alive.
            pickerRef = new WeakReference<>(picker);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private void onStart() {
            MaterialDatePicker<Long> picker = pickerRef.get();
            Dialog dialog;
            // getDialog is null when the picker is not shown as a dialog. In that case nothing is
            // styled or registered.
            if ((dialog = picker.getDialog()) != null) {
                Context context = picker.getContext();

                // The cancel button is restyled with the theme text color and the secondary ripple
                // color.
                MaterialButton button = picker.getView().findViewById(R.id.cancel_button);

                button.setTextColor(ThemeUtils.getTextColor(context));
                button.setRippleColor(ColorResources.getColorStateList(context, R.color.mtrl_secondary_ripple_color_low));

                if (!listenersAdded) {
                    listenersAdded = true;
                    picker.do__10.add(new DatePickerPositiveListener(this));
                    picker.for__3.add(new DatePickerNegativeListener(this));
                    picker.if__3.add(new DatePickerCancelListener(this));
                }

                View view = dialog.getWindow().getDecorView();
                insetsHelper = WindowUtils.createInsetsHelper(
                        dialog.getWindow().getWindowManager().getDefaultDisplay(), view);
                // Posted so the layout task runs on a later pass of the view's message queue,
                // after onStart has returned.
                view.post(new DatePickerLayoutTask(this));
            }
        }
    }
}
