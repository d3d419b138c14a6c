/*
 * Styles a date picker and wires its result listeners when the picker fragment starts. It holds
 * the picker only through a weak reference. On each ON_START where the dialog exists, it sets a
 * slide-up window animation and recolours the cancel button. On the first such start only, it
 * registers the positive, cancel and negative listeners that report back to the target fragment.
 */
package app.dialog;

import androidx.core.content.ContextCompat;
import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.uimanager.UiHelper;

import app.clicks.ClickRouter;

import java.lang.ref.WeakReference;

public final class DatePickerLifecycleObserver implements LifecycleObserver {
    /**
     * Read by DatePickerPositiveListener and PickerCancelListener to reach the picker without
     * keeping it alive.
     */
    public final WeakReference pickerRef;
    /**
     * ON_START fires again on later starts, for example after returning from the background.
     * Without this guard, each start would add another set of listeners and send results more than
     * once.
     */
    private boolean listenersAdded;

    public DatePickerLifecycleObserver(MaterialDatePicker datePicker) {
        this.pickerRef = new WeakReference(datePicker);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onStart() {
        MaterialDatePicker materialDatePicker = (MaterialDatePicker) this.pickerRef.get();
        Dialog dialog = materialDatePicker.getDialog();
        // Without a dialog there is nothing to style, and the listeners wait for a later start.
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.DialogAnimation_SlideUp);
            Context context = materialDatePicker.getContext();
            MaterialButton materialButton = (MaterialButton) materialDatePicker.getView().findViewById(com.google.android.material.R.id.cancel_button);
            materialButton.setTextColor(UiHelper.resolveSecondaryColor(context));
            materialButton.setRippleColor(ContextCompat.getColorStateList(context, R.color.ripple_color));
            if (!this.listenersAdded) {
                this.listenersAdded = true;
                materialDatePicker.addOnPositiveButtonClickListener(new DatePickerPositiveListener(this));
                materialDatePicker.addOnCancelListener(new PickerCancelListener(this, 0));
                materialDatePicker.addOnNegativeButtonClickListener(new ClickRouter(this, 26));
            }
        }
    }
}
