/*
 * Static helpers that open a single-date Material picker for a target fragment and keep it wired
 * up across recreation. showDatePicker turns a local timestamp into a UTC start-of-day selection,
 * blocks later days, picks the month to open at, and stores the request code and title in the
 * picker's arguments. It then attaches a MaterialDatePickerObserver and shows the picker under a
 * fixed tag. After the host is recreated, restoreDatePicker must be called with its saved state so
 * the re-created picker gets a new observer. sendResultToTarget reports back through the target
 * fragment's onActivityResult.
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
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.Display;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.Month;
import com.google.android.material.datepicker.SingleDateSelector;

import java.lang.ref.WeakReference;
import java.time.Instant;
import java.time.ZoneOffset;

import unnamed.ChartMath;
import unnamed.DatePickerAnimationRunnable;
import unnamed.DatePickerCancelListener;
import unnamed.DatePickerConfirmListener;
import unnamed.DatePickerToggleListener;
import unnamed.MaterialDatePickerDialog;

public final class MiBandDatePickerDialogFragment {

    /**
     * Shared by showDatePicker, which opens no second picker while one with this tag is attached,
     * and by restoreDatePicker, which uses it to find the picker again after recreation.
     */
    public static String tag = "MiBandDatePickerDialogFragment";

    static public void sendResultToTarget(MaterialDatePickerDialog datePickerDialog) {
        Intent data = new Intent();
        // Copies the id stored under the argument key into the result Intent under the result key.
        // It then calls the target fragment's onActivityResult with the saved request code and
        // RESULT_CANCELED. The picker must come from showDatePicker so that the target and request
        // code exist. Because showDatePicker stores a null id, the extra carries null.
        data.putExtra("com.example.mibandage.extra.RESULT_DATE_PICKER_ID", datePickerDialog.getArguments().getSerializable("com.example.mibandage.extra.ARGUMENT_DATE_PICKER_ID"));
        datePickerDialog.getTargetFragment().onActivityResult(datePickerDialog.getArguments().getInt("com.example.mibandage.action.REQUEST_CODE"), Activity.RESULT_CANCELED, data);
    }

    static public void showDatePicker(FragmentManager fragmentManager, Fragment fragment, int requestCode, String title, long localTimeMillis) {

        // If a picker is already attached under the tag, for example after a quick double tap,
        // this call does nothing.
        if (fragmentManager.findFragmentByTag(MiBandDatePickerDialogFragment.tag) != null) {
            return;
        }

        Boolean futureDateEnabled = Boolean.FALSE;

        // The timestamp is reduced to its local day through ChartMath.toLocalDate, and that day's
        // midnight is taken in UTC, because the Material picker keys its days by UTC midnight. A
        // late-evening time therefore keeps its local day even when UTC has already reached the
        // next day.
        long localDateInUtcMillis = ChartMath.toLocalDate(Instant.ofEpochMilli(localTimeMillis)).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();

        DateSelector<Long> dateSelector = new SingleDateSelector();
        Long currentSelection = localDateInUtcMillis;

        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
        constraintsBuilder.a_5 = localDateInUtcMillis;
        // the range ends today, later dates are not selectable
        if (futureDateEnabled != null) {
            constraintsBuilder.b = MaterialDatePickerDialog.todayUtcMillis();
            // DateValidatorPointBackward.now() makes every day after the current moment invalid,
            // so those days appear disabled.
            constraintsBuilder.a_4 = DateValidatorPointBackward.now();
        }
        CalendarConstraints constraints = constraintsBuilder.build();

        // This is passed below as the title resource, next to the explicit title text.
        int defaultThemeResId = dateSelector.getDefaultTitleResId();

        if (currentSelection != null) {
            // With the day selected, getSelectedDays below is not empty, so the month choice
            // starts from this day.
            dateSelector.setSelection(currentSelection);
        }

        // Choose the month to open at.
        if (constraints.getOpenAt() == null) {
            long monthStart = constraints.getStart().timeInMillis;
            long monthEnd = constraints.getEnd().timeInMillis;
            Month openAt;

            if (!dateSelector.getSelectedDays().isEmpty()) {
                long selectedTimeInMillis =
                        dateSelector.getSelectedDays().iterator().next();

                // Clamp the open at date to the month range.
                if (selectedTimeInMillis >= monthStart && selectedTimeInMillis <= monthEnd) {
                    openAt = Month.create(selectedTimeInMillis);
                } else {
                    long currentTimeInMillis = MaterialDatePickerDialog.todayUtcMillis();
                    openAt = Month.create(
                            monthStart <= currentTimeInMillis && currentTimeInMillis <= monthEnd
                                    ? currentTimeInMillis
                                    : monthStart);
                }
            } else {
                long currentTimeInMillis = MaterialDatePickerDialog.todayUtcMillis();
                openAt = Month.create(
                        monthStart <= currentTimeInMillis && currentTimeInMillis <= monthEnd
                                ? currentTimeInMillis
                                : monthStart);
            }

            // Storing the month in the constraints before they are put into the arguments makes
            // the picker open at it.
            constraints.setOpenAt(openAt);
        }

        // Create the dialog fragment that shows the Material Date Picker.
        MaterialDatePickerDialog datePickerDialog = new MaterialDatePickerDialog<>();
        // These keys are where the picker dialog reads its selector, constraints, title and input
        // mode.
        Bundle datePickerDialogArguments = new Bundle();
        datePickerDialogArguments.putInt("OVERRIDE_THEME_RES_ID", 0);
        datePickerDialogArguments.putParcelable("DATE_SELECTOR_KEY", dateSelector);
        datePickerDialogArguments.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
        datePickerDialogArguments.putInt("TITLE_TEXT_RES_ID_KEY", defaultThemeResId);
        datePickerDialogArguments.putCharSequence("TITLE_TEXT_KEY", title);
        datePickerDialogArguments.putInt("INPUT_MODE_KEY", 0);
        datePickerDialog.setArguments(datePickerDialogArguments);

        // getArguments returns the bundle just set, so the custom keys below go into the same
        // bundle as the picker's own keys.
        Bundle arguments = datePickerDialog.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putInt("com.example.mibandage.action.REQUEST_CODE", requestCode);
        // The id is stored as null, so sendResultToTarget passes null back.
        arguments.putSerializable("com.example.mibandage.extra.ARGUMENT_DATE_PICKER_ID", null);
        arguments.putString("com.example.mibandage.extra.ARGUMENT_TIME_PICKER_TITLLE", title);
        datePickerDialog.setArguments(arguments);

        // The target lets sendResultToTarget reach the caller. That method reads the request code
        // from the arguments stored above.
        datePickerDialog.setTargetFragment(fragment, requestCode);

        // The observer is attached before show, so it receives ON_START once the dialog's window
        // exists.
        datePickerDialog.getLifecycle().addObserver(new MaterialDatePickerObserver(datePickerDialog));

        datePickerDialog.show(fragmentManager, MiBandDatePickerDialogFragment.tag);
    }

    static public void restoreDatePicker(Bundle savedInstanceState, FragmentManager fragmentManager) {
        // A fresh start has no saved state and no picker to restore. Lifecycle observers are not
        // saved with a fragment, so a picker re-created by the FragmentManager would otherwise run
        // without styling, button listeners or animation.
        if (savedInstanceState != null) {
            Fragment datePickerDialog = fragmentManager.findFragmentByTag(MiBandDatePickerDialogFragment.tag);
            if (datePickerDialog != null) {
                // !! Important !!
                // Reattaching the listener
                datePickerDialog.getLifecycle().addObserver(new MaterialDatePickerObserver((MaterialDatePickerDialog)datePickerDialog));
            }
        }
    }

    /**
     * Styles a shown date picker and registers its button listeners. The listener and runnable
     * classes receive this observer, and through it they can reach dialogRef and animator.
     */
    public static class MaterialDatePickerObserver implements LifecycleObserver {

        /**
         * Weak, so this reference alone does not keep the picker reachable.
         */
        public WeakReference<MaterialDatePickerDialog> dialogRef;
        /**
         * Replaced on every start with the result of MediaSessionCompat.u4 for the current display
         * and decor view.
         */
        public ObjectAnimator animator;
        /**
         * Kept per observer instance. A restored picker gets a new observer with this flag false,
         * so it registers its own listeners.
         */
        private boolean listenersAdded;

        public MaterialDatePickerObserver(MaterialDatePickerDialog datePickerDialog) {
            this.dialogRef = new WeakReference<>(datePickerDialog);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private void onStart() {
            MaterialDatePickerDialog dialog = dialogRef.get();
            Dialog d = dialog.getDialog();
            if (d != null) {
                Context context = dialog.getContext();

                MaterialButton neutralButton = dialog.getView().findViewById(2131296477);
                // The same color call that tints the info dialog is used here, together with a
                // ripple color list from resources.
                neutralButton.setTextColor(MediaSessionCompat.Q1(context));
                neutralButton.setRippleColor(ContextCompat.getColorStateList(context, 2131099996));

                // Added on the first start only; the dialog keeps them across later starts.
                if (!listenersAdded) {
                    // The flag is set before the adds, so a later start skips this whole block.
                    listenersAdded = true;
                    DatePickerConfirmListener positiveButtonListener = new DatePickerConfirmListener(this);
                    dialog.confirmListeners.add(positiveButtonListener);

                    DatePickerCancelListener negativeButtonListener = new DatePickerCancelListener(this);
                    dialog.cancelListeners.add(negativeButtonListener);

                    DatePickerToggleListener neutralButtonListener = new DatePickerToggleListener(this);
                    dialog.toggleListeners.add(neutralButtonListener);
                }

                // The runnable is posted to the decor view, so it runs only after onStart returns,
                // when the main thread reaches the view's message queue.
                View container = d.getWindow().getDecorView();
                Display display = d.getWindow().getWindowManager().getDefaultDisplay();
                this.animator = MediaSessionCompat.u4(display, container);
                container.post(new DatePickerAnimationRunnable(this));
            }
        }
    }
}
