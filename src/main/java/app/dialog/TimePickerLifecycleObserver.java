/*
 * Styles a time picker and wires its listeners when the picker fragment starts, holding the picker
 * only weakly. On each ON_START where the dialog exists, it sets a slide-up window animation and
 * recolours the cancel button. On the first such start only, it registers a positive-click router,
 * a cancel listener that reports result code 0, and a dismiss listener.
 */
package app.dialog;

import androidx.core.content.ContextCompat;
import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.timepicker.MaterialTimePicker;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.uimanager.UiHelper;

import app.clicks.ClickRouter;

import java.lang.ref.WeakReference;

public final class TimePickerLifecycleObserver implements LifecycleObserver {
    /**
     * Read by PickerCancelListener to reach the picker without keeping it alive.
     */
    public final WeakReference pickerRef;
    /**
     * ON_START can fire many times for the same picker. This flag keeps the three listeners from
     * being added again, which would send results more than once.
     */
    private boolean listenersAdded;

    public TimePickerLifecycleObserver(MaterialTimePicker timePicker) {
        this.pickerRef = new WeakReference(timePicker);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onStart() {
        MaterialTimePicker materialTimePicker = (MaterialTimePicker) this.pickerRef.get();
        Dialog dialog = materialTimePicker.getDialog();
        // Without a dialog there is nothing to style, and the listeners wait for a later start.
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.DialogAnimation_SlideUp);
            Context context = materialTimePicker.getContext();
            MaterialButton materialButton = (MaterialButton) materialTimePicker.getView().findViewById(com.google.android.material.R.id.material_timepicker_cancel_button);
            materialButton.setTextColor(UiHelper.resolveSecondaryColor(context));
            materialButton.setRippleColor(ContextCompat.getColorStateList(context, R.color.ripple_color));
            if (!listenersAdded) {
                listenersAdded = true;
                materialTimePicker.addOnPositiveButtonClickListener(new ClickRouter(this, 27));
                materialTimePicker.addOnCancelListener(new PickerCancelListener(this, 1));
                materialTimePicker.addOnDismissListener(new com.vungle.ads.internal.presenter.com3_2(this, 1));
            }
        }
    }
}
