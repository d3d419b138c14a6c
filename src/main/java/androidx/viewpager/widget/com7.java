/*
 * Callback that applies a transform to a page view, given its position value.
 */
package androidx.viewpager.widget;

import android.view.View;

public interface com7 {
    void transformPage(View page, float position);
}
