/* Stand-in for a class of the myTarget SDK (the SDK is not in the app); called members only. */
package com.my.target.common.views;

import android.content.Context;
import android.view.View;

/** A rating view that no ad ever fills: redrawing it asks for a new layout pass. */
public class StarsRatingView extends View {
    public StarsRatingView(Context context) {
        super(context);
    }

    public void a() {
        requestLayout();
    }
}
