/*
 * Orders child views by their com3_2 layout params. Views whose throws_ flag is false sort before
 * views whose flag is true, and views with equal flags sort by ascending super_.
 */
package androidx.viewpager.widget;

import android.view.View;

import java.util.Comparator;

public final class com9_2 implements Comparator {
    @Override
    public final int compare(final Object o, final Object obj) {
        final View view = (View)o;
        final View view2 = (View)obj;
        // Both casts assume every compared view carries com3_2 params; any other params type
        // throws ClassCastException.
        final com3_2 viewPagerLayoutParams = (com3_2)view.getLayoutParams();
        final com3_2 viewPagerLayoutParams2 = (com3_2)view2.getLayoutParams();
        final boolean isDecor = viewPagerLayoutParams.throws_;
        if (isDecor != viewPagerLayoutParams2.throws_) {
            int n;
            if (isDecor) {
                n = 1;
            }
            else {
                n = -1;
            }
            return n;
        }
        // Subtraction gives ascending order, so super_ values 2 and 5 yield -3.
        return viewPagerLayoutParams.super_ - viewPagerLayoutParams2.super_;
    }
}
