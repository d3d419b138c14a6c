/*
 * Turns a zero-based picker position back into the shown number by adding a fixed offset, so
 * offset -5 shows position 0 as "-5".
 */
package telvorio;

import android.widget.NumberPicker;

public final class OffsetFormatter implements NumberPicker.Formatter {

    public final int offset;

    public OffsetFormatter(int val) {
        this.offset = val;
    }

    @Override
    public String format(int value) {
        return Integer.toString(value + offset);
    }
}
