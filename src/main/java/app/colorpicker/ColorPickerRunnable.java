package app.colorpicker;

import com.skydoves.colorpickerview.ColorPickerView;

/**
 * When run, applies the stored colour to the picker through finally_.
 */
public final class ColorPickerRunnable
        implements Runnable {
    public final ColorPickerView picker;
    public final int index;
    public final int color;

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
        switch (index) {
            default: {
                int unused = ColorPickerView.t;
                try {
                    // An IllegalAccessException from finally_ is printed and swallowed, so run
                    // never propagates it.
                    colorPickerView.finally_(color);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 0: {
                break;
            }
        }
        int unused = ColorPickerView.t;
        try {
            colorPickerView.finally_(color);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
