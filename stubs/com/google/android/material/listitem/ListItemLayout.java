// Stand-in for material's com.google.android.material.listitem.ListItemLayout (the frame that holds
// a list row's card; the list-item package is newer than every material version Maven Central
// serves). A plain FrameLayout: the bindings tag it, enable it and set its click listener.
package com.google.android.material.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ListItemLayout extends FrameLayout {

    public ListItemLayout(Context context) {
        super(context);
    }

    public ListItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
