/* Stand-in for a bundled emoji2 internal (the spannable it writes, named so in the tree); called members only. */
package emoji;

import android.text.Spannable;

public final class SpanHolder {
    public final Spannable text;

    public SpanHolder(Spannable text) {
        this.text = text;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        text.setSpan(span, start, end, flags);
    }
}
