/* Stand-in for androidx collection's long set (MutableLongSet) under its minified names: default_(value) finds or adds the value's slot, throws_(value) tells whether it is held, default_ holds the values, finally_ is the size. */
package androidx.collection;

import java.util.Arrays;

public final class k_2 {
    public long[] default_ = new long[8];
    public int finally_;

    public int default_(long value) {
        for (int i = 0; i < finally_; i++) {
            if (default_[i] == value) {
                return i;
            }
        }
        if (finally_ == default_.length) {
            default_ = Arrays.copyOf(default_, finally_ * 2);
        }
        return finally_++;
    }

    /** Whether the set holds the value. */
    public boolean throws_(long value) {
        for (int i = 0; i < finally_; i++) {
            if (default_[i] == value) {
                return true;
            }
        }
        return false;
    }
}
