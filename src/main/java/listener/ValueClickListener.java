package listener;

import android.view.View;

import telvorio.NumberPickerFragment;

/**
 * Kind 1: sets the number picker to the real value 0. A negative minimum shifts the picker, so 0
 * sits at position -minimum; otherwise positions are the values and the picker clamps 0 to its
 * minimum.
 */
public final class ValueClickListener implements View.OnClickListener {
    public final int minimum;
    public final int kind;
    public final NumberPickerFragment owner;

    public ValueClickListener(int minimum, int kind, NumberPickerFragment owner) {
        this.minimum = minimum;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.picker.setValue(minimum < 0 ? -minimum : 0);
    }
}
