/*
 * Extends the platform ViewGroup.LayoutParams with six extra public fields, and can be built from
 * explicit sizes or inflated from XML attributes; com9_2 reads throws_ and super_ to order views.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class com3_2 extends ViewGroup.LayoutParams {
    public int default_;
    public float extends_;
    public boolean finally_;
    public int super_;
    public int throw_;
    public boolean throws_;

    public com3_2(final int width, final int height) {
        super(width, height);
    }

    public com3_2(final Context c, final AttributeSet attrs) {
        super(c, attrs);
    }
}
