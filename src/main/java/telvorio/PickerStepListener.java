/*
 * Click handler that moves the owning fragment's picker to one end of its range: step 0 selects
 * the minimum and any other step selects the maximum.
 */
package telvorio;

import android.view.View;

public final class PickerStepListener implements View.OnClickListener {

    public final int step;
    public final NumberPickerFragment owner;

    public PickerStepListener(NumberPickerFragment dialog, int stepValue) {
        step = stepValue;
        owner = dialog;
    }

    @Override
    public void onClick(View v) {
        // owner.picker must already be set by setupContent, or this throws.
        switch (step) {
            case 0:
                owner.picker.setValue(owner.picker.getMinValue());
                break;
            default:
                owner.picker.setValue(owner.picker.getMaxValue());
                break;
        }
    }

}
