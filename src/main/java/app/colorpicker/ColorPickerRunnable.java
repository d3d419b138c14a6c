/*
 * Holds a ColorPickerView and a colour, both fixed at construction, so that run can apply that
 * colour later through the picker's HSV selection.
 */
package app.colorpicker;

import com.skydoves.colorpickerview.ColorPickerView;

/**
 * When run, applies the stored colour to the picker through selectByHsvColor.
 */
public final class ColorPickerRunnable
        implements Runnable {
    public final ColorPickerView picker;
    public final int index;
    public final int color;

    /**
     * The colour argument comes before the index, which is the reverse of the field order.
     */
    public ColorPickerRunnable(ColorPickerView colorPickerView, int color, int index) {
        this.index = index;
        this.picker = colorPickerView;
        this.color = color;
    }

    @Override
    public final void run() {
        int index = this.index;
        int color = this.color;
        ColorPickerView colorPickerView = this.picker;
        // Index 0 breaks out to the call below the switch, and every other index runs the default
        // branch and returns. Each path therefore makes one call with the stored colour.
        switch (index) {
            default: {
                try {
                    // An IllegalAccessException from selectByHsvColor is printed and swallowed, so run
                    // never propagates it.
                    colorPickerView.selectByHsvColor(color);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 0: {
                break;
            }
        }
        try {
            colorPickerView.selectByHsvColor(color);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
