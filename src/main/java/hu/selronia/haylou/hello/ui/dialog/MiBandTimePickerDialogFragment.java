/*
 * Static helpers that open a Material time picker for a target fragment and keep it wired up
 * across recreation. showTimePicker turns a millisecond time of day into hour and minute and
 * builds a TimeModel in the device's 12- or 24-hour format. It stores the request code, title and
 * bottom-placement flag in the picker's arguments, attaches a MaterialTimePickerObserver and shows
 * the picker under a fixed tag. restoreTimePicker must be called with the saved state after
 * recreation. On each start the observer repositions and styles the dialog, registers the button
 * listeners once and schedules an animation runnable.
 */
package hu.selronia.haylou.hello.ui.dialog;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.core.content.ContextCompat;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.format.DateFormat;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.timepicker.TimeFormat;
import com.google.android.material.timepicker.TimeModel;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.GregorianCalendar;

import unnamed.MaterialTimePickerDialog;
import unnamed.TimePickerAnimationRunnable;
import unnamed.TimePickerCancelListener;
import unnamed.TimePickerConfirmListener;
import unnamed.TimePickerToggleListener;

public final class MiBandTimePickerDialogFragment {

    /**
     * Used by showTimePicker, which opens no second picker while one with this tag is attached,
     * and by restoreTimePicker, which uses it to find the picker after recreation.
     */
    public static String tag = "MiBandTimePickerDialogFragment";

    static public void sendResultToTarget(MaterialTimePickerDialog timePickerDialog) {
        Intent data = new Intent();
        // Copies the stored id into the result Intent and calls the target fragment's
        // onActivityResult with the saved request code and RESULT_CANCELED. showTimePicker stores
        // a null id, so the extra carries null.
        data.putExtra("com.example.mibandage.extra.RESULT_TIME_PICKER_ID", timePickerDialog.getArguments().getSerializable("com.example.mibandage.extra.ARGUMENT_TIME_PICKER_ID"));
        timePickerDialog.getTargetFragment().onActivityResult(timePickerDialog.getArguments().getInt("com.example.mibandage.action.REQUEST_CODE"), Activity.RESULT_CANCELED, data);
    }

    static public void showTimePicker(FragmentManager fragmentManager, Fragment fragment, int requestCode, String title, long localTimeMillis, boolean appearFromBottom) {

        // If a picker is already attached under the tag, this call does nothing.
        if (fragmentManager.findFragmentByTag(MiBandTimePickerDialogFragment.tag) != null) {
            return;
        }

        // A negative value stands for the current time: hours and minutes from now, with seconds
        // dropped. For example, 14:05 gives 14·3600000 + 5·60000 = 50700000.
        if (localTimeMillis < 0) {
            Calendar now = GregorianCalendar.getInstance();
            localTimeMillis = now.get(Calendar.HOUR_OF_DAY) * 3600000 + now.get(Calendar.MINUTE) * 60000;
        }

        // Worked example: 27000000 ms gives hour 27000000 / 3600000 = 7. Subtracting 25200000
        // leaves 1800000, which gives minute 30, so the picker shows 7:30.
        int hour = (int)(localTimeMillis / 3600000);
        int minute = (int)((localTimeMillis - hour * 3600000) / 60000);
        // A value of a day or more, such as 90000000 ms (hour 25), shows hour 0 while keeping the
        // computed minute.
        hour = (hour >= 24) ? 0 : hour;
        minute = (minute > 59) ? 59 : minute;

        // Follows the device's 24-hour setting, read through the target fragment's context.
        int clockFormat = DateFormat.is24HourFormat(fragment.getContext()) ? TimeFormat.CLOCK_24H : TimeFormat.CLOCK_12H;
        TimeModel init = new TimeModel();
        int initHour = init.hour;
        int initMinute = init.minute;
        // A model is first given the defaults of a plain TimeModel. The last two calls then
        // overwrite them, so the hour and minute computed above decide what is shown.
        TimeModel timeModel = new TimeModel(clockFormat);
        timeModel.setMinute(initMinute);
        timeModel.setHourOfDay(initHour);
        timeModel.setHourOfDay(hour);
        timeModel.setMinute(minute);


        MaterialTimePickerDialog timePickerDialog = new MaterialTimePickerDialog();
        Bundle timePickerDialogArguments = new Bundle();
        timePickerDialogArguments.putParcelable("TIME_PICKER_TIME_MODEL", timeModel);
        timePickerDialogArguments.putInt("TIME_PICKER_INPUT_MODE", 0);
        timePickerDialogArguments.putInt("TIME_PICKER_TITLE_RES", 0);
        // Without a title, the text key is not set, and the title resource 0 stands in its place.
        if (title != null) {
            timePickerDialogArguments.putString("TIME_PICKER_TITLE_TEXT", title);
        }
        timePickerDialog.setArguments(timePickerDialogArguments);


        // getArguments returns the bundle just set, so the custom keys join the picker's own keys.
        Bundle arguments = timePickerDialog.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putInt("com.example.mibandage.action.REQUEST_CODE", requestCode);
        arguments.putSerializable("com.example.mibandage.extra.ARGUMENT_TIME_PICKER_ID", null);
        arguments.putString("com.example.mibandage.extra.ARGUMENT_TIME_PICKER_TITLE", title);
        // Read by the observer on every start to dock the dialog at the bottom.
        arguments.putBoolean("com.example.mibandage.extra.ARGUMENT_TIME_PICKER_BOTTOM_POSITION", appearFromBottom);
        timePickerDialog.setArguments(arguments);

        // The target lets sendResultToTarget reach the caller. The request code is read back from
        // the arguments.
        timePickerDialog.setTargetFragment(fragment, requestCode);

        // Attached before show so the observer receives ON_START once the dialog's window exists.
        timePickerDialog.getLifecycle().addObserver(new MaterialTimePickerObserver(timePickerDialog));

        timePickerDialog.show(fragmentManager, MiBandTimePickerDialogFragment.tag);
    }

    static public void restoreTimePicker(Bundle savedInstanceState, FragmentManager fragmentManager) {
        // Without saved state there is nothing to restore. Observers are not saved with a
        // fragment, so a re-created picker would otherwise run without placement, styling or
        // listeners.
        if (savedInstanceState != null) {
            Fragment timePickerDialog = fragmentManager.findFragmentByTag(MiBandTimePickerDialogFragment.tag);
            if (timePickerDialog != null) {
                // !! Important !!
                // Reattaching the listener
                timePickerDialog.getLifecycle().addObserver(new MaterialTimePickerObserver((MaterialTimePickerDialog)timePickerDialog));
            }
        }
    }

    /**
     * Positions and styles a shown time picker and registers its button listeners. The listener
     * and runnable classes receive this observer and reach dialogRef and animator through it.
     */
    public static class MaterialTimePickerObserver implements LifecycleObserver {

        /**
         * Weak, so this reference alone does not keep the picker reachable.
         */
        public WeakReference<MaterialTimePickerDialog> dialogRef;
        public ObjectAnimator animator;
        /**
         * Per observer instance; an observer added by restoreTimePicker starts with false.
         */
        private boolean listenersAdded;

        public MaterialTimePickerObserver(MaterialTimePickerDialog timePickerDialog) {
            this.dialogRef = new WeakReference<>(timePickerDialog);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private void onStart() {
            MaterialTimePickerDialog dialog = dialogRef.get();
            Dialog d = dialog.getDialog();
            if (d != null) {
                boolean appearFromBottom = dialog.getArguments().getBoolean(
                        "com.example.mibandage.extra.ARGUMENT_TIME_PICKER_BOTTOM_POSITION",
                        false
                );
                if (appearFromBottom) {
                    // Docks the window at the bottom edge, full width, and turns off the dim
                    // behind it. This is re-applied on every start.
                    Window window = d.getWindow();
                    WindowManager.LayoutParams windowParams = window.getAttributes();
                    windowParams.gravity = Gravity.BOTTOM;
                    windowParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    window.setAttributes(windowParams);
                }

                Context context = dialog.getContext();

                String title = dialog.getArguments().getString(
                        "com.example.mibandage.extra.ARGUMENT_TIME_PICKER_TITLE"
                );
                // Replaces the picker's own title text with the stored title, keeping its case and
                // applying a text appearance from resources. A missing view is skipped.
                if (title != null) {
                    View view = dialog.getView().findViewById(2131296688);
                    if (view != null) {
                        TextView titleText = (TextView) view;
                        titleText.setAllCaps(false);
                        titleText.setText(title);
                        titleText.setTextAppearance(context, 2131951675);
                    }
                }

                MaterialButton positiveButton = dialog.getView().findViewById(2131296798);
                // The confirm button gets only its icon tinted, while the cancel button gets its
                // text colored. Both use the same color call and ripple list.
                positiveButton.setIconTint(ColorStateList.valueOf(MediaSessionCompat.Q1(context)));
                positiveButton.setRippleColor(ContextCompat.getColorStateList(context, 2131099996));

                MaterialButton negativeButton = dialog.getView().findViewById(2131296795);
                negativeButton.setTextColor(MediaSessionCompat.Q1(context));
                negativeButton.setRippleColor(ContextCompat.getColorStateList(context, 2131099996));

                // Added on the first start only; the dialog keeps them across later starts.
                if (!listenersAdded) {
                    // The flag is set before the adds, so later starts skip this block.
                    listenersAdded = true;
                    TimePickerConfirmListener positiveButtonListener = new TimePickerConfirmListener(this);
                    dialog.confirmListeners.add(positiveButtonListener);

                    TimePickerCancelListener negativeButtonListener = new TimePickerCancelListener(this);
                    dialog.cancelListeners.add(negativeButtonListener);

                    TimePickerToggleListener neutralButtonListener = new TimePickerToggleListener(this);
                    dialog.toggleListeners.add(neutralButtonListener);
                }

                View container = d.getWindow().getDecorView();
                Display display = d.getWindow().getWindowManager().getDefaultDisplay();
                this.animator = MediaSessionCompat.u4(display, container);
                // The runnable is posted to the decor view so it runs after onStart returns, when
                // the main thread reaches that view's queue.
                container.post(new TimePickerAnimationRunnable(this));
            }
        }
    }
}
