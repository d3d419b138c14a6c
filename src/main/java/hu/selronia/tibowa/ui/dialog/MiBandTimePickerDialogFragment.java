package hu.selronia.tibowa.ui.dialog;

import window.InsetsHelper;

import compat.ColorResources;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.timepicker.MaterialTimePicker;

import hu.selronia.haylou.hello.R;

import java.lang.ref.WeakReference;
import java.util.Calendar;

import util.DateTimeUtils;
import util.ThemeUtils;
import util.WindowUtils;

/**
 * Shows a {@link MaterialTimePicker} for a target fragment and reports
 * back to it through {@link Fragment#onActivityResult(int, int, Intent)}.
 *
 * @see MaterialTimePicker
 */
public final class MiBandTimePickerDialogFragment {

    /**
     * The default value of the {@code Flag}.
     */
    public static final int DEFAULT_FLAG = 0;

    /**
     * Will be instantiated from the static method
     * {@link #showTimePicker(FragmentManager, Fragment, int,
     * String, long, boolean)}.
     */
    public MaterialTimePicker timePicker;

    /**
     * Reports result code 0 to the target fragment, passing on the
     * picker id stored in the arguments.
     *
     * @param timePicker The observed MaterialTimePicker.
     */
    public static void sendResult(MaterialTimePicker timePicker) {
        // The id extra copies whatever the arguments hold. Pickers opened by showTimePicker store
        // null there, so for them the extra is null.
        Intent data = new Intent();
        data.putExtra("com.example.watchapp.extra.RESULT_TIME_PICKER_ID",
                timePicker.getArguments().getSerializable("com.example.watchapp.extra.ARGUMENT_TIME_PICKER_ID"));

        Fragment fragment;
        // If the target fragment is gone, the result is dropped without notice.
        if ((fragment = timePicker.getTargetFragment()) != null) {
            // The request code comes from the picker's arguments, which are saved with the
            // fragment and survive recreation.
            fragment.onActivityResult(
                    timePicker.getArguments().getInt("com.example.watchapp.action.REQUEST_CODE"),
                    0, data);
        }
    }

    /**
     * When a configuration change recreates the fragments, the observer
     * has to be attached again.
     * <p>
     * This method checks whether the {@link FragmentManager} has a Fragment
     * with the tag "MiBandTimePickerDialogFragment". If so, the observer is added
     * to its Lifecycle.
     * </p>
     *
     * @param savedInstanceState The saved state; nothing is done if it is null.
     * @param fragmentManager The FragmentManager in which the picker is attached.
     */
    public static void restoreListener(Bundle savedInstanceState, FragmentManager fragmentManager) {
        // Only a recreated picker can already exist here. Observers are not saved with fragment
        // state, so without this step a restored picker would lose its listeners and button
        // styling. A fresh picker gets its observer in showTimePicker.
        if (savedInstanceState != null) {
            Fragment fragment = fragmentManager.findFragmentByTag("MiBandTimePickerDialogFragment");
            if (fragment != null) {
                Lifecycle lifecycle = fragment.getLifecycle();
                // The cast assumes this tag is used only for a MaterialTimePicker.
                lifecycle.addObserver(new MaterialTimePickerObserver((MaterialTimePicker) fragment));
            }
        }
    }

    /**
     * Creates and shows the time picker dialog unless one is already
     * present in the FragmentManager.
     * <p>
     * A negative {@code time} shows the current time.
     * </p>
     *
     * @param fragmentManager FragmentManager that shows the dialog.
     * @param targetFragment The Fragment that receives the result via
     *                       {@link Fragment#onActivityResult(int, int, Intent)}.
     * @param requestCode The request code passed back with the result.
     * @param title The title of the dialog
     * @param time The selected time of day in milliseconds.
     * @param bottomPosition Stored in the arguments as the bottom position flag.
     */
    public static void showTimePicker(FragmentManager fragmentManager,
                                      Fragment targetFragment,
                                      int requestCode,
                                      String title,
                                      long time,
                                      boolean bottomPosition) {

        // Allows at most one picker per FragmentManager, so a repeated call while one is showing
        // does nothing. The tag must match the one restoreListener looks up.
        if (fragmentManager.findFragmentByTag("MiBandTimePickerDialogFragment") == null) {
            // targetFragment must be attached, because its context decides the clock format below.
            MiBandTimePickerDialogFragment dialogFragment = new MiBandTimePickerDialogFragment();

            // A negative time is replaced by the current local hour and minute.
            if (time < 0) {
                Calendar c = Calendar.getInstance();
                time = DateTimeUtils.toMillis(c.get(Calendar.HOUR_OF_DAY),
                        c.get(Calendar.MINUTE));
            }

            // Splits milliseconds of the day into hour and minute, dropping seconds. For example,
            // 5,430,000 ms is 1 h (3,600,000 ms) plus 1,830,000 ms, which is 30 minutes.
            int hour = (int)(time / 3600000);
            int minute = (int)((time - (hour * 3600000)) / 60000);

            // Times of 24 hours or more show midnight with the minute kept, so both 25:10 and
            // 49:10 become 00:10.
            if (hour >= 24) {
                hour = 0;
            }
            if (minute > 59) {
                minute = 59;
            }

            // Follows the system's 24-hour setting
            int timeFormat = DateFormat.is24HourFormat(targetFragment.getContext()) ? 1 : 0;

            // A time format of 1 selects the 24-hour clock and 0 the 12-hour clock.
            MaterialTimePicker.Builder builder
                    = new MaterialTimePicker.Builder()
                    .setTimeFormat(timeFormat)
                    .setHour(hour)
                    .setMinute(minute)
                    .setTitleText(title);

            dialogFragment.timePicker = builder.build();

            Bundle args;
            if ((args = dialogFragment.timePicker.getArguments()) == null) {
                args = new Bundle();
            }
            // sendResult reads the request code back from here.
            args.putInt("com.example.watchapp.action.REQUEST_CODE", requestCode);
            args.putSerializable("com.example.watchapp.extra.ARGUMENT_TIME_PICKER_ID", null);
            args.putString("com.example.watchapp.extra.ARGUMENT_TIME_PICKER_TITLE", title);
            // bottomPosition is only stored in the arguments. The picker itself is built without
            // it.
            args.putBoolean("com.example.watchapp.extra.ARGUMENT_TIME_PICKER_BOTTOM_POSITION", bottomPosition);

            // Arguments are set before show, while the fragment is not yet added.
            dialogFragment.timePicker.setArguments(args);

            dialogFragment.timePicker.setTargetFragment(targetFragment, requestCode);
            // Attached before show so the observer receives the picker's first ON_START.
            dialogFragment.timePicker
                    .getLifecycle()
                    .addObserver(new MaterialTimePickerObserver(dialogFragment.timePicker));

            dialogFragment.timePicker.show(fragmentManager, "MiBandTimePickerDialogFragment");
        }
    }

    /**
     * On the Lifecycle {@code onStart} event it styles the cancel
     * {@link MaterialButton}, adds the picker listeners and creates the
     * {@link InsetsHelper} for the dialog window.
     */
    public static class MaterialTimePickerObserver implements LifecycleObserver {

        /**
         * Insets Helper.
         */
        public InsetsHelper insetsHelper;

        /**
         * The Dialog reference.
         */
        public WeakReference<MaterialTimePicker> pickerRef;

        /**
         * Whether the picker listeners have been added.
         */
        private boolean listenersAdded;

        /**
         * Constructor.
         *
         * @param timePicker The MaterialTimePicker to observe.
         */
        public MaterialTimePickerObserver(MaterialTimePicker timePicker) {
            // The picker is held weakly, so the observer does not keep it alive.
            pickerRef = new WeakReference<>(timePicker);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private void onStart() {
            MaterialTimePicker timePicker = pickerRef.get();
            Dialog dialog;
            // getDialog is null when the picker is not shown as a dialog. In that case nothing is
            // styled or registered.
            if ((dialog = timePicker.getDialog()) != null) {
                Context context = timePicker.getContext();

                // The cancel button is restyled with the theme text color and the secondary ripple
                // color.
                MaterialButton button = timePicker.getView()
                        .findViewById(R.id.material_timepicker_cancel_button);

                button.setTextColor(ThemeUtils.getTextColor(context));
                button.setRippleColor(ColorResources.getColorStateList(context, R.color.mtrl_secondary_ripple_color_low));

                if (!listenersAdded) {
                    listenersAdded = true;
                    timePicker.do__10.add(new TimePickerPositiveListener(this));
                    timePicker.for__2.add(new TimePickerNegativeListener(this));
                    timePicker.new__2.add(new TimePickerCancelListener(this));
                }

                View view = dialog.getWindow().getDecorView();
                insetsHelper = WindowUtils.createInsetsHelper(
                        dialog.getWindow().getWindowManager().getDefaultDisplay(), view);
                // Posted so the layout task runs on a later pass of the view's message queue,
                // after onStart has returned.
                view.post(new TimePickerLayoutTask(this));
            }
        }
    }
}
