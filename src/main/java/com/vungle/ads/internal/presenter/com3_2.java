package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

import app.dialog.TimePickerDialogHelper;
import app.dialog.TimePickerLifecycleObserver;

import com.google.android.material.timepicker.MaterialTimePicker;

/**
 * The time picker's dismiss listener (TimePickerLifecycleObserver, kind 1), filed by the minifier under this
 * name. The picker's cancel button only dismisses, so a dismiss reports the cancelled result (0) with the
 * picker id, as a cancel does; a confirmed pick has sent its own result first, and the targets ignore a
 * cancelled one.
 */
public final class com3_2 implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int kind;

    public com3_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        TimePickerDialogHelper.sendResult((MaterialTimePicker) ((TimePickerLifecycleObserver) this.target).pickerRef.get());
    }
}
