// Stand-in for material's com.google.android.material.listitem.ListItemCardView (a list row's card;
// the list-item package is newer than every material version Maven Central serves). A plain
// MaterialCardView: the bindings hold it and set its click listener.
package com.google.android.material.listitem;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;

public class ListItemCardView extends MaterialCardView {

    public ListItemCardView(Context context) {
        super(context);
    }

    public ListItemCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
