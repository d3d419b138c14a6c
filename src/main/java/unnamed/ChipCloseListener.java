package unnamed;

import androidx.recyclerview.widget.SortedList;

/** A character replacement chip's close icon: the replacement is removed (ChipClickListener). */
public final class ChipCloseListener extends ChipClickListener {
    public ChipCloseListener(SortedList.Callback<?> list) {
        super(list, true);
    }
}
