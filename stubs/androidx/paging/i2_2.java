/* Stand-in for a bundled library internal (machine-made name); called members only.
   It holds the one int setting its callers build it with, and compares by that value. Built
   without one, it is a list's window insets listener (ImageDecodeHelper.setupRecyclerInsets):
   final_ keeps the list's own bottom padding (Integer.MIN_VALUE until the first insets come), and
   the system bars' bottom inset is added to it. */
package androidx.paging;

public final class i2_2 implements androidx.core.view.OnApplyWindowInsetsListener {
    public final int value;
    public int final_;

    public i2_2() {
        this(0);
    }

    public i2_2(int value) {
        this.value = value;
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(android.view.View view, androidx.core.view.WindowInsetsCompat insets) {
        if (final_ == Integer.MIN_VALUE) {
            final_ = view.getPaddingBottom();
        }
        int bottom = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars()).bottom;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), final_ + bottom);
        return insets;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof i2_2 && ((i2_2) obj).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "i2_2(" + value + ")";
    }
}
