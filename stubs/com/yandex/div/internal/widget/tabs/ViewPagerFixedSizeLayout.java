/* Stand-in for a class of the Yandex Div kit (not in the app); called members only. */
package com.yandex.div.internal.widget.tabs;

import android.content.Context;
import android.widget.FrameLayout;

public class ViewPagerFixedSizeLayout extends FrameLayout {
    public ViewPagerFixedSizeLayout(Context context) {
        super(context);
    }
}
